/*
 * Coupon entry dialog. Empty input is rejected locally. Otherwise the check runs on the app-wide
 * main-thread scope from Repositories.kt, and the result updates the field or closes the dialog.
 */
package com.brareto.sa.UIComponent.Home.Components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brareto.sa.Listners.OnSuccessListener
import com.brareto.sa.Network.Extentions.getOrdersRepository
import com.brareto.sa.Network.Extentions.scope
import com.brareto.sa.R
import kotlinx.android.synthetic.main.dialog_coupon.*
import kotlinx.coroutines.launch

/**
 * Asks for a coupon code and has the backend check it. A valid code calls listener?.Succes(true)
 * and closes; an empty or invalid one shows an error on the field.
 */
class AddCouponDialog(private val listener: OnSuccessListener?) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_coupon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btn_apply_coupon.setOnClickListener {
            // Trimmed, so input of only spaces counts as empty.
            val code = et_coupon_code.text.toString().trim()
            if (code.isEmpty()) {
                et_coupon_code.error = getString(R.string.coupon_code_required)
                return@setOnClickListener
            }
            // The scope runs on the main thread, so the result can touch the views directly.
            scope.launch {
                // A failed request and an invalid code both end in the coupon_not_valid error.
                if (getOrdersRepository().onCheckCoupon(code)) {
                    listener?.Succes(true)
                    // Dismissed only after the listener is told.
                    dismiss()
                } else
                    et_coupon_code?.error = getString(R.string.coupon_not_valid)
            }
        }
    }
}
