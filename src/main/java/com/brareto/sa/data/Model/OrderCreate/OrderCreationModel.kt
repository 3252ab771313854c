package com.brareto.sa.data.Model.OrderCreate

/**
 * An order: sent without id to create it, answered with the stored order and its new id.
 */
class OrderCreationModel(
    var id: Int? = null,
    val user_id: Int? = null,
    val store_id: String? = null,
    val place_id: String? = null,
    val place_ref: String? = null,
    val store_name: String? = null,
    val store_icon: String? = null,
    // Where the order is picked up.
    val receive_address: String? = null,
    val receive_lat: Double? = null,
    val receive_lng: Double? = null,
    // Where it is delivered.
    val deliver_address: String? = null,
    val deliver_lat: Double? = null,
    val deliver_lng: Double? = null,
    val order_type: String? = null,
    val price: Double? = null,
    val delivery_price: Double? = null,
    val details: String? = null,
    val payment: String? = null,
    val images: List<String>? = null
)
