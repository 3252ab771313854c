package com.brareto.sa.UIComponent.Authentication.Activities

import android.view.View
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Network.Extentions.userRepositry
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Splash.ActivitySplash
import com.brareto.sa.Utils.Extentions.startBaseActivity
import kotlinx.android.synthetic.main.activity_sign_in.*
import kotlinx.coroutines.launch

/**
 * Plain stand-in for the sign-in service, which is not rebuilt: one button fetches the profile
 * from the backend, stores it as the logged-in user and goes back to the splash.
 */
class SignInTypsActivity : ParentActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_in
    }

    override fun setupViews() {
        onSetActionToView(btn_sign_in)
    }

    override fun onClick(v: View?) {
        when (v) {
            btn_sign_in -> {
                scope.launch {
                    showProgressDialog()
                    val user = userRepositry.onGetProfileData()
                    hideProgressDialog()
                    // A failed request leaves the user on this screen.
                    if (user != null) {
                        preferancesHelper.setUserData(user)
                        preferancesHelper.setLoginStatus(status = true)
                        startBaseActivity(ActivitySplash())
                    }
                }
            }
        }
    }
}
