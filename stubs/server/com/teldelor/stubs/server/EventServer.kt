// Stand-in for the event platform's server (REST, chat WebSocket, IP lookup on 127.0.0.1): see EventServer below.
package com.teldelor.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the event platform's server (REST API, chat WebSocket, IP lookup), run on
 * 127.0.0.1 for tests and the start command. It answers from its seed data file and from what
 * clients wrote since: events, sign-in against the seed users, data sync of rows changed since a
 * timestamp, account, favourite, basket, meeting, notification and scan writes, chat messages
 * relayed to the other participant's socket and stored (a first one to a new person makes the private chat).
 */
class EventServer(seedFile: File = File("stubs/server/seed.json")) {

    private val gson = Gson()
    private val seed: JsonObject = JsonParser.parseString(seedFile.readText()).asJsonObject
    private val server = MockWebServer()
    private val lock = Any()
    private var clock = 0L

    /** A stored row and the server time of its last change. */
    private class Row(var changed: Long, var data: JsonObject)

    /** Rows by scope ("event:<id>" for an event's common data, "user:<id>" for one user's) and table. */
    private val tables = HashMap<String, HashMap<String, MutableList<Row>>>()
    private val users: List<JsonObject> = seed.getAsJsonArray("users").map { it.asJsonObject }
    private val sockets = HashMap<Long, MutableList<WebSocket>>()

    /** How many coming requests (of [refusedRoute] only, when set) are refused with 503 (the server being down for a moment). */
    @Volatile
    var refuseNext = 0

    @Volatile
    var refusedRoute: String? = null

    /** The lowest app version the server accepts (`required.android` of app_version). */
    @Volatile
    var requiredVersion: String = seed.getAsJsonObject("app_version").get("android").asString

    /** The REST calls answered, in order: the route and its form fields, e.g. "account/update {key=bm, value=Hi}". */
    val calls = java.util.concurrent.LinkedBlockingQueue<String>()

    init {
        val now = tick()
        seed.getAsJsonObject("event_data").entrySet().forEach { (event, data) -> load("event:$event", data.asJsonObject, now) }
        seed.getAsJsonObject("user_data").entrySet().forEach { (user, data) -> load("user:$user", data.asJsonObject, now) }
    }

    private fun load(scope: String, data: JsonObject, now: Long) {
        data.entrySet().forEach { (table, rows) ->
            rows.asJsonArray.forEach { store(scope, table, it.asJsonObject, now) }
        }
    }

