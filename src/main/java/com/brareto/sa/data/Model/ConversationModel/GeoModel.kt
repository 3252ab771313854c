package com.brareto.sa.data.Model.ConversationModel

/**
 * A point shown in a chat bubble.
 */
class GeoModel(
    var lat: Double = 0.0,
    var lang: Double = 0.0,
    var addresse: String? = null
)
