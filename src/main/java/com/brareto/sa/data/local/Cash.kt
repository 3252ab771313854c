package com.brareto.sa.data.local

import com.brareto.sa.data.Model.Addresse.AddresseModel
import com.brareto.sa.data.Model.IntroActivity.IntroModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.Product
import com.brareto.sa.data.Model.SettingsModel.SettingsModel

/**
 * In-memory data shared by the screens for as long as the process lives.
 */
object Cash {
    var mAddrssesData: List<AddresseModel>? = null
    var mSettingsModel: SettingsModel? = null
    // One-shot: HomeActivity opens the orders tab once when set.
    var isOrder: Boolean = false
    // The cart; one shared list.
    val mModelsincard: ArrayList<Product> = ArrayList()
    var mIntroList: List<IntroModel>? = null
}
