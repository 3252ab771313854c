/*
 * Shows the signed-in user's profile screen, lets the user open related screens, and handles
 * logout. initViews hands seven views to the base class's onSetActionToView, and onClick decides
 * what a tap on each of them does. Every onResume calls onGetData, which loads the profile from
 * userRepositry and passes the result to onInitialData to fill the views. onLogOut asks for
 * confirmation, then ends the session and restarts at the splash screen.
 */
package com.brareto.sa.UIComponent.Home.Fragments

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.brareto.sa.Base.BaseFragment
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Network.Extentions.scope
import com.brareto.sa.Network.Extentions.userRepositry
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Home.Components.AddCouponDialog
import com.brareto.sa.UIComponent.Settings.Activities.CommentsActivity
import com.brareto.sa.UIComponent.Settings.Activities.ComplaintsAndSuggestionsActivity
import com.brareto.sa.UIComponent.Settings.Activities.NotificationSettingActivity
import com.brareto.sa.UIComponent.Settings.Activities.SettingsActivity
import com.brareto.sa.UIComponent.Settings.Activities.TransferActivity
import com.brareto.sa.UIComponent.Splash.ActivitySplash
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.loadImageFromUrl
import com.brareto.sa.Utils.Extentions.onSetTextGray
import com.brareto.sa.Utils.Extentions.onStartActivity
import com.brareto.sa.Utils.Extentions.setVisibility
import com.brareto.sa.Utils.Extentions.startBaseActivity
import com.brareto.sa.Utils.Extentions.userSettting
import com.brareto.sa.data.Model.UserData.UserData
import com.ezzak.sa.FCM.FCMHandler
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.android.synthetic.main.fragment_profile.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun initViews(view: View) {
        // Uses requireView(), so this needs the fragment's view to exist already. These seven
        // views are the same ones onClick checks.
        val views = arrayOf<View>(
            requireView().findViewById<ImageView>(R.id.img_sign_out),
            requireView().findViewById<LinearLayout>(R.id.bt_telegram),
            requireView().findViewById<TextView>(R.id.copone),
            requireView().findViewById<LinearLayout>(R.id.bt_setting),
            requireView().findViewById<TextView>(R.id.btn_exchange),
            requireView().findViewById<ImageView>(R.id.img_notifications_setting),
            requireView().findViewById<LinearLayout>(R.id.ll_client_comments)
        )
        onSetActionToView(views = views)
    }

    /**
     * Matches the tapped view by identity against the synthetic view properties. Each navigation
     * case sets both context and intent and falls through to the single onStartActivity call.
     * Sign-out and coupon handle themselves and return early, and any other view returns, so both
     * values are always assigned before use.
     */
    override fun onClick(view: View) {
        val context: Context?
        val intent: ParentActivity
        when (view) {
            bt_setting -> {
                context = getContext()
                intent = SettingsActivity()
            }

            img_notifications_setting -> {
                context = getContext()
                intent = NotificationSettingActivity()
            }

            img_sign_out -> {
                onLogOut()
                return
            }

            ll_client_comments -> {
                context = getContext()
                intent = CommentsActivity()
            }
            bt_telegram -> {
                context = getContext()
                intent = ComplaintsAndSuggestionsActivity()
            }
            btn_exchange -> {
                context = getContext()
                intent = TransferActivity()
            }
            copone -> {
                // Shows the coupon dialog with a null argument in the child fragment manager,
                // tagged with the MODEL key.
                AddCouponDialog(null).show(childFragmentManager, Constant.PassingKeys.MODEL)
                return
            }
            else -> return
        }
        context.onStartActivity(intent, null)
    }

    /**
     * Reloading on every resume means balance and points are refreshed when the user comes back
     * from a screen opened here.
     */
    override fun onResume() {
        super.onResume()
        onGetData()
    }

    fun onGetData() {
        // Runs on the main dispatcher, so onInitialData touches the views on the main thread after
        // the repository call returns.
        scope.launch(Dispatchers.Main) {
            val response = userRepositry.onGetProfileData()

            onInitialData(response)
        }
    }


    /**
     * With a null userModel the views still update: string templates print "null", so points shows
     * "(null)". The rating is skipped, and the telegram button is only ever made visible here,
     * never hidden.
     */
    fun onInitialData(userModel: UserData?) {
        viewModel.setUserData(userModel)
        civ_avatar?.loadImageFromUrl(url = userModel?.avatar)
        tv_user_name?.text = userModel?.name
        userModel?.rating?.toFloat()?.let { rating_bar?.setRating(it) }
        if (!userModel?.telegram.isNullOrEmpty()) {
            bt_telegram?.setVisibility(isVisible = true)
        }
        tv_points.onSetTextGray(
            string = requireContext().getString(R.string.points),
            posttext = "(${userModel?.points})"
        )
        // For example, a balance of 150 renders as "150", a tab, then the R.string.sar text.
        mValue.text = "${userModel?.balance}\t${requireContext().getString(R.string.sar)}"
        total_bills.text = "${userModel?.total_bills}\t${requireContext().getString(R.string.sar)}"
        total_taxes.text =
            "${userModel?.total_delivery_fees}\t${requireContext().getString(R.string.sar)}"
        // Concatenating with "" turns a null count into the text "null" rather than failing.
        order_count.text = "" + userModel?.num_orders
        mtotla_reviews.text = "" + userModel?.num_comments
    }

    fun onLogOut() {

        // If the fragment is detached, context is null, no builder is made and no dialog is shown.
        val builder =
            context?.let { MaterialAlertDialogBuilder(it) }
        builder?.apply {
            setTitle(R.string.app_name)
            setIcon(R.drawable.logo)
            setMessage(R.string.message_logout)
            // Because the dialog is not cancelable, the user must pick Yes or Cancel to close it.
            setCancelable(false)
            setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // Loading stays visible until the logout request returns. Then FCM is disabled and
                // the login flag is cleared, all before ActivitySplash is started.
                scope.launch {
                    showLoading()

                    userRepositry.onLogOut(
                        device_Id = userSettting.getDevice_Id()
                    )

                    this@ProfileFragment.hideLoading()
                    FCMHandler.disableFCM()
                    userSettting.setLoginStatus(status = false)
                    this@ProfileFragment.context?.startBaseActivity(ActivitySplash())
                }
            }
            // Cancel only closes the dialog and leaves the session untouched.
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        }?.show()

    }

}
