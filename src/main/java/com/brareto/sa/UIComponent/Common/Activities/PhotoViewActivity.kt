/*
 * Shows a full image from a URL passed in the intent.
 */
package com.brareto.sa.UIComponent.Common.Activities

import android.view.View
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.Utils.Extentions.loadImageFromUrl
import kotlinx.android.synthetic.main.activity_photo_view.*

/**
 * Shows the image whose URL is passed as MODEL.
 */
class PhotoViewActivity : ParentActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_view
    }

    override fun setupViews() {
        iv_photo.loadImageFromUrl(intent.getStringExtra(Constant.PassingKeys.MODEL))
    }

    // No views are registered for clicks, so this stays empty.
    override fun onClick(v: View?) {
    }
}
