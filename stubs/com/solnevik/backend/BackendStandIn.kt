// Stand-in for the app's server, which is not part of this repository. It answers every path of
// widget/http/ApiService.kt (and the two WeChat OAuth calls) on this machine, in the shapes of the
// app's bean classes, and keeps in memory what the app sends. It is not the real server.
package com.solnevik.backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * A local HTTP server for the app: [start] it, point the settings `tomo.api.base` and
 * `tomo.wechat.base` at it ([useAsAppServer] does both), [stop] it when done.
 *
 * Every app path answers `{"status":200,"msg":"ok","data":...}`; a failed check answers another
 * status with a msg, and a path it does not know status 404. A request without a known bearer token gets HTTP 401, except the login path.
 * WeChat OAuth is answered under `/wx/sns/...`. Uploads go to `/upload/<name>` (any body) and are
 * served back from `/files/<name>`.
 *
 * @param port the port to listen on; 0 (the default, or the setting `tomo.backend.port`) picks a
 * free one
 */
class BackendStandIn(private val port: Int = Integer.getInteger(PROP_PORT, 0)) {

    /** One request as received, for checks. */
    data class Received(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String)

    /** Everything received so far, oldest first. */
    val received = CopyOnWriteArrayList<Received>()

    private val gson = Gson()
    private val state = State()
    private var server: HttpServer? = null

    /** The base URL while running ("http://127.0.0.1:PORT/"). */
    var baseUrl: String = ""
        private set

