/*
 * Shows a list of payment methods in a RecyclerView, one row per PaymentMethod with its name as
 * the title. Every row comes from one layout, and each new holder is given the adapter's
 * itemClickListener so that taps on a row can be reported through it.
 */
package com.brareto.sa.UIComponent.ChatSystem.Controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.R
import com.brareto.sa.data.Model.SettingsModel.PaymentMethod

class PaymentSelectAdapter(context: Context?, data: MutableList<PaymentMethod>) :
    ParentRecyclerAdapter<PaymentMethod>(context, data) {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        // The cast works only because onCreateViewHolder builds this ViewHolder for every view
        // type. A holder of any other type would throw ClassCastException here.
        val holder = viewHolder as ViewHolder
        holder.onBindView(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_chat_system_payment, parent, false)

        val holder = ViewHolder(itemView)
        holder.setOnItemClickListener(itemClickListener)
        return holder
    }

    inner class ViewHolder(var view: View) : ParentRecyclerViewHolder(view) {
        init {
            setClickableRootView(itemView)

        }

        fun onBindView(model: PaymentMethod) {
            // The safe call skips the update when the inflated layout has no tv_title view.
            containerView.findViewById<TextView>(R.id.tv_title)?.text = model.name

        }
    }
}
