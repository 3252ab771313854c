package com.brareto.sa.data.Model.PlaceGoogleDetails

import java.io.Serializable

/**
 * A store as the backend sends it. Passed between screens as a Serializable extra, so it must not
 * also be Parcelable (putExtra would become ambiguous).
 */
class PlaceGoogleModel(
    val id: Int? = null,
    val placeId: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val address: String? = null,
    // Text like "1.2 km" from the point sent with the request; "" without one.
    val distance: String? = null,
    // "true" when the store has a discount of offer_amount percent.
    val offer: String? = null,
    val offer_amount: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    // The order text and total that the order screens fill in.
    var details: String = "",
    var price: Double? = 0.0,
    var currency: String? = null,
    val cover: String? = null,
    val numComments: Int? = null,
    val numRating: Int? = null,
    val rate: Float? = null,
    val openingHours: List<String>? = null,
    val menus: List<String>? = null,
    val menucategories: List<MenuCategory>? = null
) : Serializable
