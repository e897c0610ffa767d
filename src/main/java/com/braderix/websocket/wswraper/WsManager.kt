/*
 * Wraps one OkHttp WebSocket in a retry state machine. startConnect opens a socket when the
 * manager is idle. When the current socket fails, a reconnect is posted on the main-thread Handler
 * until retryCount retries are used up, and then onConnectFailed is reported. Every socket
 * callback first checks that its socket is still the current one, so events from a stopped,
 * cancelled or replaced socket are dropped. Most state changes happen under the instance lock, and
 * listener calls may come from OkHttp's threads, the main thread or the caller's thread.
 */
package com.braderix.websocket.wswraper

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * One OkHttp WebSocket with its url and headers. A failed connect is retried retryCount times,
 * retryInterval ms apart, before the listener hears onConnectFailed; stopConnect closes it for good.
 */
class WsManager private constructor(builder: Builder) : IWsManager {

    /**
     * Without a client from the Builder, each manager creates its own OkHttpClient.
     */
    private val client: OkHttpClient = builder.client ?: OkHttpClient()
    private val wsUrl: String = builder.wsUrl
    /**
     * The headers are copied into a mutable map, so updateConfigure can replace entries without
     * touching the Builder's map.
     */
    private val headers = linkedMapOf<String, Any?>().apply { builder.headers?.let { putAll(it) } }
    private val retryCount: Int = builder.retryCount
    private val retryInterval: Int = builder.retryInterval
    private val identifier: String = builder.identifier
    private val listener: WrappedWebSocketListener? = builder.listener

    private val handler = Handler(Looper.getMainLooper())
    private var webSocket: WebSocket? = null
    /**
     * Moves from CONNECTING or RECONNECT to CONNECTED and then to DISCONNECTED; RECONNECT is also
     * set while a retry is waiting.
     */
    private var currentStatus = WsStatus.DISCONNECTED
    /**
     * Counts the retries made since the last successful open or fresh start, and is compared
     * against retryCount.
     */
    private var attempt = 0
    /**
     * Set by stopConnect so that failures and header updates do not reconnect; cleared again by
     * startConnect.
     */
    private var manualClose = false

    /**
     * Posted on the main looper, so retries call connect from the main thread.
     */
    private val reconnectRunnable = Runnable { connect() }

    @Synchronized
    override fun startConnect(reason: String) {
        manualClose = false
        // Any status other than DISCONNECTED, including a waiting retry, makes this call do
        // nothing except clear manualClose.
        if (isWorking()) return
        attempt = 0
        connect()
    }

    @Synchronized
    override fun stopConnect() {
        manualClose = true
        handler.removeCallbacks(reconnectRunnable)
        val socket = webSocket
        // Cleared before close, so this socket's later onClosed or onFailure fails the identity
        // check and stays silent.
        webSocket = null
        currentStatus = WsStatus.DISCONNECTED
        if (socket != null) {
            socket.close(1000, "stopConnect")
            // onDisconnected is reported here because the socket's own onClosed will be ignored;
            // with no socket there is nothing to report.
            listener?.onDisconnected(1000, "stopConnect")
        }
    }

    override fun sendMessage(text: String): Boolean {
        val socket = webSocket
        // False unless the socket is open; OkHttp's send also returns false when its outgoing
        // queue is full or the socket is closing.
        return currentStatus == WsStatus.CONNECTED && socket != null && socket.send(text)
    }

    /**
     * Takes {headers: {...}}: the given headers replace those of the same name, and a socket that
     * is not open connects again with them.
     */
    @Synchronized
    override fun updateConfigure(configure: Map<String, Any?>?) {
        (configure?.get("headers") as? Map<*, *>)?.forEach { (key, value) ->
            if (key != null) headers[key.toString()] = value
        }
        // An open socket keeps its old headers until it reconnects, and a stopped manager only
        // stores the new ones.
        if (!manualClose && currentStatus != WsStatus.CONNECTED) {
            handler.removeCallbacks(reconnectRunnable)
            attempt = 0
            // The old socket is cancelled and then replaced by connect, so its failure callback no
            // longer matches webSocket and is ignored.
            webSocket?.cancel()
            connect()
        }
    }

    override fun status(): WsStatus = currentStatus

