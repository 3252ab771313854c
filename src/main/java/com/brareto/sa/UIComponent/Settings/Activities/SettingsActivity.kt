/*
 * Builds the settings screen, a list of text rows that each lead to another screen, a web page or
 * an action such as sharing or rating the app. initViews registers the rows and hides the
 * join-delegate row for users already marked as delegates, and onClick then routes each tap by
 * comparing the tapped view against those rows.
 */
package com.brareto.sa.UIComponent.Settings.Activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Network.Extentions.getGeneralRepositry
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.WebViewActivity
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.onStartActivity
import com.brareto.sa.Utils.Extentions.setVisibility
import com.brareto.sa.Utils.Utilities.Util
import kotlinx.android.synthetic.main.activity_settings.*
import kotlinx.coroutines.launch

class SettingsActivity : ParentActivity() {
    override fun isToolbarEnabled() = true

    override fun isFullScreen() = false

    override fun isTransparentStatusBar() = false

    override fun getLayoutId() = R.layout.activity_settings

    override fun initViews() {
        setToolbarTitle(getString(R.string.settings))
        // The rows listed here are the same views that onClick matches on, so a new row needs
        // adding in both places.
        onSetActionToView(
            tv_about_app,
            tv_wallet,
            tv_charge,
            tv_contact_us_setting,
            tv_edit_profile,
            tv_language_setting,
            tv_list_of_complains,
            tv_share_app,
            tv_privacy,
            tv_rate_setting,
            tv_usage_terms,
            tv_join_delegate
        )

        // Assumes stored user data exists by the time views are set up; the !! throws a
        // NullPointerException if it does not.
        if (preferancesHelper.getUserData()!!.isDelegate)
            tv_join_delegate.setVisibility(false)
        else
            tv_join_delegate.setVisibility(true)

    }

    override fun onClick(v: View?) {
        // Matching is by view identity, and a view not listed here falls through with no action.
        when (v) {
            tv_about_app -> onStartActivity(AboutAppActivity(), null)
            tv_join_delegate -> {
                Util.onOpenBrowser(this, "https://service.example/delegation")
                onStartActivity(AboutAppActivity(), null)
            }
            tv_wallet -> onStartActivity(WalletActivity(), null)
            tv_charge -> {
                val bundle = Bundle()
                // The row's own label is passed along with a payment address built from the user's
                // id, then both go to WebViewActivity.
                bundle.putString(Constant.PassingKeys.MODEL, tv_charge.text.toString())
                bundle.putString(
                    Constant.PassingKeys.SCANMODEL,
                    "https://service.example/payment/" + preferancesHelper.getUserData()?.id
                )


                onStartActivity(WebViewActivity(), bundle)
            }
            tv_contact_us_setting -> onStartActivity(ComplaintsAndSuggestionsActivity(), null)
            tv_edit_profile -> onStartActivity(EditProfileActivity(), null)
            tv_language_setting -> onStartActivity(LanguageSettingActivity(), null)
            tv_list_of_complains -> onStartActivity(TicketsActivtiy(), null)
            tv_privacy -> onStartActivity(PrivacyActivity(), null)
            tv_share_app -> {
                // The progress dialog is hidden before the null check, so it closes even when no
                // share title comes back and nothing is shared.
                scope.launch {
                    showProgressDialog()
                    val model = getGeneralRepositry().onGetShareTitle()

                    hideProgressDialog()
                    if (model != null)
                        Util.ShareText(this@SettingsActivity, model.share_title)
                }
            }
            tv_rate_setting -> {
                Util.RateApp(this)
            }
            tv_usage_terms -> onStartActivity(UsageTermsAndConditionsActivity(), null)
        }
    }
}
