/*
 * Builds the home screen: setup puts shimmer placeholders on two lists, then starts a coroutine
 * that fetches home data for the stored lat and lang and hands the result to onSetUiData.
 * onSetUiData fills the places slider, the image ad slider, a closable bottom ad card and the
 * category list, and hides each section that has no data. Taps on the search field, slider items
 * and categories open other activities, some with a Bundle. The list field is shared:
 * onGetCategory replaces it and onItemClick indexes into it by adapter position.
 */
package com.brareto.sa.UIComponent.Home.Fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brareto.sa.Base.BaseFragment
import com.brareto.sa.Listners.OnItemClickListener
import com.brareto.sa.Network.Extentions.homeRepositry
import com.brareto.sa.Network.Extentions.scope
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Home.Activities.PlacesAtivity
import com.brareto.sa.UIComponent.Home.Activities.SearchActivity
import com.brareto.sa.UIComponent.Home.Controller.CategoryAdapter
import com.brareto.sa.UIComponent.Home.Controller.ImagesAdapter
import com.brareto.sa.UIComponent.Home.Controller.SliderPlacesAdapter
import com.brareto.sa.UIComponent.Order.Activities.ActivityWaitingOrders
import com.brareto.sa.UIComponent.Order.Activities.AddOrderActivity
import com.brareto.sa.UIComponent.PlaceDetails.Activities.ActivitySpecialPlace
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.loadImageFromUrl
import com.brareto.sa.Utils.Extentions.onStartActivity
import com.brareto.sa.Utils.Extentions.setVisibility
import com.brareto.sa.data.Model.CategoryModel.CategoryModel
import com.brareto.sa.data.Model.HomeAds.Ad
import com.brareto.sa.data.Model.HomeAds.HomeModel
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.smarteist.autoimageslider.IndicatorAnimations
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

import kotlinx.coroutines.launch

class FragmentMain:BaseFragment(), OnItemClickListener {
    /**
     * Backing data for mAdapter; onItemClick reads list[position], so it must hold the same items
     * the adapter shows.
     */
    var list = ArrayList<CategoryModel>()
    lateinit var model: CategoryModel
    lateinit var mAdapter: CategoryAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun setupViews(view: View) {

        // The search field is the only view passed here, and onClick matches against that same
        // field.
        val views = arrayOf<View>(
            requireView().findViewById<EditText>(R.id.et_search)

        )

        onSetActionToView(*views)
        onSetSlidder()
        // The nearest-orders icon is shown only when the user is logged in and userData.isDelegate
        // is true; for a logged-in non-delegate its visibility is left as the layout sets it. The
        // click listener below is attached in every case.
        if (preferancesHelper.loginStatus){
            if (preferancesHelper.userData!!.isDelegate){
                requireView().findViewById<ImageView>(R.id.iv_Nearest_orders)?.setVisibility(true)
            }
        }else requireView().findViewById<ImageView>(R.id.iv_Nearest_orders)?.setVisibility(false)
        requireView().findViewById<ImageView>(R.id.iv_Nearest_orders)?.setOnClickListener {
            onStartActivity(context,ActivityWaitingOrders(),null)
        }
    }

    override fun onClick(v: View) {
        // v is compared with a freshly looked-up search field, so a tap on it opens
        // SearchActivity.
        when (v) {
            requireView().findViewById<EditText>(R.id.et_search) -> onStartActivity(context, SearchActivity(),null)
        }
    }

    private fun onSetSlidder() {
        // Placeholders stay up until the request returns; onSetUiData hides both, even when the
        // result is null.
        requireView().findViewById<ShimmerRecyclerView>(R.id.rv_cats_places)?.showShimmerAdapter()
        requireView().findViewById<ShimmerRecyclerView>(R.id.recycler)?.showShimmerAdapter()


        scope.launch {
            val model = homeRepositry.onHomeAds(preferancesHelper.lat,preferancesHelper.lang)

            onSetUiData(model)
        }
    }

