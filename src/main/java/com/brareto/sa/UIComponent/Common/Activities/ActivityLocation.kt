/*
 * Map-picking screen. setupViews forwards onCreate to the MapView and asks for the map
 * asynchronously. onMapReady then centres the camera and installs the click listener that records
 * mPickedPoint. On confirm, onClick resolves one point through a fallback chain and hands it to
 * onConfirmPoint, which geocodes the point, fills the result extras and finishes. Subclasses
 * override only onConfirmPoint.
 */
package com.brareto.sa.UIComponent.Common.Activities

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.view.View
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.android.synthetic.main.activity_location.*
import java.io.IOException
import java.util.Locale

/**
 * Picks a point on the map: a map click places the marker; confirm returns RESULT_OK with
 * "lat", "lng" (Double), "address" and "name". With no click the camera target is used.
 * ActivityEnterLocation reuses the picking and only changes what confirm does.
 */
open class ActivityLocation : ParentActivity(), OnMapReadyCallback {
    /**
     * Null until onMapReady runs, so confirm can fall back past it.
     */
    private var mMap: GoogleMap? = null
    /**
     * The last clicked point, null until the first map click.
     */
    private var mPickedPoint: LatLng? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_location
    }

    override fun setupViews() {
        onSetActionToView(btn_confirm_location)
        // A MapView needs its host's lifecycle calls forwarded; null passes no saved state to
        // restore.
        map_picker.onCreate(null)
        map_picker.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        map_picker?.onResume()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Without a map nothing is set up, and confirm then falls back to the start point.
        if (googleMap == null) return
        mMap = googleMap
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(onGetStartPoint(), 12.0f))
        googleMap.setOnMapClickListener(GoogleMap.OnMapClickListener { latLng ->
            mPickedPoint = latLng
            // Clears the earlier marker so only one marker shows.
            googleMap.clear()
            googleMap.addMarker(MarkerOptions().position(latLng))
        })
    }

    /** The stored point, else a default (Riyadh). */
    private fun onGetStartPoint(): LatLng {
        val lat = preferancesHelper.lat?.toDoubleOrNull()
        val lng = preferancesHelper.lang?.toDoubleOrNull()
        // Both values must parse as numbers. For example, lat "24.5" with lang null gives the
        // default.
        return if (lat != null && lng != null) LatLng(lat, lng) else LatLng(24.7136, 46.6753)
    }

    override fun onClick(v: View?) {
        when (v) {
            btn_confirm_location -> {
                // Fallback order: the clicked point, then the camera centre, then the start point.
                onConfirmPoint(mPickedPoint ?: mMap?.cameraPosition?.target ?: onGetStartPoint())
            }
        }
    }

    open fun onConfirmPoint(point: LatLng) {
        // For example "24.7136, 46.6753", used when no address is found.
        val coordinates = "${point.latitude}, ${point.longitude}"
        // Asks for at most one address. An IOException or an empty result leaves address null.
        val address = try {
            Geocoder(this, Locale.getDefault())
                .getFromLocation(point.latitude, point.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
        val addressText = address?.getAddressLine(0) ?: coordinates
        val intent = Intent()
        intent.putExtra("lat", point.latitude)
        intent.putExtra("lng", point.longitude)
        intent.putExtra("address", addressText)
        // The name is the feature name, else the address text, which may be the coordinates.
        intent.putExtra("name", address?.featureName ?: addressText)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
