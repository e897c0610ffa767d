// Stands in for the app's cloud API (accounts, verification codes, tokens, server base urls, user
// info, reports, the account's devices): a plain HTTP server on 127.0.0.1 that keeps what the app creates and answers from
// it with the API's reply shape {code, message, data} (code 1000 = ok). The app reaches it when the
// system property yrcx.api.baseurl holds the url that start() returns.
// It also stands in for the IoT core: the users' MQTT endpoint, register codes, and devices registering over the broker.
package com.mivizo.cloud.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

object CloudStandInServer {

    const val BASE_URL_SETTING = "yrcx.api.baseurl"

    class Account(
        val account: String,
        var passwordMd5: String,
        val country: String,
        val uid: String = UUID.randomUUID().toString().replace("-", "").take(16),
        var nickname: String = "",
        var deleteStatus: Int = 0
    )

    private const val TOKEN_SECONDS = 7 * 24 * 3600

    /** How far a request's signed time (header timestamp, seconds) may be from the server's clock. */
    private const val CLOCK_SKEW_SECONDS = 600

    val accounts = ConcurrentHashMap<String, Account>()

    /** Codes sent ("e-mailed") per "type:account", type register / reset / auth. */
    val codes = ConcurrentHashMap<String, String>()
    private val verified = ConcurrentHashMap.newKeySet<String>()

    /** api token → uid, refresh token → uid. */
    val tokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** Devices bound to each account (uuid → device fields as the API gives them). */
    val devices = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()

    /** Warranty state per account: exist_order, last_bind_time (seconds). */
    val warranties = ConcurrentHashMap<String, Map<String, Any>>()

    /** Answers to device-share invites: share_id → accept / reject. */
    val shareReplies = ConcurrentHashMap<String, String>()

