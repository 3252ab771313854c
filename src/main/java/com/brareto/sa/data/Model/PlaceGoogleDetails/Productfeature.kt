package com.brareto.sa.data.Model.PlaceGoogleDetails

import java.io.Serializable

/**
 * A product feature (e.g. sugar) with its choices; one choice is picked.
 */
class Productfeature(
    val name: String? = null,
    val propsarr: List<Prop>? = ArrayList()
) : Serializable

class Prop(
    val name: String? = null,
    var isSelected: Boolean = false
) : Serializable
