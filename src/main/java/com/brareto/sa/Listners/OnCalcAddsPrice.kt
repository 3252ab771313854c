/*
 * Callback reporting a row position and whether that row is now selected.
 */
package com.brareto.sa.Listners

interface OnCalcAddsPrice {
    fun onGetPosition(position: Int, isSelected: Boolean)
}
