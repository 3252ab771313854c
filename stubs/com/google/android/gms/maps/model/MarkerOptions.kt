// Stand-in for Google Maps' MarkerOptions: the Maps SDK needs Google Play services.
package com.google.android.gms.maps.model

class MarkerOptions {
    private var mPosition: LatLng? = null
    private var mTitle: String? = null

    fun position(latLng: LatLng): MarkerOptions {
        mPosition = latLng
        return this
    }

    fun title(title: String?): MarkerOptions {
        mTitle = title
        return this
    }

    /** Nothing is drawn, so the icon is not kept. */
    fun icon(icon: BitmapDescriptor?): MarkerOptions = this

    fun getPosition(): LatLng? = mPosition

    fun getTitle(): String? = mTitle
}
