/*
 * A page showing only the my_orders string, through TitleFragment's layout.
 */
package com.brareto.sa.UIComponent.Order.Fragments

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Fragments.TitleFragment

class FragmentClientFinishOrders : TitleFragment(R.string.my_orders)
