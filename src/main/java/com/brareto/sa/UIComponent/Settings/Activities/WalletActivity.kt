/*
 * Shows the user's wallet balance and opens a charge page in a web view. setupViews registers the
 * charge button, then fetches the balance in a coroutine while a progress dialog is shown. onClick
 * handles taps on that button.
 */
package com.brareto.sa.UIComponent.Settings.Activities

import android.os.Bundle
import android.view.View

import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Network.Extentions.getUserRepositry
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.WebViewActivity
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.onStartActivity

import kotlinx.android.synthetic.main.activity_wallet.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletActivity : ParentActivity() {
    override fun isFullScreen(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun isStatusBarHidden(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_wallet
    }

    override fun onClick(v: View?) {
        when (v) {
            btn_charge_mony -> {
                val bundle = Bundle()
                // WebViewActivity receives two extras: the button's own label and a payment URL
                // that ends in the stored user's id.
                bundle.putString(Constant.PassingKeys.MODEL, btn_charge_mony.text.toString())
                bundle.putString(Constant.PassingKeys.SCANMODEL,
                        "https://pay.example/payment/"+preferancesHelper.userData?.id.toString())
                onStartActivity(this, WebViewActivity(), bundle)
            }
        }
    }

    override fun setupViews() {
        setToolbarTitle(getString(R.string.wallet))

        this.onSetActionToView(btn_charge_mony)
        // Runs on the main dispatcher, so the dialog and tv_mony are touched from the UI thread.
        // The dialog is hidden before the text is set, and a null balance leaves the TextView
        // empty.
        scope.launch(Dispatchers.Main) {
            showProgressDialog()
            val response: String? = getUserRepositry().onGetBalance()
            hideProgressDialog()
            tv_mony?.text = response

        }

    }
}
