/*
 * One intro slide's title, details text and image; title and details are read through getter
 * functions.
 */
package com.brareto.sa.data.Model.IntroActivity

/**
 * One intro slide.
 */
class IntroModel(
    private val title: String? = null,
    private val details: String? = null,
    val image: String? = null
) {
    fun getTitleName(): String? = title

    fun getDetailsName(): String? = details
}
