/*
 * Shows a cart-style list of Product rows, each with an image, name, description, last price and a
 * quantity counter. onCreateViewHolder inflates one row layout for every position, and
 * onBindViewHolder passes the position to ProductHolder. ProductHolder reads the product from data
 * and wires up the remove, minus and plus buttons. Those buttons change the Product objects held
 * in data in place rather than replacing them.
 */
package com.brareto.sa.UIComponent.StoreDetails.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.Listners.OnGetPositionSelected
import com.brareto.sa.R
import com.brareto.sa.Utils.Extentions.loadImageFromUrl
import com.brareto.sa.data.Model.PlaceGoogleDetails.Product
import kotlinx.android.synthetic.main.item_card_product.*

class CardAdapter(context: Context, data: MutableList<Product>) : ParentRecyclerAdapter<Product>(context, data) {

    var listner: OnGetPositionSelected? = null

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PRODUCT = 1
        var context: Context? = null
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only ever builds a ProductHolder,
        // whatever the viewType.
        val holder = viewHolder as ProductHolder
        holder.onBindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        return ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_product, parent, false))
    }

    // Binds one Product row. Click handlers are set again on every bind, so each one captures the
    // current position.
    inner class ProductHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {

        fun onBindData(position: Int) {
            // The product is read again on each bind, so the click lambdas below capture this
            // row's object and position.
            var product = data[position]
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(itemView, position)
            }

            iv_logo.loadImageFromUrl(product.image)

            tv_name.text = product.name

            tv_dist.text = product.description

            tv_price.text = "" + product.lastPrice

            tv_counter_value.text = "" + product.count

            iv_remove.visibility = View.VISIBLE
            iv_minuse.visibility = View.VISIBLE
            iv_pluse.visibility = View.VISIBLE
            iv_remove.setOnClickListener {
                // select is flipped before Delete(position) runs, and a null select throws here.
                product.select = !product.select!!

                Delete(position)
            }

            iv_minuse.setOnClickListener {
                // The counter's floor is 1. At count 1 a minus tap does nothing and nothing
                // refreshes; at count 3 it becomes 2 and every row rebinds.
                if(product.count > 1) {
                    product.count = product.count - 1
                    notifyDataSetChanged()
                }
            }
            iv_pluse.setOnClickListener {
                // There is no upper bound: each tap adds one, then notifyDataSetChanged rebinds
                // all rows to show the new value.
                product.count = product.count + 1
                notifyDataSetChanged()
            }





        }
    }



}
