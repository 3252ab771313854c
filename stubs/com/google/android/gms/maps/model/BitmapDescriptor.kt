// Stand-in for Google Maps' BitmapDescriptor and BitmapDescriptorFactory: the Maps SDK needs Google Play services.
package com.google.android.gms.maps.model

/** Only names the drawable; nothing is drawn. */
class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}
