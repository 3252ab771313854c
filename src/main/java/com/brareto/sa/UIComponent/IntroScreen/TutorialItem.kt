package com.brareto.sa.UIComponent.IntroScreen

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One intro page: passed to MaterialTutorialActivity in the "tutorial_items" extra.
 */
@Parcelize
class TutorialItem(val title: String?, val details: String?, val image: String?) : Parcelable
