package com.brareto.sa.UIComponent.Order.Activities

import android.view.View

import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Listners.OnItemClickListener
import com.brareto.sa.Network.Extentions.getOrdersRepository
import com.brareto.sa.R
import com.brareto.sa.UIComponent.ChatSystem.Controller.PaymentSelectAdapter
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.onStartActivity
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel
import com.brareto.sa.data.Model.SettingsModel.PaymentMethod
import com.brareto.sa.data.local.Cash

import kotlinx.android.synthetic.main.activity_add_order_details.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Shows the place passed in MODEL: its name, the order details and the price with its currency.
// A tap on one of the cached payment methods sends the order with it.
class AddOrderDetailsActivity : ParentActivity() {

    override fun getLayoutId(): Int = R.layout.activity_add_order_details

    override fun setupViews() {
        setToolbarTitle(getString(R.string.lbl_order_details))
        val place = intent.getSerializableExtra(Constant.PassingKeys.MODEL) as PlaceGoogleModel?
        tv_order_place_name.text = place?.name
        tv_order_details.text = place?.details
        // e.g. "33.0 SAR"; nothing when no price was set.
        val price = place?.price
        tv_order_price.text = if (price != null) "$price ${place.currency.orEmpty()}" else ""

        val methods = Cash.mSettingsModel?.paymentMethods.orEmpty()
        val adapter = PaymentSelectAdapter(this, methods.toMutableList())
        rv_payment.adapter = adapter
        adapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                onAddOrder(place, methods[position])
            }
        })
    }

    // The store is the pick-up point and the user's stored point the delivery point. A null result
    // leaves the user here; an order opens the success screen.
    fun onAddOrder(place: PlaceGoogleModel?, method: PaymentMethod) {
        val lat = preferancesHelper.lat
        val lang = preferancesHelper.lang
        scope.launch(Dispatchers.Main) {
            showProgressDialog()
            val model = getOrdersRepository().onCreateOrder(
                place?.id?.toString(), place?.placeId, place?.placeId, place?.name,
                place?.icon, place?.address, place?.lat, place?.lng,
                "$lat, $lang", lat?.toDouble(), lang?.toDouble(), "1",
                place?.price ?: 0.0, 0.0, place?.details, method.key, emptyList())
            hideProgressDialog()
            if (model != null) {
                onStartActivity(OrderSuccessfullyRequestedActivity())
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
    }
}
