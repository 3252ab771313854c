package com.brareto.sa.data.Model.PlaceGoogleDetails

import java.io.Serializable

/**
 * The store page answer: the store with its menu. Serializable, not Parcelable.
 */
class PlaceSpecialModel(
    val store: PlaceGoogleModel? = null
) : Serializable
