/*
 * Declares the backend calls as suspend functions that Retrofit turns into HTTP requests.
 * ApiClient builds the implementation against the base_url string, with Gson reading and writing
 * the bodies. The repositories call each of them through safeCall, so a thrown error (no network,
 * non-2xx status, unreadable body) becomes null there. StatusResponse and BalanceResponse are
 * small reply shapes that the repositories unwrap into a Boolean or a String.
 */
package com.brareto.sa.Network

import com.brareto.beepbeep.Network.Model.WaitingOrderModel.WaitingOrderModel
import com.brareto.sa.data.Model.Addresse.AddresseModel
import com.brareto.sa.data.Model.General.ShareModel
import com.brareto.sa.data.Model.HomeAds.HomeModel
import com.brareto.sa.data.Model.IntroActivity.IntroModel
import com.brareto.sa.data.Model.OrderCreate.OrderCreationModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.AllPlacesResponse
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceSpecialModel
import com.brareto.sa.data.Model.SettingsModel.SettingsModel
import com.brareto.sa.data.Model.UserData.UserData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's endpoints. A null query value is left out of the request.
 */
interface ApiService {

    /**
     * Sends both page (a token) and page_number (an index); HomeRepository passes both through
     * unchanged.
     */
    @GET("places")
    suspend fun getPlaces(
        @Query("search") search: String,
        @Query("lat") lat: String?,
        @Query("lang") lang: String?,
        @Query("page") page: String,
        @Query("page_number") pageNumber: Int
    ): AllPlacesResponse

    @GET("places/{id}")
    suspend fun getPlace(
        @Path("id") id: Int,
        @Query("lat") lat: String?,
        @Query("lang") lang: String?
    ): PlaceSpecialModel

    @GET("places/{id}/branches")
    suspend fun getBranches(
        @Path("id") id: Int,
        @Query("lat") lat: String?,
        @Query("lang") lang: String?
    ): List<PlaceSpecialModel>

    @GET("home")
    suspend fun getHome(@Query("lat") lat: String?, @Query("lang") lang: String?): HomeModel

    /**
     * With a null id the query has no id parameter at all.
     */
    @POST("ads/close")
    suspend fun closeAd(@Query("id") id: Int?): StatusResponse

    @GET("profile")
    suspend fun getProfile(@Query("device_id") deviceId: String?): UserData

    @POST("logout")
    suspend fun logout(@Query("device_id") deviceId: String?): StatusResponse

    @GET("addresses")
    suspend fun getAddresses(): List<AddresseModel>

    @GET("settings")
    suspend fun getSettings(): SettingsModel

    @GET("balance")
    suspend fun getBalance(): BalanceResponse

    @GET("share")
    suspend fun getShareTitle(): ShareModel

    @GET("intro")
    suspend fun getIntro(): List<IntroModel>

    /**
     * Gson writes the model as the JSON body and parses the reply into the same type. With default
     * Gson settings, null fields are left out of the body.
     */
    @POST("orders")
    suspend fun createOrder(@Body order: OrderCreationModel): OrderCreationModel

    @POST("coupons/check")
    suspend fun checkCoupon(@Query("code") code: String): StatusResponse

    @GET("orders/waiting")
    suspend fun getWaitingOrders(@Query("lat") lat: String?, @Query("lang") lang: String?): List<WaitingOrderModel>
}

/**
 * The answer of an action: whether it took effect.
 */
class StatusResponse(val status: Boolean = false)

/**
 * When the reply has no balance field, balance stays null.
 */
class BalanceResponse(val balance: String? = null)
