// Stand-in for Google Maps' MapsInitializer: the Maps SDK needs Google Play services.
package com.google.android.gms.maps

import android.content.Context

/** The stand-in needs no setup. */
object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context?) {}
}
