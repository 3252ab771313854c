package com.brareto.sa.UIComponent.Common.Activities

import android.view.View
import androidx.annotation.StringRes
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import kotlinx.android.synthetic.main.activity_title.*

/**
 * The smallest screen: only opened, nothing passed back. Shows its title in the toolbar and in
 * tv_screen_title. Each such screen is a one-line subclass.
 */
open class TitleActivity(@StringRes private val titleRes: Int) : ParentActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_title
    }

    override fun setupViews() {
        val text = screenTitle()
        setToolbarTitle(text)
        tv_screen_title.text = text
    }

    open fun screenTitle(): String = getString(titleRes)

    override fun onClick(v: View?) {
    }
}
