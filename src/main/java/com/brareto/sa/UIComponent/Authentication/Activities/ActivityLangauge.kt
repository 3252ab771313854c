/*
 * Both buttons share this screen's onClick, which maps each one to a language code and passes it
 * to onSelectLanguage.
 */
package com.brareto.sa.UIComponent.Authentication.Activities

import android.content.Intent
import android.view.View
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Splash.ActivitySplash
import kotlinx.android.synthetic.main.activity_langauge.*

/**
 * First start: the user picks Arabic or English; the choice is saved and the splash routes again.
 */
class ActivityLangauge : ParentActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_langauge
    }

    override fun setupViews() {
        onSetActionToView(btn_arabic, btn_english)
    }

    override fun onClick(v: View?) {
        when (v) {
            btn_arabic -> onSelectLanguage("ar")
            btn_english -> onSelectLanguage("en")
        }
    }

    private fun onSelectLanguage(language: String) {
        // Saved before ActivitySplash starts, so the new value is already stored when it opens.
        // finish() drops this screen from the back stack.
        preferancesHelper.setLanguage(language)
        startActivity(Intent(this, ActivitySplash::class.java))
        finish()
    }
}
