package com.brareto.sa.UIComponent.PlaceDetails.Activities

import android.view.View

import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Network.Extentions.homeRepositry
import com.brareto.sa.R
import com.brareto.sa.UIComponent.PlaceDetails.Fragment.SpecialStoreFragment
import com.brareto.sa.Utils.Constants.Constant

import kotlinx.coroutines.launch

// Hosts the store page: loads the store by the id passed in MODEL, then shows SpecialStoreFragment.
class ActivitySpecialPlace : ParentActivity() {

    override fun getLayoutId(): Int = R.layout.activity_special_place

    override fun setupViews() {
        val id = intent.getIntExtra(Constant.PassingKeys.MODEL, 0)
        scope.launch {
            showProgressDialog()
            val place = homeRepositry.onGetPlaceDetails(id)
            hideProgressDialog()
            // The fragment needs a place before its view is built, so nothing is shown without one.
            if (place == null) return@launch
            setToolbarTitle(place.store?.name ?: "")
            val fragment = SpecialStoreFragment()
            fragment.mPlace = place
            supportFragmentManager.beginTransaction().replace(R.id.fl_special_place, fragment).commit()
        }
    }

    override fun onClick(v: View?) {
    }
}
