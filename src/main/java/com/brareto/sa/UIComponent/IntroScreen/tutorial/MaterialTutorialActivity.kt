/*
 * Steps through TutorialItem pages read from the "tutorial_items" extra, keeping the shown index
 * in currentPage. setupViews reads the list, registers the button and shows page 0. Each tap
 * either advances and redraws, or, on the last page, starts HomeActivity and finishes.
 */
package com.brareto.sa.UIComponent.IntroScreen.tutorial

import android.content.Intent
import android.view.View
import com.brareto.sa.Base.ParentActivity
import com.brareto.sa.R
import com.brareto.sa.UIComponent.Home.Activities.HomeActivity
import com.brareto.sa.UIComponent.IntroScreen.TutorialItem
import com.brareto.sa.Utils.Extentions.loadImageFromUrl
import kotlinx.android.synthetic.main.activity_tutorial.*

/**
 * Intro slides, one page at a time. The button moves to the next page; on the last page it
 * opens HomeActivity.
 */
class MaterialTutorialActivity : ParentActivity() {
    private var tutorialPages: List<TutorialItem> = ArrayList()
    private var currentPage = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_tutorial
    }

    override fun setupViews() {
        tutorialPages = intent.getParcelableArrayListExtra<TutorialItem>("tutorial_items") ?: ArrayList()
        onSetActionToView(btn_tutorial_next)
        onShowPage()
    }

    // With 3 pages, size - 1 is 2, so index 2 is last. With no pages it is -1, so index 0 already
    // counts as last and the button shows the start label.
    private fun isLastPage() = currentPage >= tutorialPages.size - 1

    private fun onShowPage() {
        // getOrNull returns null past the end, so an empty list clears the fields instead of
        // throwing.
        val item = tutorialPages.getOrNull(currentPage)
        tv_tutorial_title.text = item?.title
        tv_tutorial_details.text = item?.details
        iv_tutorial_image.loadImageFromUrl(item?.image)
        btn_tutorial_next.setText(if (isLastPage()) R.string.tutorial_start else R.string.tutorial_next)
    }

    override fun onClick(v: View?) {
        when (v) {
            btn_tutorial_next -> {
                if (isLastPage()) {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                } else {
                    currentPage++
                    onShowPage()
                }
            }
        }
    }
}
