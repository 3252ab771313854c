/*
 * Shows a searchable list of places that the home repository returns for the stored latitude and
 * longitude, and hands the tapped place back to the caller as an activity result. initViews wires
 * the adapter and search view, then loads once with an empty query. Each non-empty submitted query
 * resets the paging state and reloads the list. Fetches run in coroutines on the inherited scope,
 * with the progress and empty-state views switched around each call.
 */
package com.brareto.sa.UIComponent.ChatSystem.Activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Listners.OnItemClickListener
import com.brareto.sa.Network.Extentions.homeRepositry
import com.brareto.sa.R
import com.brareto.sa.UIComponent.ChatSystem.Controller.ShopsAllAdapter
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.runLayoutAnimation
import com.brareto.sa.Utils.Extentions.setVisibility
import com.brareto.sa.Utils.Extentions.showErrorToast
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.coroutines.launch

class AllShopsActivity : ParentActivity(), SearchView.OnQueryTextListener, OnItemClickListener {
    lateinit var mAdapter: ShopsAllAdapter
    var models: List<PlaceGoogleModel>? = null
    /**
     * Holds the next-page token taken from the last full response; it is cleared before every new
     * search.
     */
    var page : String = ""
    var page_number : Int = 0
    /**
     * Set true when a response holds fewer than ten places or no list at all.
     */
    var isLastPage: Boolean = false


    /**
     * Returns the place at the tapped position under the MODEL key with RESULT_OK and closes; does
     * nothing until a non-empty list has loaded.
     */
    override fun onItemClick(view: View, position: Int) {
        if (models != null) {
            if (models!!.size > 0) {
                val intent = Intent()
                intent.putExtra(Constant.PassingKeys.MODEL, models?.get(position))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onClick(v: View?) {}

    override fun isBackEnabled() = true

    override fun initViews() {
        mProgress.visibility = View.GONE
        recycler.layoutManager = LinearLayoutManager(this)
        mAdapter = ShopsAllAdapter(this, mutableListOf())
        mAdapter.setOnItemClickListener(this)
        recycler.adapter = mAdapter
        recycler.runLayoutAnimation()

        search.setOnQueryTextListener(this)
        // The initial empty query fills the list before the user types anything.
        onGetSearchData("")

    }

    override fun isDrawerEnabled() = false

    override fun isToolbarHidden() = false

    override fun getLayoutResId() = R.layout.activity_search

    /**
     * An empty submission shows an error toast instead of searching; returning false keeps the
     * search view's default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if (query == "") {
            showErrorToast(R.string.cheack_place)
        } else onGetSearchData(query)
        return false
    }

    override fun onQueryTextChange(query: String): Boolean {
        return false
    }

    private fun onGetSearchData(txt:String){
        // Paging is reset first, then the fetch runs in a nested coroutine on the same scope.
        scope.launch {
            page = ""
            page_number = 0
            scope.launch {
                mProgress.setVisibility(true)
                mState.setVisibility(false)
                isLoading = true
                val lat = preferancesHelper.lat
                val lang = preferancesHelper.lang
                val model = homeRepositry.onGetAllPlaces(txt, lat, lang, page, page_number)

                swiperefresh?.setRefreshing(false)
                mProgress?.setVisibility(View.GONE)
                isLoading = false
                if (model?.onGetAllPlaces() != null) {
                    models = model.onGetAllPlaces()
                    // fewer than a full page means there is nothing more to load
                    if (models!!.size < 10) {
                        isLastPage = true
                        if (models!!.isEmpty()) mState?.setVisibility(true)
                    } else {
                        // For example, a page of exactly ten places stores the token and moves
                        // page_number from 0 to 1.
                        page = model.nextPageToken
                        page_number++
                    }

                    // Replaces the adapter's contents with the new list instead of appending to
                    // them.
                    mAdapter.updateAll(models!!)
                } else {
                    // A missing response or list shows the empty-state view.
                    isLastPage = true
                    mState.setVisibility(true)

                }
            }
        }

    }

    var isLoading: Boolean = false

}
