/*
 * Holds one nullable share_title, which stays null unless given.
 */
package com.brareto.sa.data.Model.General

class ShareModel(
    val share_title: String? = null
)
