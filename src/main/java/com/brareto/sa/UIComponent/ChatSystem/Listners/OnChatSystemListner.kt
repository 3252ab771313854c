/*
 * Declares callbacks for ordering actions: adding details, sending, editing or cancelling orders,
 * choosing map locations and coupons, and picking a payment method, which may arrive as null.
 */
package com.brareto.sa.UIComponent.ChatSystem.Listners

import com.brareto.sa.data.Model.SettingsModel.PaymentMethod

interface OnChatSystemListner {
    fun onAddOrderDetails()
    fun onSendOrder()
    fun onOrderMapLocation()
    fun onPackageOrderMapLocation()
    fun onPackageOrder()
    fun onOrderPlaceList()
    fun onChangeDetails()
    fun onHaveCapone()
    fun onNotHaveCopone()
    fun onEditOrder()
    fun onCancelOrder()
    fun onPaymentSelect(payment: PaymentMethod?)
    fun onNewOrder()
    fun onFinishedOrders()
    fun onOpenMap()
}
