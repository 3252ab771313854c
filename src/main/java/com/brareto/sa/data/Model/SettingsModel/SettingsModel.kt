package com.brareto.sa.data.Model.SettingsModel

/**
 * The user's settings from the backend.
 */
class SettingsModel(
    val paymentMethods: List<PaymentMethod>? = null
)

/**
 * key is what an order sends, name what the user sees.
 */
class PaymentMethod(
    val key: String? = null,
    val name: String? = null
)
