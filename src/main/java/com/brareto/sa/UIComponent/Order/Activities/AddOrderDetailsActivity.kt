package com.brareto.sa.UIComponent.Order.Activities

import android.view.View

import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel

import kotlinx.android.synthetic.main.activity_add_order_details.*

// Shows the place passed in MODEL: its name, the order details and the price with its currency.
class AddOrderDetailsActivity : ParentActivity() {

    override fun getLayoutId(): Int = R.layout.activity_add_order_details

    override fun setupViews() {
        setToolbarTitle(getString(R.string.order_details_title))
        val place = intent.getSerializableExtra(Constant.PassingKeys.MODEL) as PlaceGoogleModel?
        tv_order_place_name.text = place?.name
        tv_order_details.text = place?.details
        // e.g. "33.0 SAR"; nothing when no price was set.
        val price = place?.price
        tv_order_price.text = if (price != null) "$price ${place.currency.orEmpty()}" else ""
    }

    override fun onClick(v: View?) {
    }
}
