/*
 * NewsServer: a small replacement for the news and push servers that the app calls and that can't
 * be had here (news-api.example, news-service.example:82, push.example:82, newsservice.example:82,
 * push-service.example). JDK only (com.sun.net.httpserver). The app keeps its URLs: point the JVM's
 * proxy settings at this server (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>) and it routes
 * each request on host + path (absolute request URI, else the Host header; paths case-insensitive).
 * Every answer is computed from the data files (data/*.json) and the request.
 *
 * Start: java stubs/server/newsserver/NewsServer.java [port, default 8089] [dataDir, default stubs/server/data]
 * In-process (tests): NewsServer s = NewsServer.start(0, dataDir); s.port(); s.registrations(); s.stop();
 *
 * URLs answered:
 *   GET  http://news-api.example/windapi/windapiservice.svc/getcategories?applicationid=N   {"Categories":[..]}
 *   GET  http://news-api.example/windapi/windapiservice.svc/GetCategoryDataPageWiseResponse?categoryid=C&pageno=P&responsecount=R
 *        page P (1-based, R per page, newest first) {"ArticleContainer":{"Articles":[..]}}; past the end {"Status":"no_data"}
 *   GET  http://news-api.example/windapi/windapiservice.svc/GetCategoryPageCount?categoryid=C   {"PageCounts":[{"PageCount":ceil(n/10)}]}
 *   GET  http://news-api.example/windapi/domains.json   the domain feed {"Domain":[..]}
 *   GET  http://news-api.example/images/<name>.png      a solid-colour PNG, colour from the name
 *        (the active domains of domains.json are answered like news-api.example)
 *   GET  http://news-service.example:82/api/News/v1.2/getArticle?CategoryId=C&ArticleId=A
 *        the article with applinkid A {"ArticleItemContainer":{"Article":{..}}}, else 404
 *   GET  http://push.example:82/api/Push/SetTokenUserData?tokenCode=..&..    records it, "Success" (400 without tokenCode)
 *   GET  http://newsservice.example:82/api/Wine/SetTokenUserData?tokenCode=..&..  the same
 *   GET  http://newsservice.example:82/api/Wine/GetTags?Appname=X   {"tagList":[..]} of app X
 *   POST http://push-service.example/inappservice.svc   SOAP 1.1 SetTokenUserData: records it, Success or a Fault
 *   anything else: 404
 */
package newsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

public class NewsServer {

