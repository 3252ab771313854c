package com.brareto.sa.Listners

/**
 * state true: model is the picked item; state false: the user asked for a new one (model null).
 */
interface onGeSelectionListner {
    fun <T> onGetPosition(model: T, state: Boolean)
}
