/*
 * Category screen whose title is the passed category's name.
 */
package com.brareto.sa.UIComponent.Home.Activities

import com.brareto.sa.R
import com.brareto.sa.UIComponent.Common.Activities.TitleActivity
import com.brareto.sa.Utils.Constants.Constant
import com.brareto.sa.data.Model.CategoryModel.CategoryModel

/**
 * Shows the name of the category passed as MODEL.
 */
class PlacesAtivity : TitleActivity(R.string.title_places) {
    override fun screenTitle(): String {
        // as? gives null when the extra is missing or of another type. The title then falls back
        // to title_places.
        val category = intent.getSerializableExtra(Constant.PassingKeys.MODEL) as? CategoryModel
        return category?.name ?: super.screenTitle()
    }
}
