/*
 * Shows the items held in Cash.mModelsincard as a list and, when send is tapped, turns them into
 * an order for the place passed in the intent. Only Product entries count: each adds a line to the
 * order text and its count times lastPrice to the place price. The updated place then goes in a
 * bundle to AddOrderDetailsActivity. The cart list is shared through Cash, so this screen shows
 * and totals whatever it holds when it is set up or tapped.
 */
package com.brareto.sa.UIComponent.PlaceDetails.Activities

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Order.Activities.AddOrderDetailsActivity
import com.brareto.sa.UIComponent.StoreDetails.Adapter.CardAdapter
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.onPrintLog
import com.brareto.sa.Utils.Extentions.onStartActivity
import com.brareto.sa.Utils.Extentions.runLayoutAnimation
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.Product
import com.brareto.sa.data.local.Cash

import kotlinx.android.synthetic.main.activity_card.*

class CardActivity: ParentActivity() {
    var mAdapter: CardAdapter? = null
    var mPlace: PlaceGoogleModel?=null
    override fun getLayoutResId(): Int = R.layout.activity_card

    override val isToolbarVisible: Boolean get() = true
    override fun isFullScreen(): Boolean = false

    override fun isLoadingEnabled(): Boolean = false


    override fun setupViews() {
        setToolbarTitle(getString(R.string.card))
        // If the extra is missing, the cast yields null and the send button does nothing.
        mPlace = intent.getSerializableExtra(Constant.PassingKeys.MODEL) as PlaceGoogleModel?
        // Each send starts again from the price the place came with.
        val basePrice = mPlace?.price
       // The adapter is given the shared cart list itself, not a filtered copy of Products.
       mAdapter = CardAdapter(this, Cash.mModelsincard)
        val mLayoutManager = LinearLayoutManager(this)
        recycler.layoutManager = mLayoutManager
        recycler.itemAnimator =  DefaultItemAnimator()
        recycler.adapter = mAdapter
        runLayoutAnimation(recycler)
        onPrintLog(Cash.mModelsincard)

        mSend.setOnClickListener {
            if (mPlace!=null){
            val list = StringBuilder()
            // mPlace is the same object on every tap, so without this reset each tap would add the
            // totals again on top of the last send.
            mPlace?.price = basePrice
            // Build the order text and add every product's total to the place price
            for (model in Cash.mModelsincard) {
                if (model is Product) {
                    // Each line reads count, a tab, then name(description); for example, 2, a tab,
                    // then Soup(hot).
                    list.append(model.count.toString() + "\t" + model.name + "(" + model.description + ")\n")
                    // For example, a base price of 10 with products 2 × 5 and 1 × 3 gives 10 + 10
                    // + 3 = 23. The base price must be non-null whenever the cart holds a Product,
                    // or the !! throws.
                    mPlace?.price= mPlace?.price!! + (model.count * model.lastPrice)
                    // The currency of the last Product in the cart is the one kept.
                    mPlace?.currency=model.currency
                }
            }
            mPlace?.details=list.toString()

            val bundle = Bundle()
            // The bundle carries the modified place, with its new price, currency and details.
            bundle.putSerializable(Constant.PassingKeys.MODEL, mPlace)
            onStartActivity(AddOrderDetailsActivity(), bundle)
        }
        }



    }

    override fun onClick(v: View?) {
    }


}