    /** The feedback catalogue (id, name) that feedback/type and feedback/product list. */
    val feedbackTypes: MutableList<Map<String, Any>> = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any>>(
        mapOf("id" to 1, "name" to "Pairing"), mapOf("id" to 2, "name" to "Doorbell light"), mapOf("id" to 3, "name" to "Other")))
    val feedbackProducts: MutableList<Map<String, Any>> = java.util.Collections.synchronizedList(mutableListOf<Map<String, Any>>(
        mapOf("id" to 1, "name" to "Doorbell"), mapOf("id" to 2, "name" to "Camera")))

    /** Feedback sent (account, type_id, product_id, email, content, image). */
    val feedbacks: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    /** IoT core: register codes handed out (code → account), and the IoT devices registered with one (id → fields, tags). */
    val registerCodes = ConcurrentHashMap<String, String>()
    val iotDevices = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** The system property that names the MQTT broker's url (tcp://127.0.0.1:port), the users' and devices' endpoint. */
    const val BROKER_SETTING = "yrcx.mqtt.broker"
    private var iotCoreMqtt: MqttClient? = null

    /** Every request seen, as "METHOD path". */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private var server: HttpServer? = null
    private val gson = Gson()

    val baseUrl: String
        get() = "http://127.0.0.1:${server?.address?.port}/"

    /** Starts once (on a free port) and points the app at it; returns the base url. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/") { exchange -> handle(exchange) }
                start()
            }
        }
        System.setProperty(BASE_URL_SETTING, baseUrl)
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** An account as if registered earlier. */
    @JvmStatic
    fun addAccount(account: String, password: String, country: String = "1", deleteStatus: Int = 0): Account =
        Account(account, md5(password), country, deleteStatus = deleteStatus).also { accounts[account] = it }

    /** A device as if bound to the account earlier; a device with the same uuid is replaced. */
    @JvmStatic
    fun addDevice(account: String, device: Map<String, Any?>) {
        devices.getOrPut(account) { java.util.Collections.synchronizedMap(LinkedHashMap()) }[device["uuid"].toString()] =
            device.toMutableMap()
    }

    /** A signed-in session of an account as account/login gives it (api_token, uid, refresh_token ...). */
    @JvmStatic
    fun signIn(account: String): Map<String, Any?> = session(accounts.getValue(account))

    fun lastCode(type: String, account: String): String? = codes["$type:$account"]

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            requests.add("${exchange.requestMethod} $path")
            val query = parseQuery(exchange.requestURI.rawQuery)
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val json = if (body.isNotBlank()) try {
                JsonParser.parseString(body).asJsonObject
            } catch (e: Exception) {
                JsonObject()
            } else JsonObject()
            val token = exchange.requestHeaders.getFirst("api-token")
                ?: exchange.requestHeaders.getFirst("Authorization")?.substringAfter('@')
            val stamp = exchange.requestHeaders.getFirst("timestamp")?.toLongOrNull()
            val reply = if (stamp != null && Math.abs(stamp - System.currentTimeMillis() / 1000) > CLOCK_SKEW_SECONDS) {
                fail(1004, "timestamp invalid")
            } else route(path, query, json, token)
            if (reply == null) {
                send(exchange, 404, mapOf("code" to 404, "message" to "not found: $path", "data" to null))
            } else {
                send(exchange, 200, reply)
            }
        } catch (e: Exception) {
            send(exchange, 500, mapOf("code" to 500, "message" to e.toString(), "data" to null))
        }
    }

    private fun send(exchange: HttpExchange, status: Int, reply: Any) {
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun ok(data: Any? = null) = mapOf("code" to 1000, "message" to "ok", "data" to data)

    private fun fail(code: Int, message: String, data: Any? = null) = mapOf("code" to code, "message" to message, "data" to data)

    private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun sendCode(type: String, account: String): Map<String, Any?> {
        codes["$type:$account"] = "%06d".format(Random.nextInt(0, 1_000_000))
        verified.remove("$type:$account")
        return ok()
    }

    private fun checkCode(type: String, account: String, code: String): Boolean =
        code.isNotEmpty() && codes["$type:$account"] == code

    private fun session(user: Account): Map<String, Any?> {
        val apiToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        tokens[apiToken] = user.uid
        refreshTokens[refreshToken] = user.uid
        return mapOf(
            "api_token" to apiToken,
            "uid" to user.uid,
            "refresh_token" to refreshToken,
            "expire_time" to TOKEN_SECONDS,
            "isdebug" to 0,
            "register_country" to user.country,
            "delete_status" to user.deleteStatus,
            "country" to user.country,
            "account" to user.account,
            "residue_degree" to 5
        )
    }

    private fun userOf(token: String?): Account? {
        val uid = tokens[token ?: return null] ?: return null
        return accounts.values.firstOrNull { it.uid == uid }
    }

    private fun route(path: String, query: Map<String, String>, json: JsonObject, token: String?): Any? {
        val base = baseUrl.trimEnd('/')
        return when {
            path.endsWith("account/get-baseurl") -> {
                val exists = accounts.containsKey(query["account"].orEmpty())
                // ws: the cameras' device channel (CameraSocketStandIn); p2p: the P2P server as host:port.
                ok(mapOf(
                    "web" to base, "web_v3" to base, "p2p" to base.substringAfter("//"), "s3" to base, "region" to "us",
                    "ss" to base, "exist" to if (exists) 1 else 0, "mq" to "", "ms" to "",
                    "ws" to CameraSocketStandIn.start().trimEnd('/'), "dc" to base, "hdns" to ""
                ))
            }
            path.endsWith("account/login") -> {
                val user = accounts[json.str("account")] ?: return fail(1055, "account not registered")
                if (user.passwordMd5 != json.str("password")) fail(1053, "wrong password", mapOf("residue_degree" to 4))
                else ok(session(user))
            }
            path.endsWith("account/send-register-code") -> {
                if (accounts.containsKey(json.str("account"))) fail(1054, "account already registered")
                else sendCode("register", json.str("account"))
            }
            path.endsWith("account/verify-register-code") -> verify("register", json)
            path.endsWith("account/register") -> {
                val account = json.str("account")
                if (accounts.containsKey(account)) return fail(1054, "account already registered")
                if (!checkCode("register", account, json.str("code"))) return fail(1051, "wrong code")
                val user = Account(account, json.str("password"), json.str("country").ifEmpty { "1" })
                accounts[account] = user
                codes.remove("register:$account")
                ok(session(user))
            }
            path.endsWith("account/send-reset-code") -> {
                if (!accounts.containsKey(json.str("account"))) fail(1055, "account not registered")
                else sendCode("reset", json.str("account"))
            }
            path.endsWith("account/verify-reset-code") -> verify("reset", json)
            path.endsWith("account/reset") -> {
                val user = accounts[json.str("account")] ?: return fail(1055, "account not registered")
                if (!checkCode("reset", user.account, json.str("code"))) return fail(1051, "wrong code")
                user.passwordMd5 = json.str("password")
                codes.remove("reset:${user.account}")
                ok()
            }
            path.endsWith("account/send-auth-code") -> {
                if (!accounts.containsKey(json.str("account"))) fail(1055, "account not registered")
                else sendCode("auth", json.str("account"))
            }
            path.endsWith("account/login-auth") -> {
                val user = accounts[json.str("account")] ?: return fail(1055, "account not registered")
                if (!checkCode("auth", user.account, json.str("code"))) return fail(1051, "wrong code")
                codes.remove("auth:${user.account}")
                ok(session(user))
            }
            path.endsWith("user/refresh") -> {
                val uid = refreshTokens.remove(query["refresh_token"].orEmpty()) ?: return fail(1006, "refresh token invalid")
                val user = accounts.values.firstOrNull { it.uid == uid } ?: return fail(1006, "refresh token invalid")
                ok(session(user))
            }
            path.endsWith("time/global") -> ok(mapOf("time" to System.currentTimeMillis() / 1000))
            path.endsWith("user/cancel-deleting") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                user.deleteStatus = 0
                ok()
            }
            path.endsWith("user/read") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                ok(mapOf("uid" to user.uid, "account" to user.account, "nickname" to user.nickname, "country" to user.country, "isdebug" to 0))
            }
            path.endsWith("user/update") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                user.nickname = json.str("nickname").ifEmpty { user.nickname }
                ok()
            }
            path.endsWith("device/list") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                // Gateways (hubs) are listed apart, by device/level-list.
                val list = devices[user.account]?.values?.filterNot(::isGateway).orEmpty()
                val page = query["page"]?.toIntOrNull() ?: 1
                val perPage = query["per_page"]?.toIntOrNull() ?: 20
                val from = ((page - 1) * perPage).coerceIn(0, list.size)
                ok(mapOf("page" to page, "per_page" to perPage, "total" to list.size,
                    "data" to list.subList(from, (from + perPage).coerceAtMost(list.size))))
            }
            path.endsWith("device/info") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                devices[user.account]?.get(query["uuid"].orEmpty())?.let { ok(it) } ?: fail(1001, "device not found")
            }
            path.endsWith("cloud/pack-list") -> {
                userOf(token) ?: return fail(1006, "token invalid")
                ok(emptyList<Any>())
            }
            path.endsWith("user/put") || path.endsWith("message/active-status") -> ok()
            path.endsWith("report/exception") -> ok()
            path.endsWith("app/log/report") -> mapOf("errcode" to 1000, "message" to "ok")
            path.endsWith("webrtc/video-call") -> userOf(token)?.let {
                ok(mapOf("session_id" to "session-" + json.str("device_id"), "expired" to System.currentTimeMillis() / 1000 + 3600,
                    "user_ices" to listOf(mapOf("iceurl" to "stun:127.0.0.1:3478"))))
            } ?: fail(1006, "token invalid")
            path.endsWith("webrtc/refresh-session") -> ok(mapOf("expired" to System.currentTimeMillis() / 1000 + 3600))
            path.endsWith("user/third-uid") -> accounts[query["account"].orEmpty()]
                ?.let { ok(mapOf("uid" to it.uid, "account" to it.account)) } ?: fail(1055, "account not registered")
            path.endsWith("user/third-account") -> accounts.values.firstOrNull { it.uid == query["uid"] }
                ?.let { ok(mapOf("uid" to it.uid, "account" to it.account)) } ?: fail(1055, "account not registered")
            path.endsWith("dnsResolution") -> ok(mapOf("ip" to "127.0.0.1", "ttl" to 600))
            path.endsWith("user/warranty/exist") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                ok(warranties[user.account] ?: mapOf("exist_order" to false, "last_bind_time" to 0))
            }
            path.endsWith("device/level-list") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                ok(devices[user.account]?.values?.filter(::isGateway).orEmpty())
            }
            path.endsWith("device/gateway-child-list") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                ok(children(user.account, query["uuid"].orEmpty()))
            }
            path.endsWith("device/check-child") -> {
                // type 3: a sub-device has joined the gateway (uuid names it); 0: none yet.
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val child = children(user.account, query["uuid"].orEmpty()).firstOrNull()
                ok(if (child == null) mapOf("type" to 0) else mapOf("type" to 3, "uuid" to child["uuid"]))
            }
            // A gateway is removed as any device is.
            path.endsWith("device/delete") || path.endsWith("device/del-gateway") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                devices[user.account]?.remove(json.str("uuid")) ?: return fail(1001, "device not found")
                ok()
            }
            path.endsWith("device/update") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val device = devices[user.account]?.get(json.str("uuid")) ?: return fail(1001, "device not found")
                json.entrySet().filter { it.key != "uuid" }.forEach { device[it.key] = if (it.value.isJsonPrimitive) it.value.asString else it.value.toString() }
                ok()
            }
            path.endsWith("device/upgrade-status") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                devices[user.account]?.get(query["uuid"].orEmpty()) ?: return fail(1001, "device not found")
                ok(mapOf("type" to 0))
            }
            path.endsWith("cloud/pack-info") -> {
                userOf(token) ?: return fail(1006, "token invalid")
                ok(mapOf("uuid" to query["uuid"].orEmpty(), "end_time" to 0, "status" to 0, "is_event" to 0, "zone" to 0))
            }
            path.endsWith("device/share/feedback") -> {
                userOf(token) ?: return fail(1006, "token invalid")
                shareReplies[json.str("share_id")] = json.str("status")
                ok()
            }
            path.endsWith("event/all-list") -> {
                // A camera's events ride on its device record ("events": device_time, type, ai_types).
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val from = query["start_time"]?.toLongOrNull() ?: 0L
                val to = query["end_time"]?.toLongOrNull() ?: Long.MAX_VALUE
                ok((devices[user.account]?.get(query["uuid"].orEmpty())?.get("events") as? List<*>).orEmpty()
                    .filter { ((it as Map<*, *>)["device_time"] as Number).toLong() in from until to })
            }
            path.endsWith("quick/list") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                ok(devices[user.account]?.get(query["uuid"].orEmpty())?.get("quick_list") ?: emptyList<Any>())
            }
            path.endsWith("quick/notice") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val device = devices[user.account]?.get(json.str("uuid")) ?: return fail(1001, "device not found")
                device["quick_notice"] = json.str("sort")
                ok()
            }
            path.endsWith("access/check") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val device = devices[user.account]?.get(query["uuid"].orEmpty()) ?: return fail(1001, "device not found")
                ok(mapOf("status" to (device["call_status"] ?: 1), "nickname" to device["call_nickname"],
                    "expirationtime" to System.currentTimeMillis() / 1000 + 60))
            }
            path.endsWith("access/status") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val device = devices[user.account]?.get(json.str("uuid")) ?: return fail(1001, "device not found")
                device.putIfAbsent("call_nickname", user.nickname.ifEmpty { user.account })
                ok(mapOf("status" to device.getOrPut("call_status") { json.str("status").toInt() }, "nickname" to device["call_nickname"]))
            }
            path.endsWith("cloud/video-list") -> {
                // A camera's cloud clips ride on its device record ("cloud_videos": filedate yyyyMMdd -> s, l, e as fileinfo lists them).
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val device = devices[user.account]?.get(query["uuid"].orEmpty()) ?: return fail(1001, "device not found")
                ok(mapOf("filedate" to query["filedate"], "filetype" to "mp4", "file_prefix" to "", "storage" to 7,
                    "fileinfo" to ((device["cloud_videos"] as? Map<*, *>)?.get(query["filedate"]) ?: emptyList<Any>())))
            }
            path.endsWith("cloud/pre-sign-url") -> {
                userOf(token) ?: return fail(1006, "token invalid")
                ok(mapOf("url" to "$base/cloud/clip?uuid=${query["uuid"].orEmpty()}&time=${query["time"].orEmpty()}"))
            }
            // The clip file itself (the stand-in camera's clips are plain): its uuid and start time.
            path.endsWith("cloud/clip") -> mapOf("uuid" to query["uuid"], "time" to query["time"])
            // P2P playback: a camera's cloud pack (none: unpaid) and its events of a time span.
            path.endsWith("cloud/storage-info") -> {
                // The pack rides on the device record ("cloud_storage": end_time, file_time, is_event, level, status).
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val device = devices[user.account]?.get(query["uuid"].orEmpty()) ?: return fail(1001, "device not found")
                device["cloud_storage"]?.let { ok(it) } ?: fail(1212, "no cloud pack")
            }
            path.endsWith("event/list") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val from = query["start_time"]?.toLongOrNull() ?: 0L
                val to = query["end_time"]?.toLongOrNull() ?: Long.MAX_VALUE
                val events = (devices[user.account]?.get(query["uuid"].orEmpty())?.get("events") as? List<*>).orEmpty()
                    .map { it as Map<*, *> }.filter { (it["device_time"] as Number).toLong() in from until to }
                    .sortedBy { (it["device_time"] as Number).toLong() }
                ok((if (query["order"].equals("DESC", true)) events.reversed() else events).take(query["rows"]?.toIntOrNull() ?: events.size))
            }
            // yrxipc: doorbell pairing help (feedback) and the gateway's bind state
            path.endsWith("feedback/type") -> userOf(token)?.let { ok(feedbackTypes.toList()) } ?: fail(1006, "token invalid")
            path.endsWith("feedback/product") -> userOf(token)?.let { ok(feedbackProducts.toList()) } ?: fail(1006, "token invalid")
            path.endsWith("feedback/check") -> userOf(token)?.let { ok() } ?: fail(1006, "token invalid")
            path.endsWith("feedback/create") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val typeId = json.str("type_id").toIntOrNull()
                when {
                    !json.str("email").matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> fail(1005, "email format error")
                    json.str("content").isBlank() -> fail(1002, "content is empty")
                    feedbackTypes.none { it["id"] == typeId } -> fail(1002, "unknown feedback type")
                    else -> {
                        feedbacks.add(mapOf("account" to user.account, "type_id" to typeId, "product_id" to json.str("product_id").toIntOrNull(),
                            "email" to json.str("email"), "content" to json.str("content"), "image" to json.str("image")))
                        ok()
                    }
                }
            }
            path.endsWith("device/bind-status") -> {
                // type 1: bound to this account; 2: bound to another (data names it); 0: not bound yet.
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val uuid = query["uuid"].orEmpty()
                val owner = devices.entries.firstOrNull { it.value.containsKey(uuid) }
                when (owner?.key) {
                    null -> ok(mapOf("type" to 0, "msg" to "not bound"))
                    user.account -> ok(mapOf("type" to 1, "msg" to "bound"))
                    else -> ok(mapOf("type" to 2, "msg" to "bound to another account", "data" to mapOf("account" to owner.key,
                        "product_model" to owner.value[uuid]?.get("type"), "product_name" to owner.value[uuid]?.get("name"))))
                }
            }
            // IoT core (yriotcore, xconfignet; its replies take code 2000): the user's MQTT endpoint, register codes and their results, device tags.
            path.endsWith("user/mqtt_endpoint") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val broker = System.getProperty(BROKER_SETTING) ?: return fail(1001, "no MQTT broker")
                iot(mapOf("keepAlive" to 60, "mqttEndpoint" to broker, "retryDelay" to "5", "clientId" to "app-${user.uid}"))
            }
            path.endsWith("user/register_code") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                listenForDevices()
                iot(mapOf("expired" to 600, "registerCode" to "%08d".format(Random.nextInt(100_000_000)).also { registerCodes[it] = user.account }))
            }
            path.endsWith("user/last_register_result") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                iot(iotDevices.values.filter { it["account"] == user.account }.map {
                    mapOf("deviceId" to it["deviceId"], "lastCode" to 2000, "registerCode" to it["registerCode"], "updateAt" to it["updateAt"])
                })
            }
            path.endsWith("user/device/tag") -> {
                val user = userOf(token) ?: return fail(1006, "token invalid")
                val device = iotDevices[json.str("deviceId")]?.takeIf { it["account"] == user.account } ?: return fail(1001, "device not found")
                @Suppress("UNCHECKED_CAST")
                (device["tags"] as MutableMap<String, Any?>).putAll(gson.fromJson(json.get("data"), Map::class.java) as Map<String, Any?>)
                iot()
            }
            path.endsWith("user/update_devices") -> userOf(token)?.let { iot() } ?: fail(1006, "token invalid")
            else -> null
        }
    }

    private fun isGateway(device: Map<String, Any?>) = device["type"].toString().contains("HUB", true)

    /** The account's devices bound under the gateway (their "puuid"). */
    private fun children(account: String, gateway: String) =
        devices[account]?.values?.filter { (it["puuid"]?.toString().orEmpty()) == gateway }.orEmpty()

    private fun iot(data: Any? = null) = mapOf("code" to 2000, "message" to "ok", "data" to data)

    /**
     * The IoT core on the broker: a device that registers on icv1/dev/<model>/<id>/register with a register code
     * handed out is bound to the code's account, and that user's app hears of it on icv1/user/<uid>.
     */
    @Synchronized
    private fun listenForDevices() {
        if (iotCoreMqtt != null) return
        val broker = System.getProperty(BROKER_SETTING) ?: return
        iotCoreMqtt = MqttClient(broker, "iot-core-standin", MemoryPersistence()).apply {
            connect()
            subscribe("icv1/dev/+/+/register") { topic, message ->
                val (model, deviceId) = topic.split('/').let { it[2] to it[3] }
                val code = JsonParser.parseString(String(message.payload)).asJsonObject.str("register_code")
                val user = registerCodes.remove(code)?.let { accounts[it] } ?: return@subscribe
                val now = System.currentTimeMillis() / 1000
                iotDevices[deviceId] = mutableMapOf("deviceId" to deviceId, "modelId" to model, "account" to user.account,
                    "registerCode" to code, "online" to true, "updateAt" to now, "tags" to mutableMapOf<String, Any?>())
                publish("icv1/user/${user.uid}", gson.toJson(mapOf("timestamp" to now, "type" to "register_device_update",
                    "data" to mapOf("code" to 2000, "device_id" to deviceId))).toByteArray(), 1, false)
            }
        }
    }

    private fun verify(type: String, json: JsonObject): Map<String, Any?> {
        val account = json.str("account")
        return if (checkCode(type, account, json.str("code"))) {
            verified.add("$type:$account")
            ok()
        } else fail(1051, "wrong code")
    }
}
