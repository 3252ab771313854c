/*
 * Shows waiting orders as a list of rows inflated from recycler_postponed_orders. Each new holder
 * gets the base adapter's item click listener. On bind, the holder reads the entry at its position
 * and fills the avatar, date, client name, order details and the two distances, each followed by
 * the km string.
 */
package com.brareto.sa.UIComponent.PlaceDetails.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.brareto.beepbeep.Network.Model.WaitingOrderModel.WaitingOrderModel
import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.R
import com.brareto.sa.Utils.Extentions.loadImageFromUrl

import kotlinx.android.synthetic.main.recycler_postponed_orders.*

class AdapterWaitingOrders(

    context: Context,
    data: MutableList<WaitingOrderModel>
) : ParentRecyclerAdapter<WaitingOrderModel>(context, data) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_postponed_orders, parent, false)
        var viewHolder = ViewHolder(view)
        // Row clicks are routed to the base adapter's itemClickListener, so the screen that owns
        // the adapter handles them.
        viewHolder.setOnItemClickListener(itemClickListener)
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.onBinddata(position)
    }

    inner class ViewHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {
        init {
            // Binding comes first, then the whole row is made the clickable root.
            ButterKnife.bind(this, itemView)
            setClickableRootView(itemView)
        }

        fun onBinddata(position: Int) {
            img_user_avatar.loadImageFromUrl(data[position].avatar)
            tv_delivery_time.text = data[position].date
            tv_user_name.text = data[position].clientName
            tv_order_info.text = data[position].details
            // The value and the unit are joined by a tab, e.g. 3.5, a tab, then the km string.
            tv_distace_to_shop.text = "${data[position].distanceToStore}\t${context?.getString(R.string.km)}"
            tv_distance_to_customer.text = "${data[position].distanceToClient}\t${context?.getString(R.string.km)}"
        }
    }
}
