// Stand-in for the app's backend, which is not published: the data it starts with.
package backend

import com.brareto.sa.data.Model.Addresse.AddresseModel
import com.brareto.sa.data.Model.CategoryModel.CategoryModel
import com.brareto.sa.data.Model.HomeAds.Ad
import com.brareto.sa.data.Model.HomeAds.BottomAd
import com.brareto.sa.data.Model.HomeAds.Slider
import com.brareto.sa.data.Model.IntroActivity.IntroModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.MenuCategory
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.Product
import com.brareto.sa.data.Model.PlaceGoogleDetails.Productfeature
import com.brareto.sa.data.Model.PlaceGoogleDetails.Prop
import com.brareto.sa.data.Model.Placedetails.Option
import com.brareto.sa.data.Model.Placedetails.Option2
import com.brareto.sa.data.Model.SettingsModel.PaymentMethod
import com.brareto.sa.data.Model.SettingsModel.SettingsModel
import com.brareto.sa.data.Model.UserData.UserData

object SeedData {

    // Images are served by BackendServer itself.
    const val IMAGES = "http://localhost:8089/images/"
    const val CURRENCY = "SAR"
    const val SHARE_TITLE = "Order anything near you with Brareto: https://brareto.example/app"

    // Fresh objects on every call, so a reset undoes every change.
    fun places(): MutableList<StoredPlace> {
        var nextProduct = 1
        fun product(
            name: String, description: String, price: String = "", s: String = "", m: String = "", l: String = "",
            options: List<Option2> = ArrayList(), features: MutableList<Productfeature> = ArrayList()
        ): Product {
            val id = nextProduct++
            return Product(
                id = id, name = name, description = description, image = IMAGES + "product$id.png",
                price = price, sPrice = s, mPrice = m, lPrice = l, currency = CURRENCY,
                options2 = options, productFeatures = features
            )
        }
        fun extras(vararg options: Pair<String, String>) = arrayListOf(
            Option2("Extras", options.map { Option(it.first, it.second, CURRENCY) })
        )
        fun feature(name: String, vararg props: String) = Productfeature(name, props.map { Prop(it) })

        val burgers = { listOf(
            MenuCategory(1, "Burgers", listOf(
                product("Classic Burger", "Beef, cheese, lettuce", s = "18", m = "24", l = "30",
                    options = extras("Cheese" to "3", "Bacon" to "5"),
                    features = arrayListOf(feature("Doneness", "Medium", "Well done"))),
                product("Chicken Burger", "Grilled chicken", price = "20",
                    options = extras("Jalapeno" to "2"))
            )),
            MenuCategory(2, "Sides", listOf(
                product("Fries", "Salted fries", s = "7", m = "9", l = "12",
                    features = arrayListOf(feature("Sauce", "Ketchup", "Mayo", "Cheese"))),
                product("Onion Rings", "Crispy rings", price = "12")
            )),
            MenuCategory(3, "Drinks", listOf(
                product("Cola", "Cold can", price = "5")
            ))
        ) }
        val coffee = { listOf(
            MenuCategory(4, "Hot drinks", listOf(
                product("Latte", "Espresso and milk", s = "12", m = "15", l = "18",
                    options = extras("Oat milk" to "3", "Extra shot" to "4"),
                    features = arrayListOf(feature("Sugar", "None", "Little", "Normal"))),
                product("Tea", "Black tea", price = "6")
            )),
            MenuCategory(5, "Sweets", listOf(
                product("Croissant", "Butter croissant", price = "9"),
                product("Cheesecake", "Slice", price = "16", options = extras("Berry sauce" to "2"))
            ))
        ) }
        val meals = { listOf(
            MenuCategory(6, "Meals", listOf(
                product("Pizza Margherita", "Tomato and mozzarella", s = "25", m = "35", l = "45",
                    options = extras("Olives" to "3", "Mushrooms" to "4"),
                    features = arrayListOf(feature("Crust", "Thin", "Thick"))),
                product("Shawarma Plate", "Chicken with garlic sauce", price = "22",
                    features = arrayListOf(feature("Spice", "Mild", "Hot")))
            )),
            MenuCategory(7, "Drinks", listOf(
                product("Orange Juice", "Fresh", s = "8", l = "12"),
                product("Water", "Bottle", price = "2")
            ))
        ) }
        val shop = { listOf(
            MenuCategory(8, "Popular", listOf(
                product("Daily Box", "A mix of our best items", price = "30",
                    options = extras("Gift wrap" to "5")),
                product("Small Pack", "For one", s = "10", m = "15")
            )),
            MenuCategory(9, "More", listOf(
                product("Bag", "Paper bag", price = "1")
            ))
        ) }

        fun place(
            id: Int, group: String, name: String, lat: Double, lng: Double, address: String,
            menu: () -> List<MenuCategory>, offer: Int = 0, rate: Float = 4.2f
        ) = StoredPlace(group, PlaceGoogleModel(
            id = id, placeId = "place_$id", name = name, icon = IMAGES + "icon$id.png", address = address,
            offer = if (offer > 0) "true" else "false", offer_amount = offer.toString(), lat = lat, lng = lng,
            currency = CURRENCY, cover = IMAGES + "cover$id.png", numComments = 10 + id, numRating = 20 + id,
            rate = rate, openingHours = listOf("Sat - Thu: 9:00 - 23:00", "Fri: 13:00 - 23:00"),
            menus = listOf(IMAGES + "menu${id}_1.png", IMAGES + "menu${id}_2.png"), menucategories = menu()
        ))

        return mutableListOf(
            place(1, "burger_house", "Burger House - Olaya", 24.6950, 46.6850, "Olaya St, Riyadh", burgers, offer = 10, rate = 4.5f),
            place(2, "burger_house", "Burger House - Malqa", 24.8050, 46.6150, "Malqa, Riyadh", burgers, offer = 10),
            place(3, "burger_house", "Burger House - Sulaimaniyah", 24.7020, 46.7000, "Sulaimaniyah, Riyadh", burgers),
            place(4, "coffee_corner", "Coffee Corner - Tahlia", 24.6990, 46.6810, "Tahlia St, Riyadh", coffee, rate = 4.8f),
            place(5, "coffee_corner", "Coffee Corner - Yasmin", 24.8250, 46.6400, "Yasmin, Riyadh", coffee),
            place(6, "pizza_town", "Pizza Town", 24.7400, 46.6600, "King Fahd Rd, Riyadh", meals, offer = 15),
            place(7, "green_pharmacy", "Green Pharmacy", 24.7150, 46.6750, "Al Wurud, Riyadh", shop, rate = 3.9f),
            place(8, "fresh_market", "Fresh Market", 24.7600, 46.7200, "Al Nakheel, Riyadh", shop),
            place(9, "sweet_bakery", "Sweet Bakery", 24.6800, 46.7100, "Al Malaz, Riyadh", coffee, offer = 5),
            place(10, "shawarma_point", "Shawarma Point", 24.7300, 46.6900, "Al Mursalat, Riyadh", meals),
            place(11, "juice_bar", "Juice Bar", 24.7700, 46.6500, "Hittin, Riyadh", meals, rate = 4.0f),
            place(12, "flower_shop", "Flower Shop", 24.6600, 46.6300, "Al Shifa, Riyadh", shop)
        )
    }

