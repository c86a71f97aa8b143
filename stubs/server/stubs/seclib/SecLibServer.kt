package stubs.seclib

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the SecLib ("SMAPI") server: serves the home document and the settings, and stores
 * what the library sends (events with their headers, crashes, bug reports, their JPEG attachments,
 * app ratings), checking each request's form. Listens on 127.0.0.1 on a free port.
 */
class SecLibServer {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The settings document served (JSON object with the settings keys). */
    @Volatile
    var settings = """{"flush_event_count": 10, "app_rate_num_of_sessions": 5}"""

    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val events: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())
    val eventHeaders: MutableList<Map<String, String>> = Collections.synchronizedList(mutableListOf())
    val crashes: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())
    val reports: MutableMap<String, JSONObject> = Collections.synchronizedMap(mutableMapOf())

    /** Report id to the names of the JPEG files uploaded for it. */
    val attachments: MutableMap<String, MutableList<String>> = Collections.synchronizedMap(mutableMapOf())
    val rates: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: RuntimeException) {
                reply(exchange, 400, """{"error":"bad request"}""")
            }
        }
        server.start()
    }

    fun url() = "http://127.0.0.1:${server.address.port}/"

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readAllBytes()
        val text = String(body, Charsets.UTF_8)
        requests.add("${exchange.requestMethod} $path")
        when {
            exchange.requestMethod == "GET" && path == "/home" -> {
                val links = JSONObject()
                    .put("http://a42.ixvoza.com/rels/sec/submit-events", link("events"))
                    .put("http://a42.ixvoza.com/rels/sec/submit-crash", link("crash"))
                    .put("http://a42.ixvoza.com/rels/sec/settings", link("settings"))
                    .put("report-submission", link("reports"))
                    .put("report-attachment-submission", link("reports/{id}/attachments"))
                    .put("rate-submission", link("rate"))
                reply(exchange, 200, JSONObject().put("links", links).toString())
            }
            exchange.requestMethod == "GET" && path == "/settings" -> reply(exchange, 200, settings)
            path == "/events" -> {
                val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value[0] }
                if (headers["install-id"].isNullOrEmpty() || headers["seclib-client-version"] == null) {
                    return reply(exchange, 400, """{"error":"missing headers"}""")
                }
                val array = JSONArray(text)
                for (i in 0 until array.length()) {
                    events.add(array.getJSONObject(i))
                    eventHeaders.add(headers)
                }
                reply(exchange, 200, "")
            }
            path == "/crash" -> {
                val crash = JSONObject(text)
                crash.getJSONObject("metadata").getJSONObject("event")
                crash.getJSONObject("exception").getString("name")
                crashes.add(crash)
                reply(exchange, 201, "")
            }
            path == "/reports" -> {
                val report = JSONObject(text)
                report.getJSONObject("bugReport").getString("description")
                val id = UUID.randomUUID().toString()
                reports[id] = report
                reply(exchange, 201, JSONObject().put("id", id).toString())
            }
            path.startsWith("/reports/") && path.endsWith("/attachments") -> {
                val id = path.removePrefix("/reports/").removeSuffix("/attachments")
                if (!reports.containsKey(id)) return reply(exchange, 404, """{"error":"unknown report"}""")
                val files = jpegParts(exchange.requestHeaders.getFirst("Content-Type"), body)
                if (files.isEmpty()) return reply(exchange, 400, """{"error":"no files"}""")
                attachments.getOrPut(id) { Collections.synchronizedList(mutableListOf()) }.addAll(files)
                reply(exchange, 200, "")
            }
            path == "/rate" -> {
                val rate = JSONObject(text)
                if (rate.getInt("rate") !in 1..5 || rate.getString("install_id").isEmpty()) {
                    return reply(exchange, 400, """{"error":"bad rate"}""")
                }
                rates.add(rate)
                reply(exchange, 200, "")
            }
            else -> reply(exchange, 404, """{"error":"not found"}""")
        }
    }

    private fun link(href: String) = JSONObject().put("href", href)

    /** The file names of the multipart parts named "files" whose content is a JPEG image. */
    private fun jpegParts(contentType: String?, body: ByteArray): List<String> {
        val boundary = contentType?.substringAfter("boundary=", "")?.takeIf { it.isNotEmpty() } ?: return emptyList()
        return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val headers = part.substringBefore("\r\n\r\n", "")
            val content = part.substringAfter("\r\n\r\n", "")
            val name = headers.substringAfter("filename=\"", "").substringBefore('"')
            name.takeIf {
                headers.contains("name=\"files\"") && it.isNotEmpty() &&
                    content.length > 2 && content[0].code == 0xFF && content[1].code == 0xD8
            }
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
