/*
 * Shows a store menu as one flat list, in which MenuCategory rows act as section headers and
 * Product rows follow them. getItemViewType maps each row's class to TYPE_HEADER or TYPE_PRODUCT,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then routes to
 * HeaderHolder or ProductHolder by the holder's view type, and isStickyHeader tells the
 * StickyHeaders layout which positions to pin. ProductHolder edits each Product's select flag and
 * count in place and calls notifyDataSetChanged after each change, so all rows redraw from the
 * updated objects. Taps on unselected products are reported through listner.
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
import com.brareto.sa.data.Model.PlaceGoogleDetails.MenuCategory
import com.brareto.sa.data.Model.PlaceGoogleDetails.Product
import com.brareto.sa.data.Model.Placedetails.IPlaceRow
import com.jay.widget.StickyHeaders
import kotlinx.android.synthetic.main.item_store_departments.*
import kotlinx.android.synthetic.main.item_store_product.*

class ProductAdapter(context: Context, data: MutableList<IPlaceRow>) : ParentRecyclerAdapter<IPlaceRow>(context, data) ,
    StickyHeaders {

    // Receives the position when an unselected product row is tapped; while it is null, such taps
    // have no effect.
    var listner: OnGetPositionSelected? = null

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PRODUCT = 1

         var context: Context? = null
    }


    override fun getItemCount(): Int {
        return data.size
    }

    // Every row must be a MenuCategory or a Product. Any other IPlaceRow throws
    // IllegalArgumentException here, before a holder is created for it.
    override fun getItemViewType(position: Int): Int {
        if (data.get(position) is MenuCategory) {
            return TYPE_HEADER
        } else if (data.get(position) is Product) {
            return TYPE_PRODUCT
        } else {
            throw IllegalArgumentException()
        }
    }

     // This must agree with getItemViewType: exactly the MenuCategory rows, which are the
     // TYPE_HEADER rows, get pinned.
     override fun  isStickyHeader (position: Int) : Boolean {
            return data[position] is MenuCategory
    }

    override fun onBindViewHolder(viewHolder: ParentRecyclerViewHolder, position: Int) {
        // Dispatching on the holder's own view type means the casts below match what
        // onCreateViewHolder built for that type.
        when (viewHolder.getItemViewType()) {
            TYPE_HEADER -> {
                val header = viewHolder as HeaderHolder
                header.onBindData(position)
            }

            TYPE_PRODUCT -> {
                val product = viewHolder as ProductHolder
                product.onBindData(position)
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        val viewHolder: ParentRecyclerViewHolder
        when (viewType) {
            TYPE_HEADER -> {
                val header = LayoutInflater.from(parent.context).inflate(R.layout.item_store_departments, parent, false)
                viewHolder = HeaderHolder(header)
            }

            TYPE_PRODUCT -> {
                val holder = LayoutInflater.from(parent.context).inflate(R.layout.item_store_product, parent, false)
                viewHolder = ProductHolder(holder)
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
        return viewHolder
    }

    inner class HeaderHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {

        fun onBindData(position: Int) {
            var dep = data[position] as MenuCategory
            title.text = dep.name
        }
    }

    inner class ProductHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {

        fun onBindData(position: Int) {
            var product = data[position] as Product
            itemView.setOnClickListener {
                itemClickListener?.onItemClick(itemView, position)
            }

            iv_logo.loadImageFromUrl(product.image)

            tv_name.text = product.name

            tv_dist.text = product.description

            // Show the first non-empty price with its currency
            if (product.price != ""){
                // A tab separates the amount from the currency. If all four prices are empty,
                // tv_price is cleared.
                tv_price.text = "${product.price}\t${product.currency}"
            }
            else if (product.sPrice != ""){
                // Example: price is empty, sPrice is "12" and currency is "X", so the text becomes
                // "12", a tab, then "X".
                tv_price.text = "${product.sPrice}\t${product.currency}"
            }
            else if (product.mPrice != ""){
                tv_price.text = "${product.mPrice}\t${product.currency}"
            }
            else if (product.lPrice != ""){
                tv_price.text = "${product.lPrice}\t${product.currency}"
            } else tv_price.text = ""

            tv_counter_value.text = "" + product.count



            // select drives how the row looks. When true, it shows the selected background plus
            // the add and remove controls. When false, those controls are set to GONE, so they
            // take no space. A null select throws here.
            if (product.select!!) {
                view_root.background = context!!.resources.getDrawable(R.drawable.selected)
                view_add.visibility = View.VISIBLE
                iv_remove.visibility = View.VISIBLE
            } else {
                view_root.background = context!!.resources.getDrawable(R.drawable.unselected)
                view_add.visibility = View.GONE
                iv_remove.visibility = View.GONE
            }
            iv_remove.setOnClickListener {
                // Flipping select and refreshing the list switches this row between the two looks
                // set above.
                product.select = !product.select!!
                notifyDataSetChanged()
            }

            iv_minuse.setOnClickListener {
                // The same floor of 1 applies: at count 1 nothing changes, and at count 2 the
                // count becomes 1 and every row rebinds.
                if(product.count > 1) {
                    product.count = product.count - 1
                    notifyDataSetChanged()
                }
            }
            iv_pluse.setOnClickListener {
                product.count = product.count + 1
                notifyDataSetChanged()
            }


            // This setOnClickListener replaces the itemClickListener handler set earlier in this
            // method. A row tap therefore reaches only listner, and only while the product is
            // unselected.
            itemView.setOnClickListener {
                if (!product.select!!) {
                    listner?.onGetPosition(position)

                }
            }


        }
    }


}
