/*
 * Page that only shows the my_delvery string through TitleFragment.
 */
package com.brareto.sa.UIComponent.Delegate.Fragments

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Fragments.TitleFragment

class FragmentDelegateFinishOrders : TitleFragment(R.string.my_delvery)
