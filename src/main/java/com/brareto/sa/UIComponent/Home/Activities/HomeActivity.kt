/*
 * Hosts the main screen, where a bottom navigation bar swaps fragments into R.id.container and a
 * floating button opens chat with a shared-element transition. setupViews creates a HomePresenter,
 * whose repeating task runs between onStart and onStop. It also picks the first fragment, wires
 * listeners and, for logged-in users, loads addresses and settings into Cash. Every fragment
 * switch goes through onReplaceFragmentActivity, which keeps logged-out users out of every page
 * except FragmentMain.
 */
package com.brareto.sa.UIComponent.Home.Activities

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.brareto.sa.Base.replaceFragment
import com.brareto.sa.Base.BaseFragment
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import com.brareto.sa.Network.Extentions.getUserRepositry
import com.brareto.sa.UIComponent.Authentication.Activities.SignInTypsActivity
import com.brareto.sa.UIComponent.ChatSystem.Activities.ChatPotActivity
import com.brareto.sa.UIComponent.Home.Fragments.FragmentMain
import com.brareto.sa.UIComponent.Home.Fragments.MyOrdersFragment
import com.brareto.sa.UIComponent.Home.Fragments.NotificationsFragment
import com.brareto.sa.UIComponent.Home.Fragments.ProfileFragment
import com.brareto.sa.Utils.Extentions.onStartActivity
import com.brareto.sa.data.local.Cash
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeActivity : ParentActivity() {
    override fun onClick(v: View?) {
        when (v) {
            // The transition name read from fab is force-unwrapped, so the layout must give fab
            // one.
            fab -> {
                // Chat opens only for logged-in users.
                if (preferancesHelper.getLoginStatus()) {
                    val intent = Intent(this, ChatPotActivity::class.java)
                    val options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this,
                            fab,
                            ViewCompat.getTransitionName(fab)!!
                        )
                    startActivity(intent, options.toBundle())
                }
            }
        }
    }


    /**
     * True while the home tab is shown, and onBackPressed uses it to choose between leaving and
     * returning to home.
     */
    var isHome = true
    override val layoutResource: Int
        get() = R.layout.activity_home


    override fun setupViews() {
        val layout = findViewById<LinearLayout>(R.id.activity_main)
        // mPresenter stays null until this runs, and onStart and onStop call it with ?. so they do
        // nothing while it is null.
        mPresenter = HomePresenter(this, layout)
        onSetActions()
        onSetActionToView(fab)
        bottom_navigation.setItemIconTintList(null)
        if (preferancesHelper.getLoginStatus()) {
            onGetAdreses()
            onGetUserData()
        }
    }

    fun onGetPlacesFragment(): BaseFragment {
        return FragmentMain()
    }


    private fun onGetAdreses() {
        // Addresses are fetched only while the cache is empty, so a non-null Cash.mAddrssesData is
        // reused across setups.
        if (Cash.mAddrssesData == null) {
            scope.launch(Dispatchers.Main) {
                Cash.mAddrssesData = getUserRepositry().onGetAdresses()
            }
        }
    }

    private fun onGetUserData() {
        // Unlike addresses, settings are fetched on every logged-in setupViews call and overwrite
        // Cash.mSettingsModel.
        scope.launch(Dispatchers.Main) {
            val res = getUserRepositry().onGetUserSetting()
            Cash.mSettingsModel = res
        }
    }

    fun onReplaceFragmentActivity(fragment: Fragment) {
        // Compares class names, so a logged-out user requesting, for example, ProfileFragment gets
        // SignInTypsActivity and the current fragment stays in place.
        if (!preferancesHelper.getLoginStatus()
            && fragment.javaClass.name != FragmentMain::class.java.name
        )
            onStartActivity(this, SignInTypsActivity(), null)
        else
            replaceFragment(
                fragment,
                supportFragmentManager.beginTransaction(),
                R.id.container
            )
    }

    private fun onSetActions() {
        // Cash.isOrder is a one-shot flag that opens MyOrdersFragment once and is then cleared, so
        // later setups start on the main page.
        if (Cash.isOrder) {
            onReplaceFragmentActivity(MyOrdersFragment())
            Cash.isOrder = false
        } else
            onReplaceFragmentActivity(onGetPlacesFragment())

        bottom_navigation.setOnNavigationItemSelectedListener {
            // Cleared first so every tab but home leaves isHome false, and the home branch sets it
            // back to true.
            isHome = false
            val fragment =
                when (it.itemId) {
                    R.id.l_item_home -> {
                        isHome = true
                        onGetPlacesFragment()
                    }
                    R.id.l_item_profile -> ProfileFragment()
                    R.id.l_item_order -> MyOrdersFragment()
                    R.id.l_item_notification -> NotificationsFragment()
                    else -> return@setOnNavigationItemSelectedListener true
                }
            // The listener returns true even when a logged-out user is sent to sign-in, so the
            // tapped item still shows as selected.
            onReplaceFragmentActivity(fragment)
            true
        }
    }

    override val isBottomNavigationVisible: Boolean
        get() = true

    override val isToolbarVisible: Boolean
        get() = false

    override val isLoginRequired: Boolean
        get() = false

    override fun onBackPressed() {
        // On any other tab, selecting the home item fires the listener above, which shows the main
        // page and sets isHome back to true.
        if (isHome)
            super.onBackPressed()
        else
            bottom_navigation.selectedItemId = R.id.l_item_home
    }

    var mPresenter: HomePresenter? = null
    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Starts the presenter's repeating task each time the activity becomes visible.
        mPresenter?.onStartRepeating()
    }

    override fun onStop() {
        super.onStop()
        // Stops that task when the activity is no longer visible, pairing with onStart.
        mPresenter?.stopRepeatingTask()
    }

}
