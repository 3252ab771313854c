/*
 * Lists waiting orders for the point stored as lat and lang in preferancesHelper. The adapter
 * starts empty and is attached at once. A coroutine on scope then loads the orders under a
 * progress dialog, and a null result becomes an empty list before updateAll.
 */
package com.brareto.sa.UIComponent.Order.Activities

import android.view.View

import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Network.Extentions.getOrdersRepository
import com.brareto.sa.R
import com.brareto.sa.UIComponent.PlaceDetails.Adapter.AdapterWaitingOrders

import kotlinx.android.synthetic.main.activity_waiting_orders.*
import kotlinx.coroutines.launch

// Waiting orders near the stored point, for delegates.
class ActivityWaitingOrders : ParentActivity() {
    var mAdapter: AdapterWaitingOrders? = null

    override fun getLayoutId(): Int = R.layout.activity_waiting_orders

    override fun setupViews() {
        setToolbarTitle(getString(R.string.waiting_orders_title))
        mAdapter = AdapterWaitingOrders(this, ArrayList())
        recycler_waiting_orders.adapter = mAdapter
        scope.launch {
            showProgressDialog()
            val orders = getOrdersRepository().onGetWaitingOrders(preferancesHelper.lat, preferancesHelper.lang)
            hideProgressDialog()
            mAdapter?.updateAll(orders ?: ArrayList())
        }
    }

    override fun onClick(v: View?) {
    }
}
