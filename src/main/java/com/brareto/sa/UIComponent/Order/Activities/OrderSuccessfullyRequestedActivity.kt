package com.brareto.sa.UIComponent.Order.Activities

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.TitleActivity

class OrderSuccessfullyRequestedActivity : TitleActivity(R.string.title_order_success)
