package com.brareto.sa.UIComponent.Common.Activities

import android.view.View
import android.webkit.WebViewClient
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import com.brareto.sa.Utils.Constants.Constant
import kotlinx.android.synthetic.main.activity_web_view.*

/**
 * Shows the page at the SCANMODEL URL, titled with MODEL.
 */
class WebViewActivity : ParentActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun setupViews() {
        setToolbarTitle(intent.getStringExtra(Constant.PassingKeys.MODEL).orEmpty())
        // Keeps links and redirects inside this screen instead of the browser.
        web_view.webViewClient = WebViewClient()
        web_view.loadUrl(intent.getStringExtra(Constant.PassingKeys.SCANMODEL).orEmpty())
    }

    override fun onClick(v: View?) {
    }
}
