/*
 * Groups shared string and integer keys into nested singleton objects, each read as
 * Constant.Group.NAME, so callers share one spelling instead of repeating literals. The objects
 * hold no behaviour and need no call order. Most fields are val, but RequestCode's three location
 * codes and every field of RequestPermission and INPUTTYPE are var. Reassigning one of those
 * changes the value for every later reader in the process.
 */
package com.brareto.sa.Utils.Constants

/**
 * These are plain val and var fields rather than const val, so they are read through getters. They
 * can't be used where a compile-time constant is required, such as an annotation argument.
 */
object Constant {

    object PassingKeys {
        val MODEL = "model"
        val SCANMODEL = "scan_model"
    }

    object AppHttp {
        /**
         * The value ends in two spaces, and those spaces stay part of any string built by
         * appending to it.
         */
        val Bearer = "Bearer  "
        val DEVICETYPE = "Android"
    }



    object Fonts {
        val REGULAR_FONT = "fonts/jf_flat_medium.ttf"
    }

    object FCM {
        val Base = 8
        val SENDER_ID = "YOUR_FCM_SENDER_ID"
    }

    object CacheFolder {
        val APP_FOLDER = "AAIT"
        val VIDEO_FOLDER = "Video"
        val IMAGE_FOLDER = "Image"
        val DOWNLOAD_FOLDER = "Download"
        val AUDIO_FOLDER = "Audio"
    }

    object FilesExtentin {
        val AUDIO_EXTENTION_FILE = ".3gp"
        val CAMERA_EXTENTION_FILE = ".jpg"
        val VIDEO_TEMP_FILE_NAME = ".mp4"
    }


    /**
     * These are exact string names, and Kotlin string equality is case-sensitive. So "trackorder"
     * matches only that spelling, and a capitalised variant would not match.
     */
    object EmitKeyWord {
        val NEW_MESSAGE = "new:message"
        val CREATE_ORDER = "createOrder"
        val newRate = "newRate"
        val UPDATELOCATOON ="updatelocation"
        val ADDUSER = "adduser"
        val ADDTRACKER = "addtracker"
        val RECIVE_MESSAGE = "message"
        val Trackorder = "trackorder"
        val SEND_File = "send-file"
        val SENDMESSAGE = "sendmessage"
        val RECIVE_OPEN_MESSAGE = "recive:open:messages"
        val ON_CHAT = "on:chat"
        val LOGIN = "logged"
        val SOCKET_ERROR = "socketerror"

    }

    object GooglePlaces {
        val Restaurant = "restaurant"
        val Pharmacy = "pharmacy"
        val coffee = "cafe"
        val bakers = "bakery"
        val supermarket = "supermarket"
        val ALL = "all"

    }

    object ChatKeys {
        val MessgaeText = "text"
        val MessgaeImage = "image"
        val MessgaeMap = "map"
        val MessgaeSound = "sound"
        val Pharmacy = "pharmacy"
        val coffee = "cafe"
        val bakers = "bakery"
        val supermarket = "supermarket"
        val ALL = "all"
    }

    /**
     * Each name's type comes from its literal: the first sixteen entries are Ints numbered 1
     * through 16 without gaps, and the rest are Strings. Those trailing strings hold the same
     * values as the matching ChatKeys entries.
     */
    object ChaSystemKeys {
        val messgaText = 1
        val messgeOrder = 2
        val messgaUersText = 3
        val messageOrderKind = 4
        val messgePlaceDetails = 5
        val messgeAddOrderDetails = 6
        val mEessageOrderDetailsAddedSucces = 7
        val messageOnAddLocationOrder = 8
        val messageOnAddLocationOrderAdded = 9
        val messageOnCopone = 10
        val messageOnPayment = 11
        val messageOnOrderSuccessfully = 12
        val messageOnOrderPackage = 13
        val messageOnOrderPackageAdded = 14
        val messageOnMapOrderAdded = 15
        val messageLoading = 16
        val MessgaeMap  = "map"
        val MessgaeSound  = "sound"
        val Pharmacy ="pharmacy"
        val coffee = "cafe"
        val bakers = "bakery"
        val supermarket = "supermarket"
        val ALL = "all"
    }



    object PassKey {
        val shopsScreen = 1
        val packageScree = 11

    }

    object PermissionCode {
        val STORAGE = 1
        val ORDERIMAGE = 8
        val GOOGLE = 11
        val FACEBOOK = 22
    }


    /**
     * Provider and Delegate both hold "delegate", so a comparison against either name matches the
     * same incoming value. OfferAction repeats Provider, User and Socend with these same strings.
     */
    object UserType {
        val Customer = "user"
        val Provider = "delegate"
        val Delegate = "delegate"
        val User = "you"
        val Socend = "socend"
    }


    object OfferAction {
        val AGREE = "agree"
        val DisAGREE = "refuse"
        val Provider = "delegate"
        val User = "you"
        val Socend = "socend"
    }


    object NotificationType {
        val NEWORDER = "newOrder"
        val NEWORDERSTORE = "newStoreOrder"
        val NEW_MESSAGE = "new_message"
        val BLOCKUSER = "block_user"
        val DELETEUSER = "delete_user"
        val APPLAYBIDE = "applyBid"
        val ACTIVEDELEGATE ="activeDelegate"
        val CREATEBILL ="createInvoice"
        val CANCELORDER ="cancelOrder"
        val WITHDRAWORDER ="withdrawOrder"
        val AGREEBID ="agreeBid"
        val ORDERFROMADMINE ="orderFromAdmin"
        val STOREACEPTEORDER = "storeAcceptOrder"
        val FINISHORDER="finishOrder"
    }


    /**
     * This object mixes String values with the Int GETPARTS. NEWORDERZONE holds the same "socend"
     * string as UserType.Socend.
     */
    object KeyType {
        val KEY = "key"
        val NEWORDERPLACE = ""
        val NEWORDERZONE = "socend"
        val GETPARTS = 102
    }


    object CommentAction {
        val LIKE = "like"
        val DISLIKE = "dislike"
    }

    /**
     * Base here equals FCM.Base, both 8, and Chat is written in hex as 0x01, which is 1.
     */
    object Notification {
        val Base = 8
        val Chat = 0x01
    }

    /**
     * Only the first three codes are var. Because the object is one shared instance, a change to
     * any of them is seen by every later caller.
     */
    object RequestCode {
       var GETLOCATION = 500
       var GETLOCATIONSTART = 510
       var GETLOCATIONEND = 520
        val GPSEnabling = 300
        val CHOOSE_CATEGORY = 500
        val CHOOSE_CAR = 700
        val OPEN_ACCOUNT_KI = 100
        val Add_EVENT = 200
        val DATE = 600
        val HOUR = 601
        val BRANCH = 604

    }

    object RequestPermission {
        var REQUEST_GPS_LOCATION = 800
        var REQUEST_IMAGES = 200
        var REQUEST_CALL = 300
        /**
         * CALL_PHONE is written in hex, unlike the decimal codes beside it.
         */
        var CALL_PHONE = 0x136
    }


    /**
     * Every field here is var. ADDINTALITION is the one value written in hex.
     */
    object INPUTTYPE {
        var ADDIMAGE = 800
        var ADDDETAILS = 200
        var ADDPRICE = 300
        var ADDINTALITION = 0x137
        var ADDDELEVER = 330
    }


}
