/*
 * A serializable category; every field is nullable and defaults to null.
 */
package com.brareto.sa.data.Model.CategoryModel

import java.io.Serializable

class CategoryModel(
    val id: Int? = null,
    val name: String? = null,
    val image: String? = null
) : Serializable
