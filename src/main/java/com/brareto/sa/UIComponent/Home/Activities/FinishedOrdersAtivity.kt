/*
 * Shows finished orders in a swipeable pager. The client orders page is always added. A second
 * delivery page, with a visible tab strip, is added only when the stored user is a delegate.
 */
package com.brareto.sa.UIComponent.Home.Activities

import android.view.View
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Delegate.Fragments.FragmentDelegateFinishOrders
import com.brareto.sa.UIComponent.Home.Controller.ViewPagerController
import com.brareto.sa.UIComponent.Order.Fragments.FragmentClientFinishOrders
import com.brareto.sa.Utils.Extentions.setVisibility
import kotlinx.android.synthetic.main.activity_finished_orders.*

class FinishedOrdersAtivity : ParentActivity() {

    override val layoutResource: Int
        get() = R.layout.activity_finished_orders


    override fun onClick(v: View?) {
    }

    override fun setupViews() {
        setToolbarTitle(getString(R.string.all_orders))
        val adapter = ViewPagerController(supportFragmentManager)
        adapter.addFragment(
            FragmentClientFinishOrders(),
            getString(R.string.my_orders)
        )
        // Requires saved user data, because the !! throws if getUserData() returns null.
        if (preferancesHelper.getUserData()!!.isDelegate) {
            adapter.addFragment(
                FragmentDelegateFinishOrders(),
                getString(R.string.my_delvery)
            )
            // Two pages need the tab strip to switch between them, while a single page hides it.
            tabs.setVisibility(true)
        } else tabs.setVisibility(false)
        viewPager.adapter = adapter
        // Called after the adapter is set so the tab strip is built from the pager's pages.
        tabs.setupWithViewPager(viewPager)

    }

    override val isToolbarVisible: Boolean
        get() = true

    override val isBottomNavigationVisible: Boolean
        get() = false

    override val isLoginRequired: Boolean
        get() = false
}
