/*
 * Passes the lbl_notifications string resource to TitleFragment, adding nothing else.
 */
package com.brareto.sa.UIComponent.Home.Fragments

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Fragments.TitleFragment

class NotificationsFragment : TitleFragment(R.string.lbl_notifications)
