package com.brareto.sa.UIComponent.Common.Fragments

import android.view.View
import androidx.annotation.StringRes
import com.brareto.sa.Base.BaseFragment
import com.brareto.sa.R
import kotlinx.android.synthetic.main.activity_title.view.*

/**
 * The smallest page: only opened, nothing passed back. Shows its title in tv_screen_title. Each
 * such page is a one-line subclass.
 */
open class TitleFragment(@StringRes private val titleRes: Int) : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.activity_title
    }

    override fun setupViews(view: View) {
        view.tv_screen_title.text = getString(titleRes)
    }

    override fun onClick(v: View) {
    }
}
