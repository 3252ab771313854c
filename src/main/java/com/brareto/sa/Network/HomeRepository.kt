package com.brareto.sa.Network

import com.brareto.sa.Utils.Extentions.userSettting
import com.brareto.sa.data.Model.HomeAds.HomeModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.AllPlacesResponse
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceSpecialModel

class HomeRepository {

    // page is the token of the page wanted ("" for the first), page_number its index.
    suspend fun onGetAllPlaces(txt: String, lat: String?, lang: String?, page: String, page_number: Int): AllPlacesResponse? =
        safeCall { getPlaces(txt, lat, lang, page, page_number) }

    suspend fun onHomeAds(lat: String?, lang: String?): HomeModel? =
        safeCall { getHome(lat, lang) }

    suspend fun closeAd(id: Int?): Boolean? =
        safeCall { closeAd(id).status }

    // Distances are measured from the stored point.
    suspend fun onGetPlaceDetails(id: Int): PlaceSpecialModel? =
        safeCall { getPlace(id, userSettting.lat, userSettting.lang) }

    suspend fun onGetBranches(id: Int?): List<PlaceSpecialModel>? =
        if (id == null) null else safeCall { getBranches(id, userSettting.lat, userSettting.lang) }
}
