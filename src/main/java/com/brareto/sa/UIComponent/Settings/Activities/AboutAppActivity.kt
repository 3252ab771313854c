/*
 * Passes the lbl_about_app string resource to TitleActivity, adding nothing else.
 */
package com.brareto.sa.UIComponent.Settings.Activities

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.TitleActivity

class AboutAppActivity : TitleActivity(R.string.lbl_about_app)
