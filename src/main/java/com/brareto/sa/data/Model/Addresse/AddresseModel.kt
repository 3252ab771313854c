package com.brareto.sa.data.Model.Addresse

import java.io.Serializable

/**
 * A saved address of the user.
 */
class AddresseModel(
    val address: String? = null,
    val lat: Double? = null,
    val long: Double? = null,
    val name: String? = null
) : Serializable
