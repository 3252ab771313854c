/*
 * Confirms a placed order. Its button sets Cash.isOrder and then calls startBaseActivity, whose
 * new-task and clear-task flags drop every screen behind HomeActivity.
 */
package com.brareto.sa.UIComponent.Order.Activities

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.TitleActivity
import com.brareto.sa.UIComponent.Home.Activities.HomeActivity
import com.brareto.sa.Utils.Extentions.startBaseActivity
import com.brareto.sa.data.local.Cash

import kotlinx.android.synthetic.main.activity_order_success.*

// My orders opens home on its orders tab, as the only screen.
class OrderSuccessfullyRequestedActivity : TitleActivity(R.string.title_order_success) {

    override fun getLayoutId(): Int = R.layout.activity_order_success

    override fun setupViews() {
        // TitleActivity's own setup runs before this screen adds its button listener.
        super.setupViews()
        btn_my_orders.setOnClickListener {
            Cash.isOrder = true
            startBaseActivity(HomeActivity())
        }
    }
}
