/*
 * Builds order requests and checks coupons against the backend. onCreateOrder packs its arguments,
 * plus the stored user's id, into one OrderCreationModel and posts it. onCheckCoupon folds failure
 * into false so callers get a plain yes or no.
 */
package com.brareto.sa.Network

import com.brareto.beepbeep.Network.Model.WaitingOrderModel.WaitingOrderModel
import com.brareto.sa.Utils.Extentions.userSettting
import com.brareto.sa.data.Model.OrderCreate.OrderCreationModel

class OrdersRepository {

    // receive_* is where the order is picked up, deliver_* where it goes.
    suspend fun onCreateOrder(
        store_id: String?,
        place_id: String?,
        place_ref: String?,
        store_name: String?,
        store_icon: String?,
        receive_address: String?,
        receive_lat: Double?,
        receive_lng: Double?,
        deliver_address: String?,
        deliver_lat: Double?,
        deliver_lng: Double?,
        order_type: String,
        price: Double,
        delivery_price: Double,
        details: String?,
        payment: String?,
        images: List<String>
    ): OrderCreationModel? {
        // user_id comes from the stored user and is null when none is stored; default Gson then
        // leaves it out of the body.
        val order = OrderCreationModel(
            user_id = userSettting.getUserData()?.id,
            store_id = store_id,
            place_id = place_id,
            place_ref = place_ref,
            store_name = store_name,
            store_icon = store_icon,
            receive_address = receive_address,
            receive_lat = receive_lat,
            receive_lng = receive_lng,
            deliver_address = deliver_address,
            deliver_lat = deliver_lat,
            deliver_lng = deliver_lng,
            order_type = order_type,
            price = price,
            delivery_price = delivery_price,
            details = details,
            payment = payment,
            images = images
        )
        // Returns the model parsed from the backend's reply, or null when the request fails.
        return safeCall { createOrder(order) }
    }

    /**
     * A failed request and a rejected code both give false, so callers cannot tell them apart.
     */
    suspend fun onCheckCoupon(code: String): Boolean =
        safeCall { checkCoupon(code).status } ?: false

    suspend fun onGetWaitingOrders(lat: String?, lang: String?): List<WaitingOrderModel>? =
        safeCall { getWaitingOrders(lat, lang) }
}
