// Stand-in for Google Maps' GoogleMap: the Maps SDK needs Google Play services.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/** Draws nothing: keeps the markers, the camera and the click listener. */
class GoogleMap {
    private val mMarkers = ArrayList<Marker>()
    private var mClickListener: OnMapClickListener? = null

    val markers: List<Marker> get() = mMarkers
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    /** Options without a position give no marker. */
    fun addMarker(options: MarkerOptions?): Marker? {
        val position = options?.getPosition() ?: return null
        val marker = Marker(position, options.getTitle(), mMarkers)
        mMarkers.add(marker)
        return marker
    }

    fun moveCamera(update: CameraUpdate?) {
        if (update != null) cameraPosition = update.applyTo(cameraPosition)
    }

    fun animateCamera(update: CameraUpdate?) = moveCamera(update)

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mClickListener = listener
    }

    fun clear() = mMarkers.clear()

    /** A tap on the map at latLng (the camera target by default); MapView's click calls this. */
    fun performMapClick(latLng: LatLng = cameraPosition.target) {
        mClickListener?.onMapClick(latLng)
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }
}
