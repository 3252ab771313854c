/*
 * One-method success callback; AddCouponDialog calls it only with true.
 */
package com.brareto.sa.Listners

interface OnSuccessListener {
    fun Succes(succes: Boolean)
}
