package com.brareto.sa.data.Model.Placedetails

import java.io.Serializable

/**
 * An add-on of a product; a selected one adds its price.
 */
class Option(
    val name: String? = null,
    val price: String = "0",
    val currency: String? = null,
    var isSelected: Boolean = false
) : Serializable

/**
 * A titled group of add-ons.
 */
class Option2(
    val catTitle: String? = null,
    val listOptions: List<Option> = ArrayList()
) : Serializable
