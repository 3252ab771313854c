/*
 * Search screen that shows only the title_search string.
 */
package com.brareto.sa.UIComponent.Home.Activities

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.TitleActivity

class SearchActivity : TitleActivity(R.string.title_search)
