package com.brareto.sa.data.Model.PlaceGoogleDetails

import com.brareto.sa.data.Model.Placedetails.IPlaceRow
import com.brareto.sa.data.Model.Placedetails.Option2
import java.io.Serializable

/**
 * A menu item. A non-empty price means one size; otherwise sPrice/mPrice/lPrice hold the sizes
 * ("" for a size that is not offered). A data class because the cart takes a copy().
 */
data class Product(
    val id: Int? = null,
    val name: String? = null,
    var description: String? = null,
    val image: String? = null,
    val price: String = "",
    val sPrice: String = "",
    val mPrice: String = "",
    val lPrice: String = "",
    val currency: String? = null,
    var count: Int = 1,
    // The price of one item with the chosen size and options.
    var lastPrice: Double = 0.0,
    var size: String? = "",
    var select: Boolean? = false,
    val options2: List<Option2> = ArrayList(),
    val productFeatures: MutableList<Productfeature> = ArrayList()
) : IPlaceRow, Serializable
