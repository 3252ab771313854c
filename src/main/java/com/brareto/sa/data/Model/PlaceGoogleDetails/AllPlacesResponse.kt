package com.brareto.sa.data.Model.PlaceGoogleDetails

/**
 * One page of places. nextPageToken is the next page's token, "" on the last page.
 */
class AllPlacesResponse(
    private val places: List<PlaceGoogleModel>? = null,
    val nextPageToken: String = ""
) {
    fun onGetAllPlaces(): List<PlaceGoogleModel>? = places
}
