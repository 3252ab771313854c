/*
 * A screen showing title_place_comments in its toolbar and in tv_screen_title.
 */
package com.brareto.sa.UIComponent.PlaceDetails.Activities

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.TitleActivity

class PlaceCommentsActivity : TitleActivity(R.string.title_place_comments)
