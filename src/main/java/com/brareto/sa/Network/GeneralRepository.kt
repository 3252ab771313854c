/*
 * Wraps the share-title and intro-slide requests; each gives null when its request fails.
 */
package com.brareto.sa.Network

import com.brareto.sa.data.Model.General.ShareModel
import com.brareto.sa.data.Model.IntroActivity.IntroModel

class GeneralRepository {

    suspend fun onGetShareTitle(): ShareModel? =
        safeCall { getShareTitle() }

    // The intro slides.
    suspend fun onGetSlider(): List<IntroModel>? =
        safeCall { getIntro() }
}
