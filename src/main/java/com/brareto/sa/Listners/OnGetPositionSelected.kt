/*
 * Callback reporting the position of the row the user selected.
 */
package com.brareto.sa.Listners

interface OnGetPositionSelected {
    fun onGetPosition(position: Int)
}