    /** Starts on a free local port; answers the API address. */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return apiUrl
    }

    val apiUrl: String get() = server.url("/api/").toString()
    val socketUrl: String get() = server.url("/prod").toString().replaceFirst("http", "ws")
    val ipUrl: String get() = server.url("/").toString()

    /** The next request to [route] (those before it passed over), waiting up to [seconds]; null when none came. */
    fun takeRequest(route: String, seconds: Long = 30): RecordedRequest? {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (true) {
            val request = server.takeRequest(end - System.nanoTime(), TimeUnit.NANOSECONDS) ?: return null
            if (request.requestUrl?.encodedPath == "/api/$route") return request
        }
    }

    /** Whether [user] has a chat socket open. */
    fun connected(user: Long): Boolean = synchronized(lock) { !sockets[user].isNullOrEmpty() }

    fun shutdown() {
        synchronized(lock) { sockets.values.flatten().forEach { it.close(1001, "server stopped") } }
        server.shutdown()
    }

    private fun tick(): Long = synchronized(lock) {
        clock = maxOf(clock + 1, System.currentTimeMillis())
        clock
    }

    private fun key(row: JsonObject): String? =
        (row.get("id") ?: row.get("uuid"))?.takeIf { !it.isJsonNull }?.asString
            ?.let { id -> row.get("correspondentId")?.let { "${it.asString}/$id" } ?: id }

    private fun store(scope: String, table: String, row: JsonObject, now: Long = tick()) = synchronized(lock) {
        val rows = tables.getOrPut(scope) { HashMap() }.getOrPut(table) { ArrayList() }
        val id = key(row)
        val found = rows.firstOrNull { if (id != null) key(it.data) == id else it.data == row }
        if (found != null) {
            found.data = row
            found.changed = now
        } else {
            rows.add(Row(now, row))
        }
    }

    private fun rows(scope: String, table: String): List<JsonObject> =
        synchronized(lock) { tables[scope]?.get(table)?.map { it.data }.orEmpty() }

    private fun update(scope: String, table: String, id: String, change: (JsonObject) -> Unit): Boolean {
        val row = rows(scope, table).firstOrNull { key(it) == id } ?: return false
        val copy = row.deepCopy().also(change)
        store(scope, table, copy)
        return true
    }

    // ---- REST ----

    private class Call(val request: RecordedRequest) {
        val url = request.requestUrl!!
        val form: Map<String, String> = parseForm()

        private fun parseForm(): Map<String, String> {
            val type = request.getHeader("Content-Type") ?: return emptyMap()
            val body = request.body.clone().readUtf8()
            if (type.startsWith("application/x-www-form-urlencoded")) {
                return body.split("&").filter { it.contains("=") }.associate {
                    val (k, v) = it.split("=", limit = 2)
                    java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
                }
            }
            if (type.startsWith("multipart/")) {
                return Regex("name=\"([^\"]+)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)")
                    .findAll(body).associate { it.groupValues[1] to it.groupValues[2] }
            }
            return emptyMap()
        }

        fun param(name: String): String? = form[name] ?: url.queryParameter(name)
        fun long(name: String): Long? = param(name)?.toLongOrNull()
    }

    private fun json(body: Any, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
            .setBody(if (body is JsonElement) body.toString() else gson.toJson(body))

    private fun ok(): MockResponse = json(mapOf("status" to true))

    private fun refused(code: Int, message: String): MockResponse =
        json(mapOf("status" to false, "error" to message), code)

    private fun handle(request: RecordedRequest): MockResponse {
        if (refuseNext > 0 && (refusedRoute == null || request.requestUrl?.encodedPath == "/api/$refusedRoute")) {
            refuseNext--
            return refused(503, "Service unavailable")
        }
        val call = Call(request)
        val path = call.url.encodedPath
        if (path == "/prod") return socket(call)
        if (path == "/json") return json(mapOf("status" to "success", "countryCode" to "DE", "query" to "127.0.0.1"))
        val route = path.removePrefix("/api/")
        calls.add("$route ${call.form}")
        return try {
            simple(route, call) ?: authorized(route, call) ?: refused(404, "No such call: $route")
        } catch (e: RuntimeException) {
            refused(400, e.message ?: e.toString())
        }
    }

    private fun event(call: Call): Long = call.long("event_id") ?: error("event_id missing")

    /** The signed-in user named by the request's id and token. */
    private fun user(call: Call): JsonObject? {
        val id = call.url.queryParameter("id")?.toLongOrNull() ?: return null
        val token = call.url.queryParameter("token") ?: return null
        return users.firstOrNull { it.get("id").asLong == id && it.get("token").asString == token }
    }

    private fun simple(route: String, call: Call): MockResponse? = when (route) {
        "app_version" -> json(mapOf("required" to mapOf("android" to requiredVersion)))
        "events" -> json(mapOf("exhibitions" to events()))
        "login" -> login(call)
        "reset_password" -> {
            val known = users.any { it.get("login").asString.equals(call.param("email"), ignoreCase = true) }
            if (known) json(mapOf("status" to true, "message" to "A reset link was sent"))
            else refused(400, "Unknown e-mail")
        }
        "check_user" -> json(mapOf("status" to users.any {
            it.get("id").asLong == call.long("account_id") && it.get("event").asLong == call.long("event_id")
        }))
        "social" -> json(seed.get("social") ?: JsonObject())
        "social/posts" -> json(JsonObject().apply {
            add("posts", JsonArray().apply {
                seed.getAsJsonArray("social_posts")?.map { it.asJsonObject }
                    ?.filter { it.get("network").asString == call.param("network") && it.get("query").asString == call.param("q") }
                    ?.forEach { add(it) }
            })
        })
        "sync/common" -> sync("event:${event(call)}", call) { it != "visitor" }
        "sync/visitors" -> sync("event:${event(call)}", call) { it == "visitor" }
        "analytics" -> ok()
        "meetings/room" -> MockResponse().setHeader("Content-Type", "text/html")
            .setBody("<html><body><h1>Online meeting ${call.long("meeting_id")}</h1></body></html>")
        "sessions/room" -> MockResponse().setHeader("Content-Type", "text/html")
            .setBody("<html><body><h1>Online session ${call.long("session_id")}</h1></body></html>")
        "deeplink/activation" -> {
            val link = seed.getAsJsonArray("activation_links").map { it.asJsonObject }
                .firstOrNull { it.get("token").asString == call.param("token") }
            val user = link?.let { l -> users.firstOrNull { it.get("id").asLong == l.get("user").asLong } }
            if (link == null || user == null || user.get("event").asLong != call.long("event_id")) refused(400, "Unknown or expired link")
            else json(JsonObject().apply {
                addProperty("token", user.get("token").asString)
                addProperty("id", user.get("id").asLong)
                listOf("force_photo", "force_password", "bm_message").forEach { add(it, link.get(it)) }
            })
        }
        "link_hash" -> {
            val list = seed.getAsJsonObject("link_hashes").get(call.param("hash") ?: "") ?: return refused(404, "Unknown link")
            json(JsonObject().apply { add("data", JsonObject().apply { add("link", JsonObject().apply { add("list", list) }) }) })
        }
        else -> if (route.startsWith("floor/")) json(seed.getAsJsonObject("floor_data").get(route.removePrefix("floor/")) ?: JsonObject())
        else if (route.startsWith("files/")) seed.getAsJsonObject("files").get(route.removePrefix("files/"))
            ?.let { MockResponse().setHeader("Content-Type", "application/pdf").setBody(it.asString) }
        else null
    }

    private fun events(): JsonArray {
        val text = seed.getAsJsonArray("events").toString().replace("{api}", apiUrl.removeSuffix("/"))
        return JsonParser.parseString(text).asJsonArray
    }

    private fun login(call: Call): MockResponse {
        val login = call.param("login") ?: ""
        val user = users.firstOrNull {
            it.get("login").asString.equals(login, ignoreCase = true) && it.get("event").asLong == call.long("event_id")
        }
        if (user == null || user.get("password").asString != call.param("password")) {
            return refused(400, "Wrong login or password")
        }
        return json(mapOf("id" to user.get("id").asLong, "token" to user.get("token").asString))
    }

    /** Rows of [scope] changed after the request's `since`, by table, with the server time to ask from next. */
    private fun sync(scope: String, call: Call, tableFilter: (String) -> Boolean): MockResponse {
        val since = call.long("since") ?: 0L
        val now = tick()
        val result = JsonObject()
        synchronized(lock) {
            tables[scope]?.forEach { (table, rows) ->
                if (!tableFilter(table)) return@forEach
                val changed = rows.filter { it.changed > since }
                if (changed.isNotEmpty()) result.add(table, JsonArray().apply { changed.forEach { add(it.data) } })
            }
        }
        val body = JsonObject().apply {
            addProperty("timestamp", now)
            add("tables", result)
        }
        return json(JsonParser.parseString(body.toString().replace("{api}", apiUrl.removeSuffix("/"))))
    }

    private fun authorized(route: String, call: Call): MockResponse? {
        val user = user(call) ?: return refused(401, "Not signed in")
        val userId = user.get("id").asLong
        val mine = "user:$userId"
        val event = user.get("event").asLong
        return when (route) {
            "sync/user" -> sync(mine, call) { true }
            "push_token" -> { user.addProperty("push_token", call.param("push_token")); ok() }
            "account/update" -> {
                val key = call.param("key") ?: error("key missing")
                val value = call.param("value") ?: ""
                if (key == "password") user.addProperty("password", value)
                else update("event:$event", "visitor", userId.toString()) { it.addProperty(if (key == "bm") "message" else key, value) }
                ok()
            }
            "account/image" -> {
                val url = "${apiUrl}images/$userId-${tick()}.jpg"
                update("event:$event", "visitor", userId.toString()) { it.addProperty("signature", url) }
                json(mapOf("status" to true, "url" to url))
            }
            "recommendations" -> json(JsonArray().apply { rows(mine, "user_recomendations").forEach { add(it) } })
            "matching/list" -> json(JsonObject().apply { add("list", JsonArray().apply { rows(mine, "user_bm").forEach { add(it) } }) })
            "digital_badge" -> json(seed.getAsJsonObject("badges").get(event.toString()) ?: JsonArray())
            "lead_capture" -> json(mapOf("enabled" to (user.get("lead_capture")?.asBoolean ?: false)))
            "matching/relevant" -> {
                val account = call.long("account") ?: error("account missing")
                val confirmed = call.param("confirmed") == "true"
                synchronized(lock) { tables[mine]?.get("user_bm")?.removeAll { it.data.get("id")?.asLong == account } }
                if (confirmed) store(mine, "user_connection", obj("id" to account))
                ok()
            }
            "basket/session" -> {
                val session = call.long("session_id") ?: error("session_id missing")
                store(mine, "user_session_basket", obj("id" to session, "eventId" to event, "accountId" to userId, "session" to session, "updateTimestamp" to tick() / 1000))
                ok()
            }
            "scans/export" -> json(mapOf("status" to true, "message" to "Scans sent to ${user.get("login").asString}"))
            "content/favorite", "content/unfavorite", "favorite", "unfavorite" -> {
                val table = when (call.param("type")) {
                    "media" -> "user_media"
                    "image" -> "user_image"
                    "product" -> "user_product"
                    "session" -> "user_session"
                    "brand" -> "user_brand"
                    else -> "user_connection"
                }
                val id = call.long("content_id") ?: call.form["id"]?.toLongOrNull() ?: error("id missing")
                if (!route.contains("unfavorite")) store(mine, table, obj("id" to id))
                else synchronized(lock) { tables[mine]?.get(table)?.removeAll { it.data.get("id")?.asLong == id } }
                ok()
            }
            "sessions/rating" -> {
                val session = call.long("session_id") ?: error("session_id missing")
                store(mine, "user_session_rating", obj(
                    "session" to session, "rating" to call.param("rating")?.toIntOrNull(), "notes" to call.param("notes"), "sended" to true
                ).apply { addProperty("id", session) })
                ok()
            }
            "meetings/rate" -> {
                val id = call.long("meeting_id") ?: error("meeting_id missing")
                synchronized(lock) { tables[mine]?.get("user_meeting_rating")?.removeAll { it.data.get("meeting")?.asLong == id } }
                store(mine, "user_meeting_rating", obj(
                    "meeting" to id, "account" to userId, "rate" to call.param("rate")?.toIntOrNull(),
                    "like" to call.param("like")?.toIntOrNull(), "notes" to call.param("notes")
                ))
                json(mapOf("status" to true))
            }
            "meetings/update" -> {
                val id = call.long("meeting_id") ?: error("meeting_id missing")
                participants(id).forEach { person ->
                    synchronized(lock) {
                        listOf("user_meeting_host_relation", "user_meeting_guest_relation", "user_meeting_product").forEach { table ->
                            tables["user:$person"]?.get(table)?.removeAll { it.data.get("meeting")?.asLong == id }
                        }
                    }
                }
                createMeeting(call, userId, id)
            }
            "notifications/read" -> {
                val id = call.param("notification_id")?.toIntOrNull()
                val uuid = call.param("uuid")
                val all = call.param("all") == "true"
                rows(mine, "user_notification").filter {
                    val rowId = it.get("id").asInt
                    (all && id != null && rowId <= id) || rowId == id || (uuid != null && it.get("uuid")?.asString == uuid)
                }.forEach { row -> update(mine, "user_notification", row.get("id").asString) { it.addProperty("readed", true) } }
                ok()
            }
            "meetings/check_times" -> {
                val people = (call.param("hosts").orEmpty() + "," + call.param("guests").orEmpty())
                    .split(",").mapNotNull { it.trim().toLongOrNull() }
                val busy = people.flatMap { rows("user:$it", "user_meeting") }
                    .filter { it.get("status")?.asString != "Cancelled" }
                    .associate { it.get("start").asLong to true }
                json(mapOf("status" to true, "times" to busy))
            }
            "meetings/create" -> createMeeting(call, userId)
            "meetings/cancel", "meetings/confirm" -> {
                val id = call.long("meeting_id") ?: error("meeting_id missing")
                val status = if (route == "meetings/cancel") "Cancelled" else "Confirmed"
                val people = participants(id).ifEmpty { return json(mapOf("status" to false, "msg" to "No such meeting")) }
                people.forEach { update("user:$it", "user_meeting", id.toString()) { row -> row.addProperty("status", status) } }
                json(mapOf("status" to true, "msg" to status))
            }
            "meetings/checkin" -> {
                val id = call.long("meeting_id") ?: error("meeting_id missing")
                val code = call.param("code")
                val guest = participants(id).firstOrNull { p -> users.any { it.get("id").asLong == p && it.get("badge")?.asString == code } }
                if (guest == null) json(mapOf("error" to "Unknown badge for this meeting"))
                else {
                    store(mine, "user_meeting_checkin", obj("meeting" to id, "account" to guest))
                    json(mapOf("success" to guest))
                }
            }
            "profileappnew" -> scan(call, event, userId)
            "account/barcode" -> person(event) { row -> call.param("barcode").let { it == row.get("barCode")?.asString || it == row.get("extBarcode")?.asString } }
            "account/id" -> person(event) { it.get("id")?.asString == call.param("account_id") }
            else -> null
        }
    }

    /** A person of the event looked up for a scan: a listed visitor, or one known only by badge. */
    private fun people(event: Long): List<JsonObject> = rows("event:$event", "visitor") +
        seed.getAsJsonObject("badge_only")?.getAsJsonArray(event.toString())?.map { it.asJsonObject }.orEmpty()

    private fun person(event: Long, match: (JsonObject) -> Boolean): MockResponse =
        people(event).firstOrNull(match)?.let { json(it) } ?: refused(404, "Unknown badge")

    private fun participants(meeting: Long): List<Long> = users.map { it.get("id").asLong }
        .filter { u -> rows("user:$u", "user_meeting").any { it.get("id").asLong == meeting } }

    private fun createMeeting(call: Call, userId: Long, id: Long = tick()): MockResponse {
        val hosts = call.param("hosts").orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }.ifEmpty { listOf(userId) }
        val guests = call.param("guests").orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }
        val start = call.long("start") ?: error("start missing")
        val duration = call.long("duration") ?: 30
        val meeting = obj(
            "id" to id, "host" to hosts.first(), "guest" to guests.firstOrNull(), "subject" to call.param("subject"),
            "description" to call.param("description"), "location" to call.param("location"), "start" to start,
            "end" to start + duration * 60, "status" to "Pending", "type" to "meeting"
        )
        (hosts + guests).distinct().forEach { person ->
            val scope = "user:$person"
            store(scope, "user_meeting", meeting)
            hosts.forEach { store(scope, "user_meeting_host_relation", obj("meeting" to id, "account" to it)) }
            guests.forEach { store(scope, "user_meeting_guest_relation", obj("meeting" to id, "account" to it)) }
            call.param("products").orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }
                .forEach { store(scope, "user_meeting_product", obj("meeting" to id, "product" to it)) }
        }
        return json(mapOf("status" to true, "id" to id))
    }

    /** A badge scan: the scanned person is looked up by barcode and the scan stored for the scanner. */
    private fun scan(call: Call, event: Long, userId: Long): MockResponse {
        val barcode = call.param("barcode")
        val account = people(event).firstOrNull {
            barcode != null && (it.get("barCode")?.asString == barcode || it.get("extBarcode")?.asString == barcode)
        }
        val scanId = call.long("scan_id")?.takeIf { it > 0 } ?: tick()
        val scan = JsonObject().apply {
            addProperty("scan_id", scanId)
            add("account", account ?: JsonObject().apply { addProperty("id", call.long("account_id") ?: -1L) })
        }
        store("scans:$userId", "scan_store", obj("id" to scanId, "barcode" to barcode, "notes" to call.param("notes")))
        return json(JsonObject().apply { add("scan", scan) })
    }

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
        pairs.forEach { (k, v) ->
            when (v) {
                null -> add(k, null)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> addProperty(k, v.toString())
            }
        }
    }

    // ---- chat socket ----

    private fun socket(call: Call): MockResponse {
        val token = call.url.queryParameter("t")
        val user = users.firstOrNull {
            it.get("id").asString == call.url.queryParameter("id") && it.get("token").asString == token
        } ?: return refused(401, "Not signed in")
        val userId = user.get("id").asLong
        return MockResponse().withWebSocketUpgrade(ChatListener(userId))
    }

    /**
     * One user's chat connection. Every answer is `{"action": <the request's action>, "data": ...}`:
     * chats_list: the user's chat cards; chat_messages: `{correspondent, messages}` newest first;
     * new_message: the stored message (to the sender with direction 1, to the others with 0);
     * message_read: `{uuid, correspondent}`, also to the sender; group changes: their data echoed
     * (create_group_chat with the new `chat` id). Analytics records get `{"action": "analytic",
     * "status": true, "uuid"}`.
     */
    private inner class ChatListener(private val userId: Long) : WebSocketListener() {
        private val mine = "user:$userId"

        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(lock) { sockets.getOrPut(userId) { ArrayList() }.add(webSocket) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            onClosed(webSocket, code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(lock) { sockets[userId]?.remove(webSocket) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            onClosed(webSocket, 1006, t.toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            val action = message.get("action")?.asString
            val data = message.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            when {
                // an analytics record: acknowledged by its uuid
                action == null || message.has("entity") -> webSocket.send(
                    obj("action" to "analytic", "status" to true, "uuid" to uuidOf(message)).toString()
                )
                action == "ping" -> webSocket.send(obj("action" to "pong").toString())
                action == "chats_list" -> reply(webSocket, action, JsonArray().apply { rows(mine, "user_chat_card").forEach { add(it) } })
                action == "chat_messages" -> {
                    val correspondent = data.get("correspondent")?.asString
                    val limit = data.get("limit")?.asInt ?: 100
                    val last = data.get("last")?.asString?.takeIf { it.isNotEmpty() }
                    val all = rows(mine, "user_message").filter { it.get("correspondent")?.asString == correspondent }
                        .sortedByDescending { it.get("createtime")?.asLong ?: 0L }
                    val older = if (last == null) all else all.dropWhile { it.get("uuid").asString != last }.drop(1)
                    reply(webSocket, action, JsonObject().apply {
                        addProperty("correspondent", correspondent)
                        add("messages", JsonArray().apply { older.take(limit).forEach { add(it) } })
                    })
                }
                action == "new_message" -> newMessage(webSocket, data)
                action == "message_read" -> {
                    val uuid = data.get("uuid")?.asString ?: return
                    update(mine, "user_message", uuid) { it.addProperty("isRead", true) }
                    reply(webSocket, action, data)
                    // the sender learns its message was read
                    val sender = data.get("correspondent")?.asString?.toLongOrNull() ?: return
                    update("user:$sender", "user_message", uuid) { it.addProperty("isRead", true) }
                    val out = JsonObject().apply {
                        addProperty("action", action)
                        add("data", obj("uuid" to uuid, "correspondent" to userId.toString()))
                    }.toString()
                    synchronized(lock) { sockets[sender]?.toList() }?.forEach { it.send(out) }
                }
                action == "delete_message" || action == "remove_chat" || action == "leave_chat" -> {
                    val correspondent = (data.get("correspondent") ?: data.get("chat"))?.asString
                    synchronized(lock) {
                        tables[mine]?.get("user_message")?.removeAll { it.data.get("correspondent")?.asString == correspondent }
                        if (action != "delete_message") tables[mine]?.get("user_chat_card")?.removeAll { it.data.get("id")?.asString == correspondent }
                    }
                    reply(webSocket, action, data)
                }
                else -> group(webSocket, action, data)
            }
        }

        private fun uuidOf(message: JsonObject): String? =
            message.getAsJsonObject("entity")?.get("uuid")?.asString ?: message.get("uuid")?.asString

        private fun reply(webSocket: WebSocket, action: String, data: JsonElement) {
            webSocket.send(JsonObject().apply { addProperty("action", action); add("data", data) }.toString())
        }

        /** Stores the message for both sides and relays it to the other participant's connections. */
        private fun newMessage(webSocket: WebSocket, data: JsonObject) {
            val to = data.get("correspondent")?.asString ?: return
            val text = data.get("message")?.asString
            val uuid = data.get("uuid")?.asString ?: UUID.randomUUID().toString()
            val time = System.currentTimeMillis() / 1000
            val isGroup = data.get("group")?.asBoolean ?: false
            val members = if (isGroup) rows(mine, "user_group_chat_account").filter { it.get("correspondentId")?.asString == to }
                .mapNotNull { it.get("id")?.asLong }.filter { it != userId } else listOfNotNull(to.toLongOrNull())
            val sent = obj(
                "uuid" to uuid, "chatId" to to, "direction" to 1, "message" to text, "isRead" to true,
                "createtime" to time, "correspondent" to to, "ownerIdLong" to userId, "ownerId" to userId.toString()
            )
            store(mine, "user_message", sent)
            if (!isGroup) members.forEach { other -> privateChat(userId, other, sent); privateChat(other, userId, sent) }
            reply(webSocket, "new_message", sent)
            members.forEach { other ->
                val correspondent = if (isGroup) to else userId.toString()
                val received = sent.deepCopy().apply {
                    addProperty("direction", 0)
                    addProperty("isRead", false)
                    addProperty("correspondent", correspondent)
                    addProperty("chatId", correspondent)
                }
                store("user:$other", "user_message", received)
                val out = JsonObject().apply { addProperty("action", "new_message"); add("data", received) }.toString()
                synchronized(lock) { sockets[other]?.toList() }?.forEach { it.send(out) }
            }
        }

        /** [owner]'s private chat card with [other], made by the first message between them. */
        private fun privateChat(owner: Long, other: Long, message: JsonObject) {
            if (rows("user:$owner", "user_chat_card").any { it.get("id")?.asString == "$other" }) return
            val event = users.first { it.get("id").asLong == userId }.get("event").asLong
            val person = rows("event:$event", "visitor").firstOrNull { it.get("id").asLong == other }
            val name = person?.let { p -> listOf("firstName", "lastName").mapNotNull { p.get(it)?.asString }.joinToString(" ").ifEmpty { p.get("company")?.asString } }
            store("user:$owner", "user_chat_card", obj("id" to "$other", "name" to name, "cardTime" to message.get("createtime").asLong * 1000,
                "userId" to "$other", "correspondent" to "$other", "isGroup" to false, "message" to message.get("message")?.asString))
        }

        /** Group chat changes (create, rename, add users, roles): stored on the chat card and echoed. */
        private fun group(webSocket: WebSocket, action: String, data: JsonObject) {
            when (action) {
                "create_group_chat" -> {
                    val chat = "g${tick()}"
                    val users = data.getAsJsonArray("users")?.map { it.asJsonObject.get("id").asLong }.orEmpty() + userId
                    users.distinct().forEach { member ->
                        store("user:$member", "user_chat_card", obj("id" to chat, "name" to data.get("name")?.asString, "isGroup" to true, "owner" to userId, "userCnt" to users.size))
                        users.forEach { store("user:$member", "user_group_chat_account", obj("correspondentId" to chat, "id" to it)) }
                    }
                    data.addProperty("chat", chat)
                }
                "set_group_chat_name" -> update(mine, "user_chat_card", data.get("chat").asString) { it.add("name", data.get("name")) }
                "add_chat_users" -> data.getAsJsonArray("users")?.forEach {
                    store(mine, "user_group_chat_account", obj("correspondentId" to data.get("chat").asString, "id" to it.asJsonObject.get("id").asLong))
                }
                else -> {
                    // a participant's role in the chat (admin, moderator, read-only, user, kicked)
                    val chat = data.get("chat")?.asString
                    val account = data.get("account")?.asLong
                    if (chat != null && account != null) users.forEach { member ->
                        update("user:${member.get("id").asLong}", "user_group_chat_account", "$chat/$account") { row ->
                            row.add("role", data.get("role"))
                        }
                    }
                }
            }
            reply(webSocket, action, data)
        }
    }

    companion object {
        /** Runs the stand-in until the process is stopped; prints its addresses. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = EventServer(args.firstOrNull()?.let { File(it) } ?: File("stubs/server/seed.json"))
            println("api_url=" + server.start())
            println("socket_url=" + server.socketUrl)
            println("ip_url=" + server.ipUrl)
            Thread.currentThread().join()
        }
    }
}
