package com.brareto.sa.data.Model.ChatSystem

import com.brareto.sa.data.Model.ConversationModel.GeoModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel

/**
 * A chat bubble; type is a Constant.ChaSystemKeys value, 1 (plain system text) by default.
 */
class MsgSystemModel(
    var message: String? = null,
    var type: Int = 1,
    var place: PlaceGoogleModel? = null,
    var geoLocation: GeoModel? = null
)
