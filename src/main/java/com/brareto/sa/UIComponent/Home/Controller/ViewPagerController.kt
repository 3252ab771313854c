/*
 * Backs a FragmentPagerAdapter with two parallel lists: addFragment appends to both, so index n of
 * each belongs to page n. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is
 * resumed.
 */
package com.brareto.sa.UIComponent.Home.Controller

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// Pages and their tab titles, in the order they are added.
class ViewPagerController(fm: FragmentManager) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
