package com.brareto.sa.data.Model.PlaceGoogleDetails

import com.brareto.sa.data.Model.Placedetails.IPlaceRow
import java.io.Serializable

/**
 * A menu section of a store; a header row above its products. Used as a map key by identity.
 */
class MenuCategory(
    val id: Int? = null,
    val name: String? = null,
    val products: List<Product> = ArrayList(),
    // Highlighted in the category strip.
    var select: Boolean? = false
) : IPlaceRow, Serializable
