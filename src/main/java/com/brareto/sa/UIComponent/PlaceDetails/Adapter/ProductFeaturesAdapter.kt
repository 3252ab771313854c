/*
 * Shows each product feature as a spinner whose first entry is the feature name, drawn grey as a
 * header, followed by its prop names. On bind, the spinner opens on the prop already marked
 * selected, or on the header when none is. Picking a prop clears every prop in that feature and
 * marks only the picked one, writing into the same list passed to the base adapter. The feature
 * models therefore hold the choices, and rebinding a row shows them again.
 */
package com.brareto.sa.UIComponent.PlaceDetails.Adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import com.brareto.sa.Base.ParentRecyclerAdapter
import com.brareto.sa.Base.ParentRecyclerViewHolder
import com.brareto.sa.R
import com.brareto.sa.data.Model.PlaceGoogleDetails.Productfeature

import kotlinx.android.synthetic.main.item_product_features.*

class ProductFeaturesAdapter(
        context: Context,
        val list: MutableList<Productfeature>
) : ParentRecyclerAdapter<Productfeature>(context, list) {
    companion object {
        var context: Context? = null
    }



    val listSelected = mutableListOf<String>()

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentRecyclerViewHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_product_features, parent, false).run { ViewHolder(this) }
        viewHolder.setOnItemClickListener(itemClickListener)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ParentRecyclerViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.onBindData(position)
    }


    inner class ViewHolder(itemView: View) : ParentRecyclerViewHolder(itemView) {


        fun onBindData(position: Int) {
            // The entries are rebuilt on every bind, so they always match the current feature at
            // this position.
            var spinnerItems = mutableListOf<String>()

            listSelected.add("")
            // The first spinner entry is the feature name, followed by its options
            spinnerItems.add(data[position].name!!)

            // Both propsarr and each prop's name must be non-null, or the !! throws.
            data[position].propsarr!!.forEach { prop ->
                spinnerItems.add(prop.name!!)

            }

            // The anonymous subclass only changes how drop-down entries look and whether they are
            // enabled.
            var arrayAdapter =
                object :
                    ArrayAdapter<String>(
                        context!!,
                        R.layout.spinner_item,
                        spinnerItems
                    ) {
                    // Every entry is selectable, the header included. Picking the header is then
                    // ignored in onItemSelected.
                    override fun isEnabled(position: Int): Boolean {
                        return true
                    }

                    // This only runs for the open drop-down list; the closed spinner uses
                    // spinner_item as usual.
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {

                        var view =
                            super.getDropDownView(position, convertView, parent)
                        var tv = view as TextView
                        // Index 0 is always the feature-name header.
                        if (position == 0)
                            tv.setTextColor(Color.GRAY)
                        else
                            tv.setTextColor(Color.BLACK)
                        return view
                    }
                }

            arrayAdapter.setDropDownViewResource(R.layout.spinner_item)

            // The adapter is set first so that the selection below points into the new entries.
            // For example, props [a, b, c] with b selected give indexOfFirst 1, so the selection
            // is 2, which shows b. With nothing selected, -1 + 1 = 0 shows the header.
            spinner.adapter = arrayAdapter
            // A rebound row shows the prop already selected, or the header when there is none.
            spinner.setSelection(data[position].propsarr!!.indexOfFirst { it.isSelected } + 1)

            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>, selectedItemView: View?, itemPosition: Int, id: Long
                ) {
                    // A spinner reports its initial selection when the adapter is set: index 0,
                    // or the prop already selected. Ignoring index 0 keeps that report, and any
                    // later pick of the header, from changing the selection.
                    if (itemPosition != 0) {
                        // list and position come from this bind. Clearing every prop first means
                        // at most one prop per feature is selected.
                        list[position].propsarr!!.forEach {
                            it.isSelected=false
                        }
                        // The header takes spinner index 0, so the prop index is one lower. For
                        // example, spinner item 2 marks prop 1.
                        list[position].propsarr!![itemPosition - 1].isSelected=true

                    }
                }

                // Nothing is cleared here, so the last chosen prop stays selected.
                override fun onNothingSelected(parentView: AdapterView<*>) {
                }

            }
        }

    }
}
