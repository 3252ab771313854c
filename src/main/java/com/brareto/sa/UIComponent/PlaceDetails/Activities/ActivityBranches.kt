/*
 * setupViews attaches an empty BranchesAdapter with this activity as its click listener. It then
 * fetches homeRepositry.onGetBranches with the store id under a progress dialog, and a null result
 * becomes an empty list. A tap reads the branch at that position from the adapter's data, sets
 * RESULT_OK and finishes, so the starting activity receives it.
 */
package com.brareto.sa.UIComponent.PlaceDetails.Activities

import android.app.Activity
import android.content.Intent
import android.view.View

import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Listners.OnItemClickListener
import com.brareto.sa.Network.Extentions.homeRepositry
import com.brareto.sa.R
import com.brareto.sa.UIComponent.PlaceDetails.Adapter.BranchesAdapter
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceSpecialModel

import kotlinx.android.synthetic.main.activity_branches.*
import kotlinx.coroutines.launch

// Lists the branches of the store passed in MODEL; a tap returns the branch in MODEL.
class ActivityBranches : ParentActivity(), OnItemClickListener {
    var mAdapter: BranchesAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_branches

    override fun setupViews() {
        setToolbarTitle(getString(R.string.branches_title))
        // A missing extra gives null here, so the store id sent to onGetBranches is null too.
        val place = intent.getSerializableExtra(Constant.PassingKeys.MODEL) as PlaceSpecialModel?
        mAdapter = BranchesAdapter(this, ArrayList())
        mAdapter?.setOnItemClickListener(this)
        recycler_branches.adapter = mAdapter
        scope.launch {
            showProgressDialog()
            val branches = homeRepositry.onGetBranches(place?.store?.id)
            hideProgressDialog()
            mAdapter?.updateAll(branches ?: ArrayList())
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // position indexes the adapter's current data, the list that updateAll filled.
        val branch = mAdapter?.data?.get(position) as PlaceSpecialModel
        setResult(Activity.RESULT_OK, Intent().putExtra(Constant.PassingKeys.MODEL, branch))
        finish()
    }

    override fun onClick(v: View?) {
    }
}