    /**
     * home may be null, and each section is checked on its own, so a null result hides the places
     * title, the ad slider and the bottom card and leaves the category list unset.
     */
    private fun onSetUiData(home: HomeModel?) {
        requireView().findViewById<ShimmerRecyclerView>(R.id.rv_cats_places)?.hideShimmerAdapter()
        requireView().findViewById<ShimmerRecyclerView>(R.id.recycler)?.hideShimmerAdapter()
        if (!home?.sliders.isNullOrEmpty()){
            val  mAdapterPlaces = SliderPlacesAdapter(context,(home?.sliders))
            requireView().findViewById<ShimmerRecyclerView>(R.id.rv_cats_places)?.adapter = mAdapterPlaces
            mAdapterPlaces.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // A slider id of 0 opens order creation instead of a place page, so id 0 goes
                    // to AddOrderActivity while id 7 goes to ActivitySpecialPlace with MODEL=7 in
                    // the bundle.
                    if (home?.sliders?.get(position)?.id==0){
                        onStartOrderActivity()
                    }else {
                        val bundle = Bundle()
                        home?.sliders?.get(position)?.id?.let { bundle.putInt(Constant.PassingKeys.MODEL, it) }
                        onStartActivity(context, ActivitySpecialPlace(), bundle)
                    }
                }
            })
        }else {
            requireView().findViewById<TextView>(R.id.tv_famase_places)?.setVisibility(false)
        }
        if (!home?.ads.isNullOrEmpty()){
            requireView().findViewById<SliderView>(R.id.sliderView)?.setVisibility(true)
            // ads are non-empty at this point, so the cast receives a non-null list.
            onLoadSlider(home?.ads as MutableList<Ad>)
        }else {
            requireView().findViewById<SliderView>(R.id.sliderView)?.setVisibility(false)
        }
        if (home?.bottomAd!=null){
            requireView().findViewById<RelativeLayout>(R.id.relative_card)?.setVisibility(true)
            requireView().findViewById<ImageView>(R.id.ad_img).loadImageFromUrl(home.bottomAd.image)
            requireView().findViewById<TextView>(R.id.ad_txt).text = home.bottomAd.notes
            // The card is hidden at once, while the coroutine calls closeAd for this ad's id
            // between showProgress and hideProgress.
            requireView().findViewById<ImageView>(R.id.close_btn).setOnClickListener {
               scope.launch { showProgress()
                   homeRepositry.closeAd(home.bottomAd.id)
                   hideProgress() }
                requireView().findViewById<RelativeLayout>(R.id.relative_card).visibility = View.GONE
            }
        }else requireView().findViewById<RelativeLayout>(R.id.relative_card)?.visibility =View.GONE
        if (!home?.categories.isNullOrEmpty()){
            onGetCategory(home?.categories)
        }

    }

    private fun onStartOrderActivity() {
        onStartActivity(context, AddOrderActivity(), null)
    }

    /**
     * Copies categories into a fresh list, so a null argument leaves an empty list and an empty
     * adapter.
     */
    private fun onGetCategory(categories: List<CategoryModel>?) {
        list = ArrayList()
        list.addAll(categories?:ArrayList())
        mAdapter = CategoryAdapter(context, list)
        requireView().findViewById<ShimmerRecyclerView>(R.id.recycler)?.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }


    /**
     * The whole CategoryModel is passed as a Serializable under the MODEL key, not only its id.
     */
    override fun onItemClick(view: View, position: Int) {

        val bundle = Bundle()
        bundle.putSerializable(Constant.PassingKeys.MODEL, list[position])
        onStartActivity(context,  PlacesAtivity(), bundle)
    }


    /**
     * Sets up the ad slider with a worm indicator, simple transform animation and back-and-forth
     * auto cycling every 4 seconds, then starts cycling.
     */
    fun onLoadSlider(urls: List<Ad>) {
        val adapter = ImagesAdapter(context, urls)
        requireView().findViewById<SliderView>(R.id.sliderView)?.setSliderAdapter(adapter)
        requireView().findViewById<SliderView>(R.id.sliderView)?.indicatorAnimation =
            IndicatorAnimations.WORM
        requireView().findViewById<SliderView>(R.id.sliderView)?.sliderTransformAnimation =
            SliderAnimations.SIMPLETRANSFORMATION
        requireView().findViewById<SliderView>(R.id.sliderView)?.autoCycleDirection =
            SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH
        requireView().findViewById<SliderView>(R.id.sliderView)?.scrollTimeInSec =
            4  //set scroll delay in seconds
        requireView().findViewById<SliderView>(R.id.sliderView)?.startAutoCycle()
    }
}