    fun categories() = mutableListOf(
        CategoryModel(1, "Restaurants", IMAGES + "cat1.png"),
        CategoryModel(2, "Coffee", IMAGES + "cat2.png"),
        CategoryModel(3, "Pharmacies", IMAGES + "cat3.png"),
        CategoryModel(4, "Groceries", IMAGES + "cat4.png"),
        CategoryModel(5, "Sweets", IMAGES + "cat5.png")
    )

    // Distances are filled in per request.
    fun sliders() = mutableListOf(
        Slider(0, "Order anything", IMAGES + "slider0.png"),
        Slider(1, "Burger House - Olaya", IMAGES + "slider1.png"),
        Slider(4, "Coffee Corner - Tahlia", IMAGES + "slider4.png"),
        Slider(6, "Pizza Town", IMAGES + "slider6.png")
    )

    fun ads() = mutableListOf(
        Ad(1, IMAGES + "ad1.png"),
        Ad(2, IMAGES + "ad2.png"),
        Ad(3, IMAGES + "ad3.png")
    )

    fun bottomAd() = BottomAd(10, IMAGES + "bottom_ad.png", "Free delivery on your first order")

    fun user() = UserData(
        isDelegate = false, id = 1, name = "Sara Ahmed", avatar = IMAGES + "avatar1.png", rating = "4.5",
        telegram = "@sara_ahmed", points = 40, balance = "125.5", total_bills = "320.0",
        total_delivery_fees = "45.0", num_orders = 7, num_comments = 3
    )

    fun addresses() = mutableListOf(
        AddresseModel("Olaya St 12, Riyadh", 24.6960, 46.6840, "Home"),
        AddresseModel("King Fahd Rd 200, Riyadh", 24.7420, 46.6580, "Work")
    )

    fun settings() = SettingsModel(listOf(
        PaymentMethod("cash", "Cash on delivery"),
        PaymentMethod("wallet", "Wallet"),
        PaymentMethod("card", "Credit card")
    ))

    fun intro() = mutableListOf(
        IntroModel("Order anything", "Food, groceries or a parcel: tell the bot what you need.", IMAGES + "intro1.png"),
        IntroModel("Fast delivery", "A delegate near you picks it up.", IMAGES + "intro2.png"),
        IntroModel("Pay your way", "Cash, wallet or card.", IMAGES + "intro3.png")
    )

    fun waitingOrders() = mutableListOf(
        StoredWaitingOrder(IMAGES + "avatar2.png", "2024-05-01 12:30", "Omar", "2 Classic Burger from Burger House - Olaya",
            24.6950, 46.6850, 24.7100, 46.6700),
        StoredWaitingOrder(IMAGES + "avatar3.png", "2024-05-01 12:45", "Laila", "A parcel to Al Malaz",
            24.7300, 46.6900, 24.6800, 46.7100),
        StoredWaitingOrder(IMAGES + "avatar4.png", "2024-05-01 13:05", "Fahad", "1 Latte, 1 Croissant from Coffee Corner - Tahlia",
            24.6990, 46.6810, 24.7600, 46.7200)
    )

    fun coupons() = mutableListOf("WELCOME10", "SAVE20")
}
