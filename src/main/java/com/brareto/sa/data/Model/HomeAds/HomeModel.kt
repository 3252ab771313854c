package com.brareto.sa.data.Model.HomeAds

import com.brareto.sa.data.Model.CategoryModel.CategoryModel

/**
 * The home page answer: famous places, ads, the bottom ad card and the categories.
 */
class HomeModel(
    val sliders: List<Slider>? = null,
    val ads: List<Ad>? = null,
    val bottomAd: BottomAd? = null,
    val categories: List<CategoryModel>? = null
)

/**
 * A famous place; id is the place id, 0 opens the add-order screen.
 */
class Slider(
    val id: Int? = null,
    val name: String? = null,
    val image: String? = null,
    val distance: String? = null
)

class Ad(
    val id: Int? = null,
    val image: String? = null
)

class BottomAd(
    val id: Int? = null,
    val image: String? = null,
    val notes: String? = null
)