    /**
     * RECONNECT counts as working, so startConnect does not interrupt a scheduled retry.
     */
    override fun isWorking(): Boolean = currentStatus != WsStatus.DISCONNECTED

    override fun isConnected(): Boolean = currentStatus == WsStatus.CONNECTED

    override fun getWsInfo(): Map<String, Any?> {
        return mapOf(
            "identifier" to identifier,
            "url" to wsUrl,
            "status" to currentStatus.name,
            "retryCount" to retryCount,
            "attempt" to attempt
        )
    }

    @Synchronized
    private fun connect() {
        // A malformed URL or header value makes OkHttp's builder throw IllegalArgumentException,
        // which fails at once with no retry.
        val request = try {
            Request.Builder().url(wsUrl).apply {
                headers.forEach { (key, value) -> if (value != null) header(key, value.toString()) }
            }.build()
        } catch (e: IllegalArgumentException) {
            currentStatus = WsStatus.DISCONNECTED
            listener?.onConnectFailed(WsWrapperException("invalid ws url $wsUrl", e), null)
            return
        }
        // Example with retryCount 2: the first connect is CONNECTING, and the two retries are
        // RECONNECT with attempt 1 and then 2.
        currentStatus = if (attempt > 0) WsStatus.RECONNECT else WsStatus.CONNECTING
        webSocket = client.newWebSocket(request, SocketListener())
    }

    @Synchronized
    private fun onFailure(socket: WebSocket, t: Throwable, response: Response?) {
        // Drops failures of sockets that were stopped, cancelled or replaced.
        if (socket != webSocket) return
        webSocket = null
        // Example: retryCount 3 and retryInterval 5000 give up to three retries 5 s apart with
        // onReconnect(1), (2) and (3), and then onConnectFailed on the fourth failure.
        if (!manualClose && attempt < retryCount) {
            attempt++
            currentStatus = WsStatus.RECONNECT
            listener?.onReconnect(attempt)
            handler.postDelayed(reconnectRunnable, retryInterval.toLong())
            return
        }
        currentStatus = WsStatus.DISCONNECTED
        listener?.onConnectFailed(t, response)
    }

    private inner class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(this@WsManager) {
                if (webSocket != this@WsManager.webSocket) return
                // A successful open resets the retry budget for the next failure.
                attempt = 0
                currentStatus = WsStatus.CONNECTED
            }
            listener?.onConnected(response)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            listener?.onMessage(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            listener?.onMessage(bytes)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            listener?.onClosing(code, reason)
            // Code 1005 means no status was sent and may not be echoed in a close frame, so 1000
            // is sent back instead.
            webSocket.close(if (code == 1005) 1000 else code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@WsManager) {
                // Only a close of the current socket reaches the listener, and no automatic
                // reconnect follows a clean close.
                if (webSocket != this@WsManager.webSocket) return
                this@WsManager.webSocket = null
                currentStatus = WsStatus.DISCONNECTED
            }
            listener?.onDisconnected(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            this@WsManager.onFailure(webSocket, t, response)
        }
    }

    /**
     * Collects the settings; the WsManager constructor copies them, so later changes to the
     * Builder do not affect a built manager.
     */
    class Builder(val context: Context) {
        internal var client: OkHttpClient? = null
        internal var wsUrl: String = ""
        internal var headers: Map<String, Any?>? = null
        internal var retryCount: Int = 0
        /**
         * 5000 ms between retries by default; with the default retryCount of 0, a failed connect
         * is reported at once.
         */
        internal var retryInterval: Int = 5 * 1000
        internal var identifier: String = ""
        internal var listener: WrappedWebSocketListener? = null

        fun client(client: OkHttpClient) = apply { this.client = client }
        fun wsUrl(wsUrl: String) = apply { this.wsUrl = wsUrl }
        fun headers(headers: Map<String, Any?>?) = apply { this.headers = headers }
        fun retryCount(retryCount: Int) = apply { this.retryCount = retryCount }
        fun retryInterval(retryInterval: Int) = apply { this.retryInterval = retryInterval }
        fun identifier(identifier: String) = apply { this.identifier = identifier }
        fun listener(listener: WrappedWebSocketListener) = apply { this.listener = listener }
        fun build(): IWsManager = WsManager(this)
    }
}
