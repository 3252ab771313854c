package com.brareto.beepbeep.Network.Model.WaitingOrderModel

/**
 * An order waiting for a delegate; the distances are in km, from the point sent.
 */
class WaitingOrderModel(
    val avatar: String? = null,
    val date: String? = null,
    val clientName: String? = null,
    val details: String? = null,
    val distanceToStore: String? = null,
    val distanceToClient: String? = null
)
