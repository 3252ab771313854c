/*
 * Fades in the splash image, then picks the next screen from saved preferences. When the fade
 * ends, a logged-in user goes to ActivityEnterLocation, a user with a saved language goes through
 * onSetIntro, and anyone else goes to ActivityLangauge. onSetIntro loads the intro slides from the
 * general repository and caches them in Cash.mIntroList. Only then does it read tutorialItems,
 * which builds the tutorial pages from that cache, so the cache must be filled first.
 */
package com.brareto.sa.UIComponent.Splash

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.Network.Extentions.getGeneralRepositry
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Authentication.Activities.ActivityLangauge
import com.brareto.sa.UIComponent.Home.Activities.HomeActivity
import com.brareto.sa.UIComponent.IntroScreen.TutorialItem
import com.brareto.sa.UIComponent.IntroScreen.tutorial.MaterialTutorialActivity
import com.brareto.sa.Utils.Extentions.onPrintLog
import com.brareto.sa.data.Model.IntroActivity.IntroModel
import com.brareto.sa.data.local.Cash
import com.ezzak.sa.FCM.onGetFCMToken

import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivitySplash : ParentActivity() {
    /**
     * Loaded in setupViews. The listener attached to it drives all navigation away from this
     * screen.
     */
    var fade: Animation? = null
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    override fun isStatusBarHidden(): Boolean {
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_splash
    }

    override fun onClick(v: View?) {
    }

    override fun setupViews() {
        onGetFCMToken()
        // These values are only logged. The routing below reads loginStatus again on its own.
        onPrintLog(preferancesHelper.userData?.device_id)
        onPrintLog(preferancesHelper.loginStatus)
        fade =
            AnimationUtils.loadAnimation(this, R.anim.alpha)
        splash_image.clearAnimation()
        splash_image.startAnimation(fade)
        fade!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
        }
        override fun onAnimationEnd(animation: Animation?) {

            // Login status is checked before language, so a logged-in user skips the intro and the
            // language screen whatever language is saved.
            if (preferancesHelper.loginStatus)
                startActivity(Intent(this@ActivitySplash, ActivityEnterLocation::class.java))
            else if (!preferancesHelper.getLanguage()
                    .equals("")
            ) {
                // the intro screen finishes this activity itself once the slides are loaded
                onSetIntro()
                // Skips the finish() below. onSetIntro finishes once the slides request returns.
                return

            } else
                startActivity(Intent(this@ActivitySplash, ActivityLangauge::class.java))
            // Reached by the login and language-screen branches, and removes the splash from the
            // back stack.
            finish()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })

    }

    fun onSetIntro() {

        scope.launch(Dispatchers.Main) {
            showProgressDialog()
            val response: List<IntroModel>? = getGeneralRepositry().onGetSlider()
            hideProgressDialog()
            // Null and empty responses are treated alike: nothing is cached and HomeActivity, where
            // the intro leads, opens.
            if (response != null && !response.isEmpty()) {
                // Must be set before tutorialItems is read below, because its getter dereferences
                // this cache with !!.
                Cash.mIntroList = response
                val intent = Intent(this@ActivitySplash, MaterialTutorialActivity::class.java)
                // CLEAR_TOP only has an effect if a MaterialTutorialActivity is already in the
                // task. In that case the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putParcelableArrayListExtra("tutorial_items",
                        tutorialItems)
                startActivity(intent)
                finish()
            } else {
                startActivity(Intent(this@ActivitySplash, HomeActivity::class.java))
                finish()
            }

        }
    }

    /**
     * Builds a new list on each read, with one TutorialItem per cached slide made from its title,
     * details and image. It throws if Cash.mIntroList is still null.
     */
    val tutorialItems: ArrayList<TutorialItem>
        get() {
            val items: ArrayList<TutorialItem> =
                    ArrayList()
            for (slide in Cash.mIntroList!!) {
                Log.e("url >>", slide.image)
                items.add(TutorialItem(slide.getTitleName(), slide.getDetailsName(), slide.image))
            }
            return items

        }

}