    /**
     * Starts listening on 127.0.0.1 and returns the base URL.
     */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (t: Throwable) {
                runCatching { send(exchange, 500, """{"status":500,"msg":"${t.javaClass.simpleName}"}""") }
            } finally {
                exchange.close()
            }
        }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        return baseUrl
    }

    /** Stops the server; state is kept until the object is dropped. */
    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * Sets the app's settings so that its requests and the WeChat calls come here.
     */
    fun useAsAppServer(): BackendStandIn {
        if (server == null) start()
        System.setProperty("tomo.api.base", baseUrl)
        System.setProperty("tomo.wechat.base", baseUrl + "wx/")
        System.setProperty("tomo.upload.base", baseUrl) // the COS stand-in stores uploads here
        return this
    }

    // ---------------------------------------------------------------- plumbing

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = parseQuery(ex.requestURI.rawQuery)
        val bodyBytes = ex.requestBody.readBytes()
        val headers = ex.requestHeaders.mapValues { it.value.joinToString(",") }
        received += Received(ex.requestMethod, path, query, headers, String(bodyBytes, Charsets.UTF_8))

        when {
            path.startsWith("/files/") -> {
                val bytes = synchronized(state) { state.files[path.removePrefix("/files/")] }
                return if (bytes == null) send(ex, 404, """{"status":404,"msg":"no such file"}""")
                else send(ex, 200, bytes, "application/octet-stream")
            }
            path.startsWith("/upload/") -> {
                val name = path.removePrefix("/upload/")
                synchronized(state) { state.files[name] = bodyBytes }
                return send(ex, 200, ok(mapOf("url" to baseUrl + "files/" + name)))
            }
            // Any code, even an empty one, gets a token pair and ids built from it, and the appid
            // and secret are not checked. WeChat's own endpoint checks the appid, the secret and
            // the code, accepts each code only once, and answers an errcode with an errmsg instead
            // of tokens when one is wrong.
            path.endsWith("/sns/oauth2/access_token") -> {
                val code = query["code"].orEmpty()
                return send(ex, 200, gson.toJson(mapOf(
                    "access_token" to "wx-at-$code", "expires_in" to 7200, "refresh_token" to "wx-rt-$code",
                    "openid" to "openid-$code", "scope" to "snsapi_userinfo", "unionid" to "union-$code",
                )))
            }
            // The profile is built from the openid query alone, and the access_token is never
            // looked at. WeChat answers userinfo only for a valid access_token issued for that
            // openid.
            path.endsWith("/sns/userinfo") -> {
                val code = query["openid"].orEmpty().removePrefix("openid-")
                return send(ex, 200, gson.toJson(mapOf(
                    "openid" to "openid-$code", "nickname" to "wx-$code", "sex" to 0, "province" to "", "city" to "",
                    "country" to "", "headimgurl" to "", "privilege" to emptyList<String>(), "unionid" to "union-$code",
                )))
            }
        }
        val body: Map<String, Any?> = if (bodyBytes.isEmpty()) emptyMap() else runCatching {
            gson.fromJson<Map<String, Any?>>(String(bodyBytes, Charsets.UTF_8), object : TypeToken<Map<String, Any?>>() {}.type)
        }.getOrDefault(emptyMap())

        val json = synchronized(state) {
            if (path == "/api/user/login") return@synchronized login(body)
            val token = headers.entries.firstOrNull { it.key.equals("Authorization", true) }?.value?.removePrefix("Bearer ")
            val me = token?.let { state.tokens[it] }?.let { state.users[it] }
                ?: return@synchronized null
            route(path, query, body, me)
        }
        if (json == null) send(ex, 401, """{"status":401,"msg":"unauthorized"}""") else send(ex, 200, json)
    }

    private fun send(ex: HttpExchange, code: Int, text: String) = send(ex, code, text.toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { part ->
            val i = part.indexOf('=')
            val k = if (i < 0) part else part.substring(0, i)
            val v = if (i < 0) "" else part.substring(i + 1)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun ok(data: Any?) = gson.toJson(mapOf("status" to SUCCESS, "msg" to "ok", "data" to data))

    private fun fail(status: Int, msg: String) = gson.toJson(mapOf("status" to status, "msg" to msg, "data" to null))

    // ---------------------------------------------------------------- state

    /** A user as the server keeps it (fields of bean User / UserInfo). */
    private class UserRec(val userId: Long, val unionId: String, val token: String) {
        var avatar = ""
        var sex = 0
        var nickname = ""
        var birthday: Map<String, Any?>? = null
        var phone = ""
        var getuiCid = ""
        var firstRegister = true
        var unRegisterTime: String? = null
        var pairId = 0L
        var unBindNotice = false
        val isComplete get() = nickname.isNotEmpty() && sex != 0 && birthday != null
    }

    /** A pairing (bean MatchInfo) with its pet (bean PetInfo / EggStatus). */
    private class Pair(val pairId: Long, val userA: Long, val userB: Long, val createAt: Long) {
        var pet: MutableMap<String, Any?>? = null
        var egg: MutableMap<String, Any?>? = null
        val growLogs = mutableListOf<Map<String, Any?>>()
    }

    private class State {
        val ids = AtomicLong(1000)
        val users = HashMap<Long, UserRec>()
        val tokens = HashMap<String, Long>()
        val pairs = HashMap<Long, Pair>()
        val diary = mutableListOf<MutableMap<String, Any?>>()
        val states = mutableListOf<MutableMap<String, Any?>>()
        val reportLikes = HashMap<Int, Int>()
        val reportsRead = HashSet<Int>()
        val files = HashMap<String, ByteArray>()
        var nextUserId = 10_000_001L
    }

    // ---------------------------------------------------------------- endpoints

    private fun login(body: Map<String, Any?>): String {
        val unionId = body["unionId"]?.toString().orEmpty()
        if (unionId.isEmpty()) return fail(400, "unionId missing")
        val user = state.users.values.firstOrNull { it.unionId == unionId } ?: run {
            val id = state.nextUserId++
            UserRec(id, unionId, "token-$id-${System.nanoTime()}").also {
                it.avatar = body["avatar"]?.toString().orEmpty()
                it.phone = body["phone"]?.toString().orEmpty()
                state.users[id] = it
                state.tokens[it.token] = id
            }
        }
        val out = userJson(user)
        user.firstRegister = false
        return ok(out)
    }

    private fun route(path: String, q: Map<String, String>, body: Map<String, Any?>, me: UserRec): String {
        val pair = state.pairs[me.pairId]
        return when (path) {
            "/api/user/info" -> ok(userJson(me))
            "/api/user/update" -> {
                body["avatar"]?.let { me.avatar = it.toString() }
                body["nickname"]?.let { me.nickname = it.toString() }
                body["sex"]?.let { me.sex = (it as? Number)?.toInt() ?: it.toString().toInt() }
                body["getuiCid"]?.let { me.getuiCid = it.toString() }
                (body["birthday"] as? Map<*, *>)?.let { b -> me.birthday = mapOf("date" to b["date"], "isLunar" to (b["isLunar"] ?: false)) }
                ok(userJson(me))
            }
            "/api/user/unregister" -> {
                me.unRegisterTime = now()
                // the pairing ends; the partner is told on their next sign-in
                pair?.let { p -> state.users[if (p.userA == me.userId) p.userB else p.userA]?.apply { pairId = 0L; unBindNotice = true }; me.pairId = 0L }
                ok(true)
            }
            "/api/user/continue" -> { me.unRegisterTime = null; ok(true) }
            "/api/user/abandon" -> ok(true)
            "/api/user/confirmUnBindNotice" -> { me.unBindNotice = false; ok(true) }
            "/api/user/bindQuery" -> {
                val other = q["code"]?.toLongOrNull()?.let { state.users[it] }
                when {
                    other == null -> fail(404, "user not found")
                    other.userId == me.userId -> fail(400, "cannot pair with yourself")
                    other.pairId != 0L -> fail(400, "user already paired")
                    else -> ok(userInfo(other))
                }
            }
            "/api/user/bindConfirm" -> {
                val other = q["code"]?.toLongOrNull()?.let { state.users[it] }
                when {
                    other == null -> fail(404, "user not found")
                    other.userId == me.userId || other.pairId != 0L || me.pairId != 0L -> fail(400, "cannot pair")
                    else -> {
                        val p = Pair(state.ids.incrementAndGet(), me.userId, other.userId, System.currentTimeMillis() / 1000)
                        state.pairs[p.pairId] = p
                        me.pairId = p.pairId
                        other.pairId = p.pairId
                        ok(matchInfo(me))
                    }
                }
            }
            "/api/index/view" -> ok(mapOf(
                "petInfo" to pair?.let { petInfo(it, me) },
                "stateLastId" to (state.states.lastOrNull { it["pairId"] == me.pairId }?.get("id") ?: 0),
                "diaryLastId" to (state.diary.lastOrNull { it["pairId"] == me.pairId }?.get("id") ?: 0),
                "stateLastWord" to (state.states.lastOrNull { it["pairId"] == me.pairId }?.get("word") ?: ""),
            ))
            "/api/tx/token" -> ok(mapOf(
                "StartTime" to System.currentTimeMillis() / 1000, "ExpiredTime" to System.currentTimeMillis() / 1000 + 1800,
                "Credentials" to mapOf("TmpSecretId" to "YOUR_TMP_SECRET_ID", "TmpSecretKey" to "YOUR_TMP_SECRET_KEY", "Token" to "YOUR_SESSION_TOKEN"),
                "uploadUrl" to baseUrl + "upload/",
            ))
            else -> when {
                path.startsWith("/api/pet/") -> pet(path.removePrefix("/api/pet/"), q, body, me, pair)
                path.startsWith("/api/diary/") -> diary(path.removePrefix("/api/diary/"), q, body, me)
                path.startsWith("/api/state/") -> stateCall(path.removePrefix("/api/state/"), q, body, me)
                path.split('/').getOrNull(2) in GAME_AREAS -> game(path.removePrefix("/api/"), q, body, me, pair)
                path.startsWith("/api/pay/") -> game(path.removePrefix("/api/"), q, body, me, pair)
                else -> fail(404, "no such path: $path")
            }
        }
    }

    private fun pet(op: String, q: Map<String, String>, body: Map<String, Any?>, me: UserRec, pair: Pair?): String {
        if (pair == null) return fail(400, "not paired")
        val isA = pair.userA == me.userId
        if (op != "chooseEgg" && pair.pet == null) return fail(400, "no pet yet")
        when (op) {
            "chooseEgg" -> {
                val petId = state.ids.incrementAndGet()
                pair.egg = mutableMapOf(
                    "eggId" to (q["eggId"]?.toIntOrNull() ?: 0), "petId" to petId, "breakTime" to 0, "breakingCountdown" to 0,
                    "drawComplete" to false, "eggPic" to "", "userAClick" to 0, "userBClick" to 0, "userAColor" to null, "userBColor" to null,
                )
                pair.pet = mutableMapOf(
                    "id" to petId, "petType" to 0, "petAvatar" to "", "petCode" to petId, "petName" to "",
                    "userANick" to "", "userBNick" to "", "birthday" to 0L, "constellation" to "", "petStatus" to 1, "growTime" to 0L,
                )
            }
            "clickEgg" -> pair.egg?.let { e -> val k = if (isA) "userAClick" else "userBClick"; e[k] = ((e[k] as Number).toInt() + 1) }
            "drawEgg" -> pair.egg?.let { e ->
                e[if (isA) "userAColor" else "userBColor"] = body["colorSlice"]?.toString() ?: gson.toJson(body)
                e["drawComplete"] = e["userAColor"] != null && e["userBColor"] != null
            }
            // the hatch: an hour's countdown, each knock (of either side) takes ten minutes off it
            "picComplete" -> pair.egg?.let { e ->
                e["eggPic"] = q["pic"].orEmpty(); e["breakTime"] = (System.currentTimeMillis() / 1000).toInt(); pair.pet!!["petStatus"] = 3
            }
            "eggBreak" -> pair.pet!!.apply {
                this["petAvatar"] = q["petAvatar"].orEmpty(); this["petStatus"] = 0; this["growTime"] = System.currentTimeMillis() / 1000
                this["birthday"] = System.currentTimeMillis() / 1000 // seconds, as the app reads them
                pair.growLogs += mapOf("id" to pair.growLogs.size + 1, "createTime" to System.currentTimeMillis() / 1000, "description" to "hatched", "pic" to this["petAvatar"], "title" to "birth")
            }
            "updatePet" -> pair.pet!!.apply {
                this["petName"] = q["petName"].orEmpty()
                this[if (isA) "userANick" else "userBNick"] = q["selfNick"].orEmpty()
                this[if (isA) "userBNick" else "userANick"] = q["otherNick"].orEmpty()
            }
            "detailInfo" -> {}
            else -> return fail(404, "no such path: /api/pet/$op")
        }
        val info = petInfo(pair, me)
        return ok(if (op == "updatePet" || op == "detailInfo") mapOf("petInfo" to info, "growLogs" to pair.growLogs) else mapOf("petInfo" to info))
    }

    private fun diary(op: String, q: Map<String, String>, body: Map<String, Any?>, me: UserRec): String {
        fun record(id: Long?) = state.diary.firstOrNull { (it["id"] as Number).toLong() == id }
        return when (op) {
            "recordCreate" -> {
                val id = state.ids.incrementAndGet()
                // the user's first record ever; the first of its day when that day is today
                val mine = state.diary.filter { it["userId"] == me.userId }
                val date = body["date"]?.toString().orEmpty().take(10)
                val isToday = date == SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()) && mine.none { it["date"].toString().take(10) == date }
                state.diary += (body.toMutableMap() + mapOf("id" to id, "userId" to me.userId, "pairId" to me.pairId, "updateTime" to now(),
                    "comments" to mutableListOf<Map<String, Any?>>())).toMutableMap()
                ok(mapOf("id" to id, "isFirst" to mine.isEmpty(), "isToday" to isToday))
            }
            "recordUpdate" -> record((body["id"] as? Number)?.toLong())?.takeIf { it["userId"] == me.userId }
                ?.let { it.putAll(body - "id"); it["updateTime"] = now(); ok(true) } ?: fail(404, "record not found")
            "recordDelete" -> ok(state.diary.removeIf { (it["id"] as Number).toLong() == q["id"]?.toLong() && it["userId"] == me.userId })
            "recordDay" -> {
                val target = q["targetUserId"]?.toLongOrNull() ?: me.userId
                ok(mapOf("records" to state.diary.filter {
                    it["userId"] == target && it["date"]?.toString().orEmpty().startsWith(q["date"].orEmpty()) &&
                        (target == me.userId || it["isPrivate"] != true)
                }.map { it - "userId" - "pairId" }))
            }
            "recordMonth" -> {
                val prefix = q["year"].orEmpty() + (q["month"]?.toIntOrNull()?.takeIf { it > 0 }?.let { "-%02d".format(it) } ?: "")
                val days = state.diary.filter { it["pairId"] == me.pairId && it["userId"].let { u -> u == me.userId || me.pairId != 0L } &&
                    it["date"]?.toString().orEmpty().startsWith(prefix) }.groupBy { it["date"].toString().take(10) }
                ok(mapOf("date" to prefix, "is_mine" to true, "list" to days.entries.sortedBy { it.key }.mapIndexed { i, (date, recs) ->
                    mapOf("id" to i + 1, "date" to date, "title" to date, "icon" to "",
                        "selfEmotions" to recs.filter { it["userId"] == me.userId }.map { mood(it) },
                        "otherEmotions" to recs.filter { it["userId"] != me.userId }.map { mood(it) },
                        "selfRecordId" to recs.firstOrNull { it["userId"] == me.userId }?.get("id"),
                        "otherRecordId" to recs.firstOrNull { it["userId"] != me.userId }?.get("id"),
                        "selfMoodId" to recs.firstOrNull { it["userId"] == me.userId }?.let { mood(it) },
                        "otherMoodId" to recs.firstOrNull { it["userId"] != me.userId }?.let { mood(it) })
                }))
            }
            "commentCreate" -> record((body["recordId"] as? Number)?.toLong())?.let {
                @Suppress("UNCHECKED_CAST")
                (it["comments"] as MutableList<Map<String, Any?>>) += mapOf("id" to state.ids.incrementAndGet(), "userId" to me.userId,
                    "nickName" to me.nickname, "content" to body["content"], "avatar" to me.avatar)
                ok(true)
            } ?: fail(404, "record not found")
            "commentDelete" -> ok(state.diary.any { r ->
                @Suppress("UNCHECKED_CAST")
                (r["comments"] as MutableList<Map<String, Any?>>).removeIf { (it["id"] as Number).toLong() == q["id"]?.toLong() && it["userId"] == me.userId }
            })
            "aiGuide" -> ok("Write a few words about feeling ${q["emotionName"].orEmpty()} today.")
            "aiTemplates" -> ok(mapOf("image" to baseUrl + "files/template.png"))
            "monthReport" -> {
                val prefix = "%s-%02d".format(q["year"].orEmpty(), q["month"]?.toIntOrNull() ?: 0)
                val recs = state.diary.filter { it["pairId"] == me.pairId && it["date"]?.toString().orEmpty().startsWith(prefix) }
                // the month before, while its report is unread, comes back as lastAiReport (the banner)
                val y = q["year"]?.toIntOrNull() ?: 0
                val m = q["month"]?.toIntOrNull() ?: 0
                val (ly, lm) = if (m <= 1) (y - 1) to 12 else y to (m - 1)
                val lastId = ly * 100 + lm
                val lastAiReport = if (lastId in state.reportsRead || state.diary.none { it["pairId"] == me.pairId &&
                        it["date"]?.toString().orEmpty().startsWith("%d-%02d".format(ly, lm)) }) null
                    else mapOf("id" to lastId, "year" to ly, "month" to lm, "likeType" to (state.reportLikes[lastId] ?: 0),
                        "selfSuggestion" to "", "otherSuggestion" to "", "createTime" to now())
                fun ids(self: Boolean) = recs.filter { (it["userId"] == me.userId) == self }.map { mood(it) }
                fun report(self: Boolean) = ids(self).let { l -> mapOf("emotionId" to (l.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: 0),
                    "emotionIdCount" to l.size, "publicCount" to recs.count { (it["userId"] == me.userId) == self && it["isPrivate"] != true }) }
                val id = (q["year"].orEmpty() + "%02d".format(q["month"]?.toIntOrNull() ?: 0)).toIntOrNull() ?: 0
                ok(mapOf("selfReport" to report(true), "otherReport" to report(false), "selfEmotionIds" to ids(true), "otherEmotionIds" to ids(false),
                    "aiReport" to mapOf("id" to id, "year" to q["year"]?.toIntOrNull(), "month" to q["month"]?.toIntOrNull(), "likeType" to (state.reportLikes[id] ?: 0),
                        "selfSuggestion" to "", "otherSuggestion" to "", "createTime" to now()), "lastAiReport" to lastAiReport))
            }
            "monthReportRead" -> { state.reportsRead += q["id"]?.toIntOrNull() ?: 0; ok(true) }
            "monthReportSuggest" -> { state.reportLikes[q["id"]?.toIntOrNull() ?: 0] = q["likeType"]?.toIntOrNull() ?: 0; ok(true) }
            else -> fail(404, "no such path: /api/diary/$op")
        }
    }

    /** The mood a diary record carries: diary v2 sends moodId, the first diary emotionId. */
    private fun mood(record: Map<String, Any?>) = ((record["moodId"] ?: record["emotionId"]) as? Number)?.toInt() ?: 0

    private fun stateCall(op: String, q: Map<String, String>, body: Map<String, Any?>, me: UserRec): String = when (op) {
        "configs" -> ok(mapOf("configs" to STATE_WORDS.mapIndexed { i, w ->
            mapOf("id" to i + 1, "word" to w, "wordFront" to "", "color" to "#FFB36B", "backGround" to "", "aiReport" to "", "wordGuide" to "")
        }))
        "create" -> {
            state.states += (body + mapOf("id" to state.ids.incrementAndGet(), "userId" to me.userId, "pairId" to me.pairId,
                "createTime" to ((body["createTime"] as? Number)?.toLong() ?: (System.currentTimeMillis() / 1000)), "duration" to 0L)).toMutableMap()
            ok(true)
        }
        "records" -> {
            // the day's records (createTime in seconds), newest first, a page of pageSize older than lastId (0: the newest)
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            val lastId = q["lastId"]?.toLongOrNull() ?: 0L
            val size = q["pageSize"]?.toIntOrNull() ?: 50
            val mine = state.states.filter { it["pairId"] == me.pairId && (me.pairId != 0L || it["userId"] == me.userId) &&
                day.format(Date((it["createTime"] as Number).toLong() * 1000)) == q["date"] }.map { it - "pairId" }.reversed()
            fun page(l: List<Map<String, Any?>>) = l.filter { lastId == 0L || (it["id"] as Number).toLong() < lastId }.take(size)
            val self = mine.filter { it["userId"] == me.userId }
            val other = mine.filter { it["userId"] != me.userId }
            ok(mapOf("selfRecords" to page(self), "otherRecords" to page(other), "selfLastRecord" to self.firstOrNull(),
                "otherLastRecord" to other.firstOrNull(), "date" to q["date"]))
        }
        else -> fail(404, "no such path: /api/state/$op")
    }

    // ---------------------------------------------------------------- the other version's paths

    /** What the other version's paths keep for one user: coins, furniture, mail, study, scenes. */
    private class GameState {
        var coins = 0
        var playMode = 0
        val owned = mutableSetOf<Long>()
        var goods = mutableListOf<MutableMap<String, Any?>>()
        var layoutId: Any? = null
        var updateTime = 0L
        val mails = HashMap<Int, Int>()
        val mailsReceived = HashMap<Int, Int>()
        val claimed = mutableSetOf<Int>()
        val study = mutableMapOf<String, Any?>()
        val scenes = mutableListOf<Map<String, Any?>>()
        var unpaired: Map<String, Any?>? = null
    }

    private val gameStates = HashMap<Long, GameState>()

    /**
     * Test hook: puts a mail with a reward of [goldNum] coins into [userId]'s mailbox; returns its id.
     */
    fun sendMail(userId: Long, goldNum: Int): Int = synchronized(state) {
        state.ids.incrementAndGet().toInt().also { gameStates.getOrPut(userId) { GameState() }.mails[it] = goldNum }
    }

    /** The coins [userId] holds, as the server counts them. */
    fun coinsOf(userId: Long): Int = synchronized(state) { gameStates[userId]?.coins ?: 0 }

    private fun game(op: String, q: Map<String, String>, body: Map<String, Any?>, me: UserRec, pair: Pair?): String {
        val g = gameStates.getOrPut(me.userId) { GameState() }
        fun pay(price: Int, then: () -> Any?) = if (g.coins < price) fail(400, "not enough coins") else { g.coins -= price; ok(then()) }
        fun ids(v: Any?) = (v as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toLong() }
        fun furniture(id: Long) = FURNITURE.first { it["id"] == id }.let { it + mapOf("isHave" to (id in g.owned)) }
        val day = ((System.currentTimeMillis() / 86_400_000L + 3) % 7).toInt() + 1
        return when (op) {
            "pair/playMode" -> { g.playMode = q["mode"]?.toIntOrNull() ?: 0; g.unpaired = null; ok(mapOf("success" to true, "updateTime" to System.currentTimeMillis())) }
            "pair/unpair" -> {
                val both = state.users.values.filter { it.pairId == me.pairId && me.pairId != 0L }
                both.forEach { u -> val o = both.firstOrNull { it !== u } ?: u
                    gameStates.getOrPut(u.userId) { GameState() }.unpaired = mapOf("createAt" to pair?.createAt, "endAt" to System.currentTimeMillis() / 1000, "otherAvatar" to o.avatar,
                        "otherNickname" to o.nickname, "otherSex" to o.sex, "pairId" to me.pairId,
                        "pairPet" to mapOf("id" to (pair?.pet?.get("id") ?: 0), "petName" to (pair?.pet?.get("petName") ?: ""), "petStage" to 1)) }
                both.forEach { it.pairId = 0 }; ok(mapOf("success" to (pair != null))) }
            "pay/order" -> {
                // an order to pay with a provider; the provider's stand-in decides whether it gets paid
                val id = "order-${state.ids.incrementAndGet()}"
                ok(mapOf("orderId" to id, "alipay" to "out_trade_no=$id&total_amount=${body["quantity"]}", "wechat" to mapOf("appid" to "wx-app",
                    "noncestr" to id, "partnerid" to "partner", "prepayid" to "prepay-$id", "payPackage" to "Sign=WXPay", "timestamp" to "${System.currentTimeMillis() / 1000}", "sign" to "sign")))
            }
            // the pair's figures: its diary records, its pet, the coins of both sides
            "pair/petInfo" -> state.pairs[q["pairId"]?.toLongOrNull()].let { p -> ok(mapOf("pairId" to (q["pairId"]?.toLongOrNull() ?: 0), "createAt" to p?.createAt,
                "goldNum" to p?.let { listOf(it.userA, it.userB).sumOf { u -> gameStates[u]?.coins ?: 0 } }, "moodRecordCount" to p?.let { state.diary.count { it["pairId"] == p.pairId } },
                "pairPet" to p?.pet?.let { pairPet(it, g) })) }
            "furniture/list" -> FURNITURE.map { furniture(it["id"] as Long) }.filter { q["isOwned"] != "true" || it["isHave"] == true }.let { list ->
                ok(mapOf("list" to list, "types" to list.map { it["typeId"] as Int }.distinct().map { mapOf("id" to it, "name" to FURNITURE_TYPES[it]) })) }
            "furniture/houses" -> ok(mapOf("list" to HOUSES.map { it + mapOf("isHave" to (it["id"] in g.owned), "owned" to (it["id"] in g.owned)) }))
            "furniture/buy" -> {
                val want = ids(body["furnitureIds"]).filter { it !in g.owned }
                val all = FURNITURE + HOUSES
                if (want.any { id -> all.none { it["id"] == id } }) fail(404, "no such furniture")
                else pay(want.sumOf { id -> all.first { it["id"] == id }["price"] as Int }) { g.owned += want; mapOf("goldNum" to g.coins) }
            }
            "furniture/home" -> ok(mapOf("goods" to g.goods, "house" to HOUSES.firstOrNull { it["id"] == g.layoutId }, "updateTime" to g.updateTime))
            "furniture/saveCheck" -> ids((body["goods"] as? List<*>)?.map { (it as? Map<*, *>)?.get("id") }).filter { it !in g.owned }.let {
                ok(mapOf("confirmCode" to if (it.isEmpty()) 1 else 2, "goodIds" to it))
            }
            "furniture/save" -> {
                @Suppress("UNCHECKED_CAST")
                g.goods = (body["goods"] as? List<Map<String, Any?>>).orEmpty().filter { (it["id"] as? Number)?.toLong() in g.owned }.map { it.toMutableMap() }.toMutableList()
                g.layoutId = (body["layoutId"] as? Number)?.toLong()
                g.updateTime = System.currentTimeMillis()
                ok(mapOf("success" to true, "updateTime" to g.updateTime))
            }
            "furniture/position" -> {
                val id = (body["id"] as? Number)?.toLong()
                g.goods.removeIf { (it["id"] as? Number)?.toLong() == id }
                if (body["isDelete"] != true && id in g.owned) g.goods += body.toMutableMap()
                g.updateTime = System.currentTimeMillis()
                ok(mapOf("success" to true, "updateTime" to g.updateTime))
            }
            "signin/list" -> ok(mapOf("todayCid" to day, "checkinList" to (1..7).map { cid ->
                mapOf("id" to cid, "checkName" to "Day $cid", "rewardName" to "coins", "rewardType" to 1, "rewardNum" to cid * 10,
                    "checkinUserIds" to state.users.values.filter { u -> gameStates[u.userId]?.claimed?.contains(cid) == true }.map { it.userId })
            }))
            "signin/claim" -> when (val cid = q["cid"]?.toIntOrNull()) {
                day -> if (!g.claimed.add(cid)) fail(400, "already signed in") else { g.coins += cid * 10; ok(mapOf("goldNum" to cid * 10)) }
                else -> fail(400, "not today")
            }
            "mail/rewardReceive" -> g.mails.remove(q["id"]?.toIntOrNull())?.let { g.mailsReceived[q["id"]!!.toInt()] = it; g.coins += it; ok(mapOf("goldNum" to it)) } ?: fail(404, "no such reward")
            "mail/list" -> (q["pageSize"]?.toIntOrNull() ?: 20).let { size ->
                ok(mapOf("list" to (g.mails.map { it to false } + g.mailsReceived.map { it to true }).sortedByDescending { it.first.key }
                    .drop(((q["pageIndex"]?.toIntOrNull() ?: 1) - 1) * size).take(size).map { (mail, received) ->
                        mapOf("id" to mail.key, "sender" to "Tomo", "senderAvatar" to "", "title" to "Gift ${mail.key}", "content" to "<p>${mail.value} coins for you</p>",
                            "createTime" to System.currentTimeMillis() / 1000, "isReceive" to received,
                            "rewards" to listOf(mapOf("id" to 1, "name" to "Coin", "num" to mail.value, "pic" to "")))
                    }))
            }
            "study/payTuition" -> pay(TUITION) { g.study["tuition"] = true; mapOf("goldNum" to -TUITION) }
            "coffee/buy" -> pay(COFFEE_PRICE) { research(g, "state", 1); mapOf("goldNum" to g.coins, "upNum" to 1) }
            "research/home" -> ok(researchHome(g))
            "research/interaction" -> ok(mapOf("petInteraction" to (if (g.study["interacted"] == null) RESEARCH_INTERACTION else null)))
            "research/interact" -> { g.study["interacted"] = q["type"]; ok(emptyMap<String, Any?>()) }
            "research/query" -> ok(mapOf("doneNum" to research(g, "queries", 0), "limitNum" to QUERY_LIMIT, "consultationPrice" to EXPERT_PRICE,
                "consultationUpNum" to EXPERT_UP, "questionList" to QUESTIONS))
            "research/answer" -> when (q["type"]) {
                "0" -> if (research(g, "queries", 0) >= QUERY_LIMIT) fail(400, "no queries left today") else { research(g, "queries", 1); ok(mapOf("upNum" to 0, "goldNum" to 0)) }
                else -> ((q["rightNum"]?.toIntOrNull() ?: 0).coerceIn(0, QUESTIONS.size) * 10).let { research(g, "knowledge", it); ok(mapOf("upNum" to it, "goldNum" to 0)) }
            }
            "research/expert" -> pay(EXPERT_PRICE) { research(g, "knowledge", EXPERT_UP); mapOf("upNum" to EXPERT_UP, "goldNum" to -EXPERT_PRICE) }
            "research/rewardList" -> ok(mapOf("list" to listOf(mapOf("id" to 1, "name" to "coins", "num" to RESEARCH_REWARD, "pic" to "reward-coins.png")),
                "rewardStatus" to researchHome(g)["rewardStatus"]))
            "research/rewardReceive" -> if (researchHome(g)["rewardStatus"] != 1) fail(400, "no reward to claim")
                else { g.study["rewardClaimed"] = true; g.coins += RESEARCH_REWARD; ok(mapOf("goldNum" to g.coins)) }
            "coffee/home" -> ok(mapOf("limitNum" to COFFEE_LIMIT, "doneNum" to research(g, "coffees", 0), "wantId" to 3, "wantName" to "Latte",
                "materialList" to (1..4).map { mapOf("id" to it, "name" to "Material $it", "pic" to "material-$it.png") },
                "priceList" to listOf(mapOf("id" to 1, "name" to "Espresso", "pic" to "coffee-1.png", "englishName" to "Espresso", "price" to "$COFFEE_PRICE"))))
            "coffee/make" -> when {
                (body["type"] as? Number)?.toInt() != 2 -> ok(coffeeResult(0))
                research(g, "coffees", 0) >= COFFEE_LIMIT -> fail(400, "no more coffee today")
                else -> {
                    research(g, "coffees", 1)
                    val level = ids(body["materialIds"]).let { if (it.isEmpty()) 4 else if (COFFEE_WANT_MATERIAL in it) 1 else 2 }
                    coffeeResult(level).also { research(g, "state", it["upNum"] as Int) }.let { ok(it) }
                }
            }
            "care/payCleaning" -> pay(INTERACTIONS.first { it["interactionKey"] == "clean" }["goldPrice"] as Int) { mapOf("goldNum" to g.coins) }
            "study/end" -> { if (g.study.remove("record") != null) research(g, "classes", 1); ok(true) }
            "study/question" -> { g.study["record"] = q["classId"]; ok(mapOf("studyRecordId" to (q["classId"]?.toIntOrNull() ?: 0),
                "studyQuestion" to mapOf("id" to 7, "title" to "1 + 1 = ?", "options" to listOf("1", "2", "3")))) }
            "study/answer" -> (q["optionNum"] == "2").let { right -> g.study["answer"] = q["optionNum"]; if (right) g.study["upNum"] = 5
                ok(mapOf("isRight" to right, "upNum" to if (right) 5 else 0, "rightOptionNum" to 2, "spine" to "", "copywriting" to if (right) "Right!" else "Wrong", "effectType" to 3)) }
            "study/home" -> ok(studyHome(g, me, pair))
            // the next grade once the grade-up's conditions hold (they start over in it)
            "study/further" -> if (grade(g) >= GRADES || gradeUpConditions(g).any { (it["finishNum"] as Int) < (it["limitNum"] as Int) })
                fail(400, "conditions not met") else { research(g, "grade", 1); g.study -= listOf("classes", "tuition"); ok(mapOf("petInfo" to studyHome(g, me, pair))) }
            "study/classInfo" -> ok(mapOf("courses" to (1..3).map { mapOf("id" to it, "courseName" to "Class $it", "courseIcon" to "", "energyLimit" to 2, "studyTime" to 600,
                "effectType" to it, "effectNum" to 5, "effectRange" to 2) }))
            "exam/confirm" -> ok(g.study.getOrPut("exam") { state.ids.incrementAndGet() })
            "exam/blessings" -> ok(mapOf("list" to (1..3).map { mapOf("id" to it, "pic" to "bless-$it.png", "name" to "Blessing $it") }))
            "study/gradeUp" -> ok(mapOf("currentGradeId" to grade(g), "isHighest" to (grade(g) == GRADES),
                "grades" to (1..GRADES).map { mapOf("id" to it, "schoolName" to "School", "stage" to 1, "gradeName" to gradeName(it)) }, "list" to gradeUpConditions(g)))
            "exam/bless" -> { g.study["bless"] = q["blessing"]; ok(true) }
            "care/weight" -> ok(weight(g))
            // the gap is what the pet still gains to the next whole 100 g above its weight
            "care/weightInfo" -> ok(mapOf("weight" to weight(g), "currentWeight" to weight(g), "weightGap" to 100 - weight(g) % 100, "petWords" to ""))
            "record/detail" -> state.diary.filter { (it["id"] as Number).toLong() == q["id"]?.toLongOrNull() &&
                it["pairId"] == me.pairId && (it["userId"] == me.userId || it["isPrivate"] != true) }.let { recs ->
                // the v2 record itself: its day in epoch seconds, its mood as mood_id
                ok(mapOf("records" to recs.map { it - "userId" - "pairId" }) + (recs.firstOrNull()?.let { r -> mapOf("id" to r["id"], "userId" to r["userId"],
                    "content" to r["content"], "pic" to (r["pic"] ?: ""), "mood_id" to mood(r),
                    "date" to java.text.SimpleDateFormat("yyyy-MM-dd").parse(r["date"].toString().take(10)).time / 1000) } ?: emptyMap()))
            }
            "ornament/list" -> ok(mapOf("list" to (1..3).map { id -> mapOf("id" to id, "name" to "Ornament $id", "pic" to "",
                "unlockType" to (if (id == 3) 1 else 0), "isUse" to (g.study["ornament"] == id.toString())) }))
            "ornament/put" -> { g.study["ornament"] = q["id"]; ok(mapOf("success" to true)) }
            "interaction/clean", "interaction/complete", "scene/milk", "scene/score", "scene/record" -> {
                g.scenes += q + mapOf("op" to op)
                ok(mapOf("petInfo" to pair?.let { petInfo(it, me) }))
            }
            // the comment is kept with the user's exam
            "exam/comment" -> if (q["examId"] != g.study["exam"]?.toString()) fail(404, "no such exam")
                else { g.study["comment"] = q["content"]; ok(mapOf("id" to g.study["exam"], "userAComment" to q["content"])) }
            "interaction/info" -> INTERACTIONS.firstOrNull { it["id"].toString() == q["interactionId"] }?.let { ok(it) } ?: fail(404, "no such interaction")
            else -> fail(404, "no such path: /api/$op")
        }
    }

    /** The study home (bean PetStudyHomeBean) of [g]'s pet, in its grade (the grades moved up, counted from grade 1). */
    private fun studyHome(g: GameState, me: UserRec, pair: Pair?) = mapOf("petDetail" to pair?.let { petInfo(it, me)?.plus(examOver(g)) }, "petStudy" to mapOf("sportNum" to 10,
        "sportLevelTitle" to "", "artNum" to 10, "artLevelTitle" to "", "cultureNum" to 10, "cultureLevelTitle" to "", "attributeMax" to 100, "energyNum" to 10,
        "energyMax" to 10, "gradeId" to grade(g), "stage" to 1, "schoolName" to "School", "gradeName" to gradeName(grade(g)),
        "teacherComment" to "", "energyUnitTime" to 0, "ifUpGrade" to false, "researchPoint" to false, "examDetail" to mapOf("nextExamTime" to 0, "examCountDown" to 0, "examRecordId" to (g.study["exam"] ?: 0)),
        "studyDetail" to g.study["record"]?.let { mapOf("studyRecordId" to it, "studyCountDown" to 600, "effectType" to 3, "effectNum" to (g.study["upNum"] ?: 0), "isSecond" to true) }))

    /** An exam here is over once confirmed (it has no countdown): its result comes with the pet as the exam interaction until the pair's comment. */
    private fun examOver(g: GameState): Map<String, Any?> = if (g.study["exam"] == null || g.study["comment"] != null) emptyMap()
        else mapOf("petInteraction" to mapOf("id" to EXAM_INTERACTION, "interactionKey" to "exam_step1",
            "extra" to gson.toJson(mapOf("id" to g.study["exam"], "examName" to "Exam", "result" to 1))))

    /** The conditions of the next grade (bean PetFurtherConditions): the classes studied in this grade and its tuition. */
    private fun gradeUpConditions(g: GameState) = listOf(
        mapOf("content" to "Study $GRADE_CLASSES classes", "limitNum" to GRADE_CLASSES, "finishNum" to research(g, "classes", 0).coerceAtMost(GRADE_CLASSES), "type" to 1),
        mapOf("content" to "Tuition", "limitNum" to TUITION, "finishNum" to if (g.study["tuition"] == true) TUITION else 0, "type" to TUITION_ROW))

    /** A pair's pet as bean PetSimpleInfo: its stage (2 once hatched), its grade in [g]'s school, the days since it hatched. */
    private fun pairPet(pet: Map<String, Any?>, g: GameState) = mapOf("id" to pet["id"], "petName" to pet["petName"], "petStage" to if (pet["petStatus"] == 0) 2 else 1,
        "gradeId" to grade(g), "gradeName" to gradeName(grade(g)),
        "raiseDays" to (pet["growTime"] as Long).takeIf { it > 0 }?.let { (System.currentTimeMillis() / 1000 - it) / 86_400 + 1 }?.toInt())

    /** The grade [g]'s pet is in, counted from grade 1. */
    private fun grade(g: GameState) = research(g, "grade", 0) + 1
    /** [g]'s pet's weight in grams: 10 g more for each scene it has played. */
    private fun weight(g: GameState) = PET_WEIGHT + g.scenes.size * 10
    /** A grade's name as the school shows it: its first three characters head the label, the rest goes below. */
    private fun gradeName(grade: Int) = listOf("1st", "2nd", "3rd")[grade - 1] + " grade"

    /** Adds [by] to the counter [key] of [g] (knowledge, state, queries, coffees; classes, grade); returns its new value. */
    private fun research(g: GameState, key: String, by: Int): Int = ((g.study[key] as? Int ?: 0) + by).also { g.study[key] = it }

    /** The research home: the reward can be claimed once knowledge reaches [RESEARCH_REWARD_AT]. */
    private fun researchHome(g: GameState): Map<String, Any?> {
        val knowledge = research(g, "knowledge", 0)
        return mapOf("progress" to knowledge / 10f, "progressLimit" to 15, "statePoint" to research(g, "state", 0), "knowledgePoint" to knowledge,
            "rewardStatus" to if (g.study["rewardClaimed"] == true) 2 else if (knowledge >= RESEARCH_REWARD_AT) 1 else 0, "goldNum" to g.coins,
            "isCompleted" to (knowledge >= 150), "resting" to false)
    }

    /** A brewed coffee of [level] (1 the wanted one, 2 another, 4 failed); 0 is the start of brewing. */
    private fun coffeeResult(level: Int) = mapOf("name" to "Coffee $level", "introduction" to "", "evaluation" to "", "pic" to "coffee-$level.png",
        "level" to level, "upNum" to mapOf(1 to 20, 2 to 10).getOrDefault(level, 0))

    // ---------------------------------------------------------------- shapes

    private fun userInfo(u: UserRec) = mapOf(
        "userId" to u.userId, "nickname" to u.nickname, "sex" to u.sex, "avatar" to u.avatar, "client" to "android",
        "birthday" to (u.birthday ?: mapOf("date" to "", "isLunar" to false)), "platform" to 4, "getuiCid" to u.getuiCid,
    )

    private fun matchInfo(me: UserRec): Map<String, Any?>? = state.pairs[me.pairId]?.let { p ->
        val other = state.users[if (p.userA == me.userId) p.userB else p.userA]!!
        mapOf("pairId" to p.pairId, "userA" to p.userA, "userB" to p.userB, "createAt" to p.createAt,
            "selfUser" to userInfo(me), "otherUser" to userInfo(other))
    }

    private fun userJson(u: UserRec) = mapOf(
        "userId" to u.userId, "token" to u.token, "avatar" to u.avatar, "sex" to u.sex, "nickname" to u.nickname,
        "birthday" to u.birthday, "phone" to u.phone, "getuiCid" to u.getuiCid, "imPassword" to "", "firstRegister" to u.firstRegister,
        "client" to "android", "unRegisterTime" to u.unRegisterTime, "matchInfo" to matchInfo(u), "isComplete" to u.isComplete,
        "unBindNotice" to u.unBindNotice, "petStage" to state.pairs[u.pairId]?.pet?.let { if (it["petStatus"] == 0) "2" else "1" }.orEmpty(),
        "unpairedInfo" to gameStates[u.userId]?.unpaired, "goldNum" to (gameStates[u.userId]?.coins ?: 0),
    )

    private fun petInfo(p: Pair, me: UserRec): Map<String, Any?>? = p.pet?.let { pet ->
        val isA = p.userA == me.userId
        val self = me
        val other = state.users[if (isA) p.userB else p.userA]
        // the app reads the A fields as the asker's and the B fields as the partner's
        fun <V> mine(m: Map<String, V>) = if (isA) m else m.mapKeys { (k, _) -> k.replace("userA", "userX").replace("userB", "userA").replace("userX", "userB") }
        mine(pet) + mapOf(
            "petEggStatus" to p.egg?.let { mine(it) + ("breakingCountdown" to breakingCountdown(p)) },
            "selfAvatar" to self.avatar, "otherAvatar" to other?.avatar.orEmpty(),
            "selfNickName" to self.nickname, "otherNickName" to other?.nickname.orEmpty(),
            "selfOwnerName" to self.nickname, "otherOwnerName" to other?.nickname.orEmpty(),
        )
    }

    /** Seconds left of a pair's hatch countdown (an hour once the egg picture is in, less ten minutes a knock). */
    private fun breakingCountdown(p: Pair): Int = p.egg?.let { e ->
        val start = (e["breakTime"] as Number).toLong().takeIf { it > 0 } ?: return 0
        val knocks = (e["userAClick"] as Number).toInt() + (e["userBClick"] as Number).toInt()
        (3600 - (System.currentTimeMillis() / 1000 - start) - 600 * knocks).coerceAtLeast(0).toInt()
    } ?: 0

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())

    companion object {
        /** Setting (system property) for the port; 0 or unset picks a free one. */
        const val PROP_PORT = "tomo.backend.port"

        /** The status of a successful answer, as ApiResponse.isSuccess expects. */
        const val SUCCESS = 200

        private val STATE_WORDS = listOf("Happy", "Tired", "Busy", "Missing you", "Calm")

        /** The first path segments under /api/ that the other version's screens use. */
        private val GAME_AREAS = setOf("pair", "furniture", "signin", "mail", "study", "exam", "research", "coffee", "care", "ornament", "interaction", "scene", "record")
        private val FURNITURE = (11L..16L).map { mapOf("id" to it, "name" to "Furniture $it", "img" to "furniture-$it.png", "price" to (it.toInt() - 10) * 20,
            "typeId" to if (it <= 13L) 5 else 6, "positionType" to 1, "canMove" to true, "canDelete" to true) }
        private val FURNITURE_TYPES = mapOf(5 to "Seats", 6 to "Decor")
        private val HOUSES = listOf(101L, 102L).map { mapOf("id" to it, "name" to "House $it", "price" to if (it == 101L) 0 else 200,
            "groundImg" to "house-$it.png", "roofImg" to "roof-$it.png", "length" to 8, "width" to 8, "height" to 6,
            "wholeWidth" to 800, "wholeLength" to 600, "pointX" to 400, "pointY" to 300) }
        private const val COFFEE_PRICE = 30
        private const val COFFEE_LIMIT = 2
        private const val COFFEE_WANT_MATERIAL = 2L
        private const val QUERY_LIMIT = 3
        private const val EXPERT_PRICE = 20
        private const val EXPERT_UP = 10
        private const val RESEARCH_REWARD = 50
        private const val RESEARCH_REWARD_AT = 30
        private val QUESTIONS = (1..3).map { mapOf("id" to it, "title" to "Question $it", "options" to listOf("A", "B", "C"), "rightOptionNum" to 2,
            "rightSpine" to "", "rightCopywriting" to "", "wrongSpine" to "", "wrongCopywriting" to "") }
        private val RESEARCH_INTERACTION = mapOf("id" to 7, "interactionKey" to "huarong_path", "interactionName" to "Puzzle")
        /** The interactions the server hands out (bean PetInteraction). */
        private val INTERACTIONS = listOf(RESEARCH_INTERACTION, mapOf("id" to 9, "interactionKey" to "play", "interactionName" to "Play", "interactionType" to 2),
            mapOf("id" to 8, "interactionKey" to "clean", "interactionName" to "Bath", "interactionType" to 2, "videoName" to "daiji", "goldPrice" to 10))
        private const val TUITION = 50
        private const val EXAM_INTERACTION = 11
        private const val GRADES = 3
        private const val GRADE_CLASSES = 3
        /** The condition type of the tuition row in a grade-up list (PetFurtherConditionProvider's). */
        private const val TUITION_ROW = 5
        private const val PET_WEIGHT = 3000
    }
}
