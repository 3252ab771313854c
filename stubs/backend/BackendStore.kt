// Stand-in for the app's backend, which is not published: the data it holds, in memory.
package backend

import com.brareto.sa.data.Model.Addresse.AddresseModel
import com.brareto.sa.data.Model.CategoryModel.CategoryModel
import com.brareto.sa.data.Model.HomeAds.Ad
import com.brareto.sa.data.Model.HomeAds.BottomAd
import com.brareto.sa.data.Model.HomeAds.Slider
import com.brareto.sa.data.Model.IntroActivity.IntroModel
import com.brareto.sa.data.Model.OrderCreate.OrderCreationModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel
import com.brareto.sa.data.Model.SettingsModel.SettingsModel
import com.brareto.sa.data.Model.UserData.UserData

/**
 * A store with the brand (group) whose places are each other's branches.
 */
class StoredPlace(val group: String, val place: PlaceGoogleModel)

/**
 * An order waiting for a delegate, with the points its distances are measured to.
 */
class StoredWaitingOrder(
    val avatar: String,
    val date: String,
    val clientName: String,
    val details: String,
    val storeLat: Double,
    val storeLng: Double,
    val clientLat: Double,
    val clientLng: Double
)

class BackendStore {
    lateinit var places: MutableList<StoredPlace>
    lateinit var categories: MutableList<CategoryModel>
    // The famous places on the home page; a slider's id is a place id (0: add an order).
    lateinit var sliders: MutableList<Slider>
    lateinit var ads: MutableList<Ad>
    var bottomAd: BottomAd? = null
    // Ads closed by the user; left out of later answers.
    val closedAdIds = mutableListOf<Int>()
    lateinit var user: UserData
    lateinit var addresses: MutableList<AddresseModel>
    lateinit var settings: SettingsModel
    lateinit var intro: MutableList<IntroModel>
    var shareTitle: String = ""
    lateinit var waitingOrders: MutableList<StoredWaitingOrder>
    lateinit var coupons: MutableList<String>
    // Orders created through the app, in order.
    val orders = mutableListOf<OrderCreationModel>()
    val loggedOutDevices = mutableListOf<String>()

    init {
        reset()
    }

    // Everything back to the seed.
    fun reset() {
        places = SeedData.places()
        categories = SeedData.categories()
        sliders = SeedData.sliders()
        ads = SeedData.ads()
        bottomAd = SeedData.bottomAd()
        closedAdIds.clear()
        user = SeedData.user()
        addresses = SeedData.addresses()
        settings = SeedData.settings()
        intro = SeedData.intro()
        shareTitle = SeedData.SHARE_TITLE
        waitingOrders = SeedData.waitingOrders()
        coupons = SeedData.coupons()
        orders.clear()
        loggedOutDevices.clear()
    }
}
