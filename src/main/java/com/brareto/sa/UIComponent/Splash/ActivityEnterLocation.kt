package com.brareto.sa.UIComponent.Splash

import android.content.Intent
import com.brareto.sa.UIComponent.Common.Activities.ActivityLocation
import com.brareto.sa.UIComponent.Home.Activities.HomeActivity
import com.google.android.gms.maps.model.LatLng

/**
 * The logged-in start: the same map picking as ActivityLocation; confirm stores the point as the
 * user's lat/lang and opens HomeActivity.
 */
class ActivityEnterLocation : ActivityLocation() {

    override fun onConfirmPoint(point: LatLng) {
        preferancesHelper.lat = point.latitude.toString()
        preferancesHelper.lang = point.longitude.toString()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
