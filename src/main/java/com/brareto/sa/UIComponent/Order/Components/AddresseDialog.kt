/*
 * Inflates dialog_addresses and fills its list in onViewCreated, once the view exists, from the
 * cached addresses. A null cache shows an empty list. Both the row tap and the new-point button
 * report to listner before dismiss, so the caller gets the answer while the dialog is still
 * attached.
 */
package com.brareto.sa.UIComponent.Order.Components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.brareto.sa.Listners.onGeSelectionListner
import com.brareto.sa.R
import com.brareto.sa.data.Model.Addresse.AddresseModel
import com.brareto.sa.data.local.Cash
import kotlinx.android.synthetic.main.dialog_addresses.*

/**
 * Lists the saved addresses (Cash.mAddrssesData). A pick calls onGetPosition(address, true);
 * "new point" calls onGetPosition(null, false) so the caller opens the map.
 */
class AddresseDialog(private val listner: onGeSelectionListner) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_addresses, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val addresses = Cash.mAddrssesData ?: ArrayList()
        lv_addresses.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            addresses.map { it.name ?: it.address.orEmpty() }
        )
        lv_addresses.setOnItemClickListener { _, _, position, _ ->
            listner.onGetPosition(addresses[position], true)
            dismiss()
        }
        btn_new_point.setOnClickListener {
            listner.onGetPosition<AddresseModel?>(null, false)
            dismiss()
        }
    }
}
