package com.brareto.sa.data.Model.UserData

/**
 * The signed-in user's profile.
 */
class UserData(
    var isDelegate: Boolean = false,
    val id: Int? = null,
    val name: String? = null,
    val avatar: String? = null,
    val rating: String? = null,
    val telegram: String? = null,
    var device_id: String? = null,
    val points: Int? = null,
    var balance: String? = null,
    val total_bills: String? = null,
    val total_delivery_fees: String? = null,
    val num_orders: Int? = null,
    val num_comments: Int? = null
)
