/*
 * Shows one store's details and menu, builds a cart of configured products and opens the order,
 * cart, comments and branch screens. onSetUiData flattens the menu categories into one list of
 * category rows, each followed by its products, and records each category's row index for
 * scrolling. Tapping a product opens a bottom sheet that edits that product's size, price and
 * count in place. Its done button adds a copy to the shared Cash cart. Order now sums the selected
 * products from that same list onto the store price, so counts set in the sheet reach the order.
 */
package com.brareto.sa.UIComponent.PlaceDetails.Fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brareto.sa.Base.BaseFragment
import com.brareto.sa.Listners.OnGetPositionSelected
import com.brareto.sa.Listners.OnItemClickListener
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Order.Activities.AddOrderDetailsActivity
import com.brareto.sa.UIComponent.PlaceDetails.Activities.ActivityBranches
import com.brareto.sa.UIComponent.PlaceDetails.Activities.CardActivity
import com.brareto.sa.UIComponent.PlaceDetails.Activities.PlaceCommentsActivity
import com.brareto.sa.UIComponent.PlaceDetails.Adapter.AdditionAdapter
import com.brareto.sa.UIComponent.PlaceDetails.Adapter.ProductFeaturesAdapter
import com.brareto.sa.UIComponent.PlaceDetails.Components.TimesDialog
import com.brareto.sa.UIComponent.StoreDetails.Adapter.CategoryAdapter
import com.brareto.sa.UIComponent.StoreDetails.Adapter.ProductAdapter
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.loadImageFullFromUrl
import com.brareto.sa.Utils.Extentions.onPrintLog
import com.brareto.sa.Utils.Extentions.runLayoutAnimation
import com.brareto.sa.Utils.Extentions.setVisibility
import com.brareto.sa.Utils.Extentions.onStartActivity
import com.brareto.sa.Utils.Extentions.onStartPhotoViewActivity
import com.brareto.sa.data.Model.PlaceGoogleDetails.MenuCategory
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceSpecialModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.Product
import com.brareto.sa.data.Model.Placedetails.IPlaceRow
import com.brareto.sa.data.Model.Placedetails.Option2
import com.brareto.sa.data.local.Cash
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jay.widget.StickyHeadersLinearLayoutManager

import kotlinx.android.synthetic.main.fragment_place_details.view.*

class SpecialStoreFragment : BaseFragment(),OnItemClickListener ,OnGetPositionSelected{

    // Both the product list and the category strip live in this layout.
    override fun getLayoutId(): Int {
        return R.layout.fragment_place_details
    }

    ///////////////////////////ATTRIBUTES///////////////////////////
    var mPlace: PlaceSpecialModel?= null
        set(value) { field = value; mStorePrice = value?.store?.price }
    // The store price the place came with; order now and the cart each start again from it.
    var mStorePrice: Double? = null
    ///////////////////Adapters
    var adapter:ProductAdapter?=null
    var adapterFeatures:ProductFeaturesAdapter?=null
    var cardId :Int =0
    var mCategoryAdapter:CategoryAdapter?=null
    /////////////////DataModels
    internal var models:MutableList<IPlaceRow> = ArrayList()
    // Categories in menu order, so a position in the category strip indexes this list directly.
    var mCategoryModels: MutableList<MenuCategory> = ArrayList()
    // Set in onSetUiData to the same list object as models, so the bottom sheet edits the very
    // products that order now reads.
    var selctionModles: MutableList<IPlaceRow> = ArrayList()
    // Maps each category to the index of its header row in models. With category A holding three
    // products and B holding two, models is [A,p,p,p,B,p,p], so A maps to 0 and B to 4.
    var map: HashMap<MenuCategory, Int> = HashMap()
     var mModelsincard:java.util.ArrayList<Product>

