/*
 * Passes the title_add_order string resource to TitleActivity, adding nothing else.
 */
package com.brareto.sa.UIComponent.Order.Activities

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.TitleActivity

class AddOrderActivity : TitleActivity(R.string.title_add_order)
