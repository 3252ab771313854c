// Stand-in for the app's backend, which is not published: a small HTTP server on this
// machine answering the app's requests (com.brareto.sa.Network.ApiService) from BackendStore.
package backend

import com.brareto.beepbeep.Network.Model.WaitingOrderModel.WaitingOrderModel
import com.brareto.sa.Network.BalanceResponse
import com.brareto.sa.Network.StatusResponse
import com.brareto.sa.data.Model.General.ShareModel
import com.brareto.sa.data.Model.HomeAds.HomeModel
import com.brareto.sa.data.Model.HomeAds.Slider
import com.brareto.sa.data.Model.OrderCreate.OrderCreationModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.AllPlacesResponse
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceGoogleModel
import com.brareto.sa.data.Model.PlaceGoogleDetails.PlaceSpecialModel
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object BackendServer {

    private const val PAGE_SIZE = 10
    private val gson = Gson()
    private var server: HttpServer? = null

    val store = BackendStore()

    // Does nothing while already running.
    @Synchronized
    fun start(port: Int = 8089) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    fun reset() = synchronized(store) { store.reset() }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trim('/')
            if (path.startsWith("images/")) {
                exchange.responseHeaders.add("Content-Type", "image/png")
                send(exchange, 200, PNG)
                return
            }
            val query = parseQuery(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val answer = try {
                synchronized(store) { answer(exchange.requestMethod, path, query, body) }
            } catch (e: Exception) {
                send(exchange, 400, gson.toJson(mapOf("error" to e.toString())).toByteArray())
                return
            }
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            if (answer == null) send(exchange, 404, "{\"error\":\"not found\"}".toByteArray())
            else send(exchange, 200, gson.toJson(answer).toByteArray(Charsets.UTF_8))
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, code: Int, bytes: ByteArray) {
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            val value = it.substringAfter('=', "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    // The answer to a request, null when there is nothing at that path.
    private fun answer(method: String, path: String, q: Map<String, String>, body: String): Any? {
        val from = point(q["lat"], q["lang"])
        val parts = path.split('/')
        return when {
            method == "GET" && path == "places" ->
                places(q["search"].orEmpty(), from, q["page"]?.toIntOrNull() ?: q["page_number"]?.toIntOrNull() ?: 0)
            method == "GET" && parts.size == 2 && parts[0] == "places" ->
                findPlace(parts[1])?.let { PlaceSpecialModel(withDistance(it.place, from)) }
            method == "GET" && parts.size == 3 && parts[0] == "places" && parts[2] == "branches" ->
                findPlace(parts[1])?.let { found ->
                    sortByDistance(store.places.filter { it.group == found.group }.map { it.place }, from)
                        .map { PlaceSpecialModel(withDistance(it, from)) }
                }
            method == "GET" && path == "home" -> home(from)
            method == "POST" && path == "ads/close" -> closeAd(q["id"]?.toIntOrNull())
            method == "GET" && path == "profile" -> {
                q["device_id"]?.let { store.user.device_id = it }
                store.user
            }
            method == "POST" && path == "logout" -> {
                q["device_id"]?.let { store.loggedOutDevices.add(it) }
                StatusResponse(true)
            }
            method == "GET" && path == "addresses" -> store.addresses
            method == "GET" && path == "settings" -> store.settings
            method == "GET" && path == "balance" -> BalanceResponse(store.user.balance)
            method == "GET" && path == "share" -> ShareModel(store.shareTitle)
            method == "GET" && path == "intro" -> store.intro
            method == "POST" && path == "orders" -> {
                val order = gson.fromJson(body, OrderCreationModel::class.java)
                order.id = (store.orders.mapNotNull { it.id }.maxOrNull() ?: 0) + 1
                store.orders.add(order)
                order
            }
            method == "POST" && path == "coupons/check" ->
                StatusResponse(store.coupons.any { it.equals(q["code"].orEmpty().trim(), ignoreCase = true) })
            method == "GET" && path == "orders/waiting" -> store.waitingOrders.map {
                WaitingOrderModel(
                    avatar = it.avatar,
                    date = it.date,
                    clientName = it.clientName,
                    details = it.details,
                    distanceToStore = from?.let { p -> number(km(p, it.storeLat, it.storeLng)) } ?: "",
                    distanceToClient = from?.let { p -> number(km(p, it.clientLat, it.clientLng)) } ?: ""
                )
            }
            else -> null
        }
    }

    // Names containing the text, nearest first, one page of PAGE_SIZE.
    private fun places(search: String, from: Point?, page: Int): AllPlacesResponse {
        val found = sortByDistance(
            store.places.map { it.place }.filter { it.name.orEmpty().contains(search.trim(), ignoreCase = true) },
            from
        )
        val start = (page * PAGE_SIZE).coerceIn(0, found.size)
        val end = minOf(start + PAGE_SIZE, found.size)
        return AllPlacesResponse(
            found.subList(start, end).map { withDistance(it, from) },
            if (end < found.size) (page + 1).toString() else ""
        )
    }

    private fun home(from: Point?) = HomeModel(
        sliders = store.sliders.map { slider ->
            val place = store.places.find { it.place.id == slider.id }?.place
            Slider(slider.id, slider.name, slider.image, place?.let { distanceText(it, from) } ?: "")
        },
        ads = store.ads.filter { it.id !in store.closedAdIds },
        bottomAd = store.bottomAd?.takeIf { it.id !in store.closedAdIds },
        categories = store.categories
    )

    private fun closeAd(id: Int?): StatusResponse {
        if (id == null) return StatusResponse(false)
        store.closedAdIds.add(id)
        return StatusResponse(store.ads.any { it.id == id } || store.bottomAd?.id == id)
    }

    private fun findPlace(id: String) = store.places.find { it.place.id == id.toIntOrNull() }

    private class Point(val lat: Double, val lng: Double)

    private fun point(lat: String?, lng: String?): Point? {
        val la = lat?.toDoubleOrNull() ?: return null
        val ln = lng?.toDoubleOrNull() ?: return null
        return Point(la, ln)
    }

    // Haversine distance in km.
    private fun km(from: Point, lat: Double, lng: Double): Double {
        val dLat = Math.toRadians(lat - from.lat)
        val dLng = Math.toRadians(lng - from.lng)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(from.lat)) * cos(Math.toRadians(lat)) * sin(dLng / 2) * sin(dLng / 2)
        return 6371.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    private fun number(km: Double) = String.format(Locale.US, "%.1f", km)

    // "1.2 km", or "" without a point.
    private fun distanceText(place: PlaceGoogleModel, from: Point?): String {
        if (from == null || place.lat == null || place.lng == null) return ""
        return number(km(from, place.lat, place.lng)) + " km"
    }

    private fun sortByDistance(places: List<PlaceGoogleModel>, from: Point?): List<PlaceGoogleModel> =
        if (from == null) places
        else places.sortedBy { if (it.lat == null || it.lng == null) Double.MAX_VALUE else km(from, it.lat, it.lng) }

    // A copy of the stored place carrying its distance from the request's point.
    private fun withDistance(place: PlaceGoogleModel, from: Point?): PlaceGoogleModel {
        val json = gson.toJsonTree(place).asJsonObject
        json.addProperty("distance", distanceText(place, from))
        return gson.fromJson(json, PlaceGoogleModel::class.java)
    }

    // Every image URL of the seed answers with this 1x1 PNG.
    private val PNG: ByteArray = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    )
}
