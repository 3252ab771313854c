// Stand-in for Google Maps' SupportMapFragment: the Maps SDK needs Google Play services.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Its view is a MapView showing this fragment's map; the map is handed out at once. */
class SupportMapFragment : Fragment() {
    private val googleMap = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context, googleMap)

    fun getMapAsync(callback: OnMapReadyCallback?) {
        callback?.onMapReady(googleMap)
    }

    /** For tests. */
    fun getMap(): GoogleMap = googleMap
}