     init {
         mModelsincard = ArrayList<Product>()
     }
    ///////////////////////////INIT UI///////////////////////////
    override fun initViews(view: View) {
        // These are the four views that onClick compares against to choose its action.
        onSetActionToView(requireView().btn_order_now, requireView().ll_client_comments, requireView().tv_change_addresse ,
            requireView().tv_show_times)
        // The cart stays hidden until onAddToCard adds the first entry.
        setVisibility(requireView().view_card, false)

        // Both adapters start empty and are filled by onSetUiData.
        adapter = ProductAdapter(context!!, ArrayList())
        mCategoryAdapter = CategoryAdapter(context!!, ArrayList())
        requireView().rv_prodacts.layoutManager = StickyHeadersLinearLayoutManager<ProductAdapter>(context)
        requireView().cats_recycler.adapter = mCategoryAdapter
        adapter?.setOnItemClickListener(this)
        requireView().rv_prodacts.adapter = adapter
        requireView().rv_prodacts.runLayoutAnimation()

        adapter?.setItemClickListener(this)
        adapter?.listner = this
        mCategoryAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A category with no entry in map is still highlighted, but the list does not
                // scroll.
                if (map[mCategoryModels[position]] != null) {
                    requireView().rv_prodacts.smoothScrollToPosition(map.get(mCategoryModels.get(position))!!);
                }
                // All flags are cleared before this one is set, so exactly one category shows as
                // selected.
                onIniialArr()
                mCategoryModels[position].select = true
                mCategoryAdapter?.notifyDataSetChanged()
            }
        })

        //on card click
        requireView().fl_card.setOnClickListener { mPlace?.store?.price = mStorePrice; onStartActivity(context, CardActivity(),Bundle().also { it.putSerializable(Constant.PassingKeys.MODEL,mPlace?.store) }) }

        // mPlace must already be set here, because onSetUiData dereferences it with !!.
        onSetUiData(mPlace)
    }

    ///////////////////////////HANDELS OF ACTIVITY CALLS///////////////////////////
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // get data from branches list
        if (requestCode == Constant.RequestCode.BRANCH && resultCode == Activity.RESULT_OK){
            // Assigning mPlace also runs its setter, so mStorePrice becomes the new branch's
            // price. Only the address text is refreshed; the product list stays as it was.
            mPlace = data?.getSerializableExtra(Constant.PassingKeys.MODEL) as PlaceSpecialModel
            requireView().tv_place_addresse.text = mPlace?.store?.address
        }
    }

    ///////////////////////////SET LISTNERS///////////////////////////
    fun onAddToCard(model: Product){
        // Makes the cart view visible, since it was hidden in initViews.
        setVisibility(requireView().view_card, true)
        // The name and price additions below go onto temp, the value returned by copy(), and temp
        // is what enters the cart.
        var temp=model.copy()

        // Each selected addition appends its name after a tab, comma, tab and adds its price to
        // lastPrice. With lastPrice 15.0 and selected options priced 3 and 2, the entry costs
        // 20.0.
        for(i in 0 until temp.options2.size){
            for (j in 0 until temp.options2.get(i).listOptions.size) {

                if (temp.options2[i].listOptions[j].isSelected) {
                    temp.description ="${temp.description}" + "\t,\t" + temp.options2[i].listOptions[j].name
                    temp.lastPrice+= temp.options2[i].listOptions[j].price.toDouble()
                }
            }
        }
        // Selected features only extend the description and never change the price. propsarr must
        // be non-null for every feature.
        for(i in 0 until temp.productFeatures.size){
            for (j in 0 until temp.productFeatures[i].propsarr!!.size) {
                if (temp.productFeatures[i].propsarr!![j].isSelected) {
                    temp.description = "${temp.description}" + "\t,\t" + temp.productFeatures[i].propsarr!![j].name
                }
            }
        }
        temp.description = "${temp.description} ${model.size}"
        Cash.mModelsincard.add(temp)
        // The counter shows the number of cart entries, not the item total, so one entry with
        // count 3 still counts as 1.
        requireView().tv_card_counter.text = "" + Cash.mModelsincard.size
        Log.i("specialFragment",model.productFeatures.toString())
    }
    override fun onClick(view: View) {

        ////////////// order now
        if (view == requireView().btn_order_now) {
            // With no place loaded, the tap does nothing and no screen opens.
            if (mPlace!= null) {
                var details = StringBuilder()
                // The sum restarts from the base price on every tap. Without this, a second tap
                // would add the products onto the previous total.
                mPlace?.store?.price = mStorePrice
                // models holds category rows too, so only Product rows are checked. Each row's
                // select must be non-null.
                for (model in models) {
                    if (model is Product) {
                        if (model.select!!) {
                            // Adds one line per product, such as "2\tPizza\n" for a count of 2.
                            details.append(model.count.toString()+ "\t" + model.name + "\n")
                            if (mPlace?.store != null){
                                // Each selected product adds count × price to the store price, the
                                // chosen size's price when it has sizes. For example, 2 items at
                                // 15.0 add 30.0.
                                mPlace?.store?.price =
                                    mPlace?.store?.price!! + (model.count * (model.price.toDoubleOrNull() ?: model.lastPrice))

                            }
                            // With several selected products, the last one's currency is the one
                            // sent.
                            mPlace?.store?.currency = model.currency
                        }
                    }
                }
                mPlace?.store?.details = details.toString()
            } else {
                return
            }
            onStartActivity(context, AddOrderDetailsActivity(),Bundle().also { it.putSerializable(Constant.PassingKeys.MODEL,mPlace?.store) })

        }


        //////////////// client comments
        else if(view == requireView().ll_client_comments){
            onStartActivity(context, PlaceCommentsActivity(),Bundle().also { it.putSerializable(Constant.PassingKeys.MODEL,mPlace?.store) })

        }
        ////// change addresse
        else if(view == requireView().tv_change_addresse){
            // The whole place goes to the branches screen. The picked branch comes back through
            // onActivityResult under the BRANCH request code.
            val intent = Intent(context,ActivityBranches::class.java).also {
                it.putExtra(Constant.PassingKeys.MODEL, mPlace)
            }
            startActivityForResult(intent, Constant.RequestCode.BRANCH)
        }
        ///////// show times
        else if(view == requireView().tv_show_times){
            // The opening hours go to the dialog, which is tagged with the MODEL key.
            TimesDialog(mPlace?.store?.openingHours).show(childFragmentManager, Constant.PassingKeys.MODEL)
        }
    }

    // The position comes from the product adapter and indexes selctionModles, so it must point at
    // a product row, not a category row.
    override fun onGetPosition(position: Int) {
        onShowProducts(position)
    }
    override fun onItemClick(view: View, position: Int) {
        // Here the position indexes the store's menus list, not models.
        onStartPhotoViewActivity(context!!, mPlace?.store?.menus?.get(position))
    }



    ///////////////////////////BUSINESS LOGIC///////////////////////////

    /**
     * set all data to your UI components
     */
    fun onSetUiData(model: PlaceSpecialModel?){
        requireView().iv_place_cover.loadImageFullFromUrl(model?.store?.cover)
        requireView().mtotla_reviews.text =  "${model?.store?.numComments}" + "\t" + getString(R.string.comment)
        requireView().num_of_rate.text = "(\t${model?.store?.numRating}\t)"
        // A missing rating shows as zero stars.
        requireView().rating_bar.rating = model?.store?.rate?:0f
        requireView().tv_place_addresse.text = model?.store?.address
        requireView().tv_distance.text = model?.store?.distance
        // show products
        if (model!!.store?.menucategories?.isNotEmpty()!!) {
            models=ArrayList()
            for (item in model.store?.menucategories!!) {
                mCategoryModels.add(item)
                models.add(item)
                models.addAll(item.products)
                // indexOf runs right after the header is added, so it yields the header's own row.
                map[item] = models.indexOf(item)
            }
            mCategoryAdapter?.updateAll(mCategoryModels)
            adapter?.updateAll(models)
            selctionModles = models
        }
    }

    // shows the selected product's options in a bottom sheet
    fun onShowProducts(position: Int){
       // Inflated with no parent because the bottom sheet supplies the container.
       var sheetView=layoutInflater.inflate(R.layout.fragment_products_list,null)
        var dialog= BottomSheetDialog(context!!)
        dialog.setContentView(sheetView)
        dialog.show()
        // item is the same object held in models, so the count, size and lastPrice changes made
        // here last beyond the sheet.
        var item = selctionModles[position] as Product
        var adapter =
            AdditionAdapter(
                context!!,
                item.options2 as MutableList<Option2>
            )
        var adapterFeatures =
            ProductFeaturesAdapter(
                requireContext(),
                item.productFeatures
            )
        // A non-empty price means one fixed price, so the size choices are hidden.
        if (item.price != "") {
            sheetView.findViewById<RadioGroup>(R.id.size_radio).visibility = View.GONE
            item.lastPrice = item.price.toDouble()
        } else {
            // The listener is attached before the isChecked calls below so that those calls can
            // set size and lastPrice through it.
            sheetView.findViewById<RadioGroup>(R.id.size_radio).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    when {
                        checkedId == sheetView.findViewById<RadioButton>(R.id.radio_small).id -> {
                            item.size = getString(R.string.small)
                            item.lastPrice = item.sPrice.toDouble()
                        }
                        checkedId == sheetView.findViewById<RadioButton>(R.id.radio_meduim).id -> {
                            item.size = getString(R.string.meduim)
                            item.lastPrice = item.mPrice.toDouble()
                        }
                        checkedId == sheetView.findViewById<RadioButton>(R.id.radio_large).id -> {
                            item.size = getString(R.string.big)
                            item.lastPrice = item.lPrice.toDouble()
                        }
                    }
                }
            })
            sheetView.findViewById<RadioGroup>(R.id.size_radio).visibility = View.VISIBLE

            // When the buttons belong to this group, each shown button is checked in turn and the
            // last one stays checked. With sPrice "10", mPrice "" and lPrice "18", the sheet ends
            // on large at 18.0.
            if (item.sPrice!= "") {
                sheetView.findViewById<RadioButton>(R.id.radio_small).visibility = View.VISIBLE
                sheetView.findViewById<RadioButton>(R.id.radio_small).isChecked = true
                item.size = getString(R.string.small)
                sheetView.findViewById<RadioButton>(R.id.radio_small).text = getString(R.string.small) + "\t" + item.sPrice
            } else {
                sheetView.findViewById<RadioButton>(R.id.radio_small).visibility = View.GONE
            }

            if (item.mPrice != "") {
                sheetView.findViewById<RadioButton>(R.id.radio_meduim).visibility = View.VISIBLE
                sheetView.findViewById<RadioButton>(R.id.radio_meduim).isChecked = true
                sheetView.findViewById<RadioButton>(R.id.radio_meduim).text = getString(R.string.meduim) + "\t" + item.mPrice
            } else {
                sheetView.findViewById<RadioButton>(R.id.radio_meduim).visibility = View.GONE
            }

            // If all three size prices are empty, no button is shown and lastPrice keeps its
            // earlier value.
            if (item.lPrice != "") {
                sheetView.findViewById<RadioButton>(R.id.radio_large).visibility = View.VISIBLE
                sheetView.findViewById<RadioButton>(R.id.radio_large).isChecked = true
                sheetView.findViewById<RadioButton>(R.id.radio_large).text = getString(R.string.big) + "\t" + item.lPrice
            } else {
                sheetView.findViewById<RadioButton>(R.id.radio_large).visibility = View.GONE
            }
        }
        sheetView.findViewById<TextView>(R.id.tv_counter_value).text =
            "" + item.count
        sheetView.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        sheetView.findViewById<RecyclerView>(R.id.recycler_addons).adapter = adapterFeatures
        sheetView.findViewById<TextView>(R.id.tv_product_name).text= item.name
        // The count never goes below 1, so every product added has at least one unit.
        sheetView.findViewById<ImageView>(R.id.iv_minuse).setOnClickListener {
            if (item.count > 1) {
                item.count = item.count - 1
            }
            sheetView.findViewById<TextView>(R.id.tv_counter_value).text =
                "" + item.count
        }
        sheetView.findViewById<ImageView>(R.id.iv_pluse).setOnClickListener {
            // There is no upper limit on the count.
            item.count = item.count + 1

           sheetView.findViewById<TextView>(R.id.tv_counter_value).text =  "" + item.count
        }
        // The sheet closes first, then the product is added to the cart with whatever was chosen.
        sheetView.findViewById<MaterialButton>(R.id.btn_done).setOnClickListener {
            dialog.dismiss()
            onPrintLog(item)
            onAddToCard(item)
        }
    }
    // Every category's select flag must be non-null.
    private fun onIniialArr() {
        for (i in mCategoryModels.indices) {
            if (mCategoryModels[i].select!!) mCategoryModels[i].select=(false)
        }
    }
}