	static final int PAGE_SIZE = 10; // the responsecount the app sends; page counts use it
	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<>());
	private final Map<String, Object> categories; // application id -> [category]
	private final Map<String, Object> articles;   // category id -> [article]
	private final List<Object> tags;
	private final Map<String, Object> domains;
	private final Set<String> newsHosts = new LinkedHashSet<>();

	@SuppressWarnings("unchecked")
	private NewsServer(int port, Path dataDir) throws IOException {
		categories = (Map<String, Object>) load(dataDir, "categories.json");
		articles = (Map<String, Object>) load(dataDir, "articles.json");
		tags = (List<Object>) ((Map<String, Object>) load(dataDir, "tags.json")).get("tagList");
		domains = (Map<String, Object>) load(dataDir, "domains.json");
		newsHosts.add("news-api.example");
		for (Object o : (List<Object>) domains.get("Domain")) {
			Map<String, Object> d = (Map<String, Object>) o;
			if (((Number) d.get("isActive")).intValue() == 1)
				newsHosts.add(URI.create((String) d.get("Domain_Name")).getHost().toLowerCase(Locale.ROOT));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
		server.start();
	}

	public static NewsServer start(int port, Path dataDir) {
		try {
			return new NewsServer(port, dataDir);
		} catch (IOException e) {
			throw new IllegalStateException("NewsServer: cannot start: " + e, e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** Every accepted token registration (GET query params or SOAP fields) with a "source" entry. */
	public List<Map<String, String>> registrations() {
		synchronized (registrations) {
			return new ArrayList<>(registrations);
		}
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
		NewsServer s = start(port, dataDir);
		System.out.println("NewsServer listening on port " + s.port());
		System.out.println("proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
	}

	private static Object load(Path dir, String name) throws IOException {
		return Json.parse(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
	}

	// ---- routing ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			String host = uri.getHost();
			if (host == null) {
				String h = ex.getRequestHeaders().getFirst("Host");
				host = h == null ? "" : h.replaceFirst(":\\d+$", "");
			}
			host = host.toLowerCase(Locale.ROOT);
			String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
			String method = ex.getRequestMethod();
			Map<String, String> query = query(uri.getRawQuery());
			Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			q.putAll(query);
			String api = "/windapi/windapiservice.svc/";

			if (method.equals("GET") && newsHosts.contains(host)) {
				if (path.equals(api + "getcategories"))
					json(ex, 200, Map.of("Categories", categories.getOrDefault(q.getOrDefault("applicationid", ""), List.of())));
				else if (path.equals(api + "getcategorydatapagewiseresponse"))
					articlePage(ex, intParam(q, "categoryid", -1), intParam(q, "pageno", 1), intParam(q, "responsecount", PAGE_SIZE));
				else if (path.equals(api + "getcategorypagecount"))
					json(ex, 200, Map.of("PageCounts", List.of(Map.of("PageCount",
							(articlesOf(intParam(q, "categoryid", -1)).size() + PAGE_SIZE - 1) / PAGE_SIZE))));
				else if (path.equals("/windapi/domains.json"))
					json(ex, 200, domains);
				else if (path.startsWith("/images/") && path.endsWith(".png"))
					send(ex, 200, "image/png", png(path.substring("/images/".length())));
				else
					notFound(ex);
			} else if (method.equals("GET") && host.equals("news-service.example") && path.equals("/api/news/v1.2/getarticle")) {
				Object article = findArticle(q.get("ArticleId"));
				if (article == null)
					json(ex, 404, Map.of("Message", "No article " + q.get("ArticleId")));
				else
					json(ex, 200, Map.of("ArticleItemContainer", Map.of("Article", article)));
			} else if (method.equals("GET") && (host.equals("push.example") && path.equals("/api/push/settokenuserdata")
					|| host.equals("newsservice.example") && path.equals("/api/wine/settokenuserdata"))) {
				String tokenCode = q.get("tokenCode");
				if (tokenCode == null || tokenCode.isEmpty()) {
					json(ex, 400, Map.of("Message", "tokenCode is required"));
				} else {
					record(host + uri.getPath(), query);
					json(ex, 200, "Success");
				}
			} else if (method.equals("GET") && host.equals("newsservice.example") && path.equals("/api/wine/gettags")) {
				List<Object> list = new ArrayList<>();
				for (Object t : tags)
					if (((String) ((Map<?, ?>) t).get("AppName")).equalsIgnoreCase(q.getOrDefault("Appname", "")))
						list.add(t);
				json(ex, 200, Map.of("tagList", list));
			} else if (method.equals("POST") && host.equals("push-service.example") && path.equals("/inappservice.svc")) {
				soap(ex);
			} else {
				notFound(ex);
			}
		} catch (NumberFormatException e) {
			json(ex, 400, Map.of("Message", "Bad number: " + e.getMessage()));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void articlePage(HttpExchange ex, int categoryId, int pageNo, int count) throws IOException {
		List<Object> all = articlesOf(categoryId);
		int from = (pageNo - 1) * count;
		if (pageNo < 1 || count < 1 || from >= all.size())
			json(ex, 200, Map.of("Status", "no_data"));
		else
			json(ex, 200, Map.of("ArticleContainer", Map.of("Articles", all.subList(from, Math.min(from + count, all.size())))));
	}

	/** The category's articles, newest first (pubDate "yyyy-MM-dd HH:mm:ss" sorts as text). */
	@SuppressWarnings("unchecked")
	private List<Object> articlesOf(int categoryId) {
		List<Object> list = new ArrayList<>((List<Object>) articles.getOrDefault(String.valueOf(categoryId), List.of()));
		list.sort(Comparator.comparing((Object a) -> (String) ((Map<?, ?>) a).get("pubDate")).reversed());
		return list;
	}

	private Object findArticle(String appLinkId) {
		for (Object list : articles.values())
			for (Object a : (List<?>) list)
				if (((Map<?, ?>) a).get("applinkid").equals(appLinkId))
					return a;
		return null;
	}

	private void record(String source, Map<String, String> fields) {
		Map<String, String> r = new LinkedHashMap<>(fields);
		r.put("source", source);
		registrations.add(Collections.unmodifiableMap(r));
	}

	// ---- SOAP ----

	private void soap(HttpExchange ex) throws IOException {
		Map<String, String> fields = new LinkedHashMap<>();
		String fault = null;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			DocumentBuilder db = f.newDocumentBuilder();
			db.setErrorHandler(new DefaultHandler()); // report parse errors as faults, not on stderr
			Element env = db.parse(ex.getRequestBody()).getDocumentElement();
			Element body = firstChild(env, "Body");
			Element call = body == null ? null : firstChild(body, null);
			if (call == null || !"SetTokenUserData".equals(call.getLocalName())) {
				fault = "Unknown operation";
			} else {
				for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling())
					if (n instanceof Element)
						fields.put(n.getLocalName(), n.getTextContent());
				String tokenCode = fields.get("tokenCode");
				if (tokenCode == null || tokenCode.isEmpty())
					fault = "tokenCode is required";
			}
		} catch (Exception e) {
			fault = "Bad request: " + e.getMessage();
		}
		String body;
		if (fault == null) {
			record("push-service.example/inappservice.svc", fields);
			body = "<SetTokenUserDataResponse xmlns=\"http://tempuri.org/\"><SetTokenUserDataResult>Success</SetTokenUserDataResult></SetTokenUserDataResponse>";
		} else {
			body = "<s:Fault><faultcode>s:Client</faultcode><faultstring>" + xmlEscape(fault) + "</faultstring></s:Fault>";
		}
		send(ex, fault == null ? 200 : 500, "text/xml; charset=utf-8", ("<s:Envelope xmlns:s=\"" + SOAP_NS + "\"><s:Body>" + body
				+ "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8));
	}

	/** First element child of parent, with the given local name (any, when null). */
	private static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
				return (Element) n;
		return null;
	}

	private static String xmlEscape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---- helpers ----

	private static Map<String, String> query(String raw) {
		Map<String, String> map = new LinkedHashMap<>();
		if (raw == null)
			return map;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
		}
		return map;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static int intParam(Map<String, String> q, String name, int def) {
		String v = q.get(name);
		return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
	}

	private static void notFound(HttpExchange ex) throws IOException {
		send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + ex.getRequestURI()).getBytes(StandardCharsets.UTF_8));
	}

	private static void json(HttpExchange ex, int status, Object value) throws IOException {
		send(ex, status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** A 120x80 solid-colour RGB PNG whose colour is derived from the name. */
	static byte[] png(String name) throws IOException {
		int w = 120, h = 80, rgb = name.hashCode() & 0x7F7F7F | 0x404040;
		byte[] raw = new byte[h * (1 + 3 * w)];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int i = y * (1 + 3 * w) + 1 + 3 * x; // each row starts with filter byte 0
				raw[i] = (byte) (rgb >> 16);
				raw[i + 1] = (byte) (rgb >> 8);
				raw[i + 2] = (byte) rgb;
			}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
			d.write(raw);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		DataOutputStream hd = new DataOutputStream(ihdr);
		hd.writeInt(w);
		hd.writeInt(h);
		hd.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter method, no interlace
		chunk(out, "IHDR", ihdr.toByteArray());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream o = new DataOutputStream(out);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		o.writeInt(data.length);
		o.write(t);
		o.write(data);
		o.writeInt((int) crc.getValue());
	}

	/** Minimal JSON: objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. */
	static final class Json {
		private final String s;
		private int i;

		private Json(String s) {
			this.s = s;
		}

		static Object parse(String s) {
			Json j = new Json(s);
			Object v = j.value();
			j.ws();
			if (j.i != s.length())
				throw j.error();
			return v;
		}

		private Object value() {
			ws();
			if (i >= s.length())
				throw error();
			char c = s.charAt(i);
			if (c == '{') {
				i++;
				Map<String, Object> m = new LinkedHashMap<>();
				ws();
				if (peek('}'))
					return m;
				do {
					ws();
					String k = string();
					ws();
					expect(':');
					m.put(k, value());
					ws();
				} while (peek(','));
				expect('}');
				return m;
			}
			if (c == '[') {
				i++;
				List<Object> l = new ArrayList<>();
				ws();
				if (peek(']'))
					return l;
				do
					l.add(value());
				while (ws() && peek(','));
				expect(']');
				return l;
			}
			if (c == '"')
				return string();
			for (String word : new String[] {"true", "false", "null"})
				if (s.startsWith(word, i)) {
					i += word.length();
					return word.equals("null") ? null : Boolean.valueOf(word);
				}
			int start = i;
			while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
				i++;
			String num = s.substring(start, i);
			if (num.isEmpty())
				throw error();
			return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
		}

		private String string() {
			expect('"');
			StringBuilder b = new StringBuilder();
			char c;
			while ((c = s.charAt(i++)) != '"') {
				if (c == '\\') {
					c = s.charAt(i++);
					switch (c) {
						case 'n': b.append('\n'); break;
						case 't': b.append('\t'); break;
						case 'r': b.append('\r'); break;
						case 'b': b.append('\b'); break;
						case 'f': b.append('\f'); break;
						case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
						default: b.append(c);
					}
				} else {
					b.append(c);
				}
			}
			return b.toString();
		}

		private boolean ws() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i)))
				i++;
			return true;
		}

		private boolean peek(char c) {
			if (i < s.length() && s.charAt(i) == c) {
				i++;
				return true;
			}
			return false;
		}

		private void expect(char c) {
			if (!peek(c))
				throw error();
		}

		private IllegalArgumentException error() {
			return new IllegalArgumentException("Bad JSON at " + i);
		}

		static String write(Object v) {
			StringBuilder b = new StringBuilder();
			write(v, b);
			return b.toString();
		}

		private static void write(Object v, StringBuilder b) {
			if (v instanceof Map) {
				b.append('{');
				String sep = "";
				for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
					b.append(sep);
					write(String.valueOf(e.getKey()), b);
					b.append(':');
					write(e.getValue(), b);
					sep = ",";
				}
				b.append('}');
			} else if (v instanceof List) {
				b.append('[');
				String sep = "";
				for (Object o : (List<?>) v) {
					b.append(sep);
					write(o, b);
					sep = ",";
				}
				b.append(']');
			} else if (v instanceof String) {
				b.append('"');
				for (char c : ((String) v).toCharArray()) {
					if (c == '"' || c == '\\')
						b.append('\\').append(c);
					else if (c < 0x20)
						b.append(String.format("\\u%04x", (int) c));
					else
						b.append(c);
				}
				b.append('"');
			} else {
				b.append(v); // Number, Boolean, null
			}
		}
	}
}
