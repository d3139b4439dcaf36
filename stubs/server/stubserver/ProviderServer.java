// Stand-in for the app's server side (not available here), on the JDK's HTTP server, on one address of this machine:
// the SOAP endpoint POST /axis2/services/ProviderService (methods in Provider), the SMS gateway
// GET /msg/HttpBatchSendSM (keeps the last code per mobile) and the file host (GET of any other path, from
// stubs/files/ or the uploaded head pictures). Run from the project root: it reads stubs/seed.json and stubs/files/.
package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ProviderServer {

	private static final Path STUBS = Paths.get("stubs").toAbsolutePath();

	private final HttpServer http;
	private final Provider provider;
	private final Map<String, String> smsCodes = new ConcurrentHashMap<>();

	private ProviderServer(HttpServer http, Provider provider) {
		this.http = http;
		this.provider = provider;
	}

	/** Starts a stand-in with fresh state from stubs/seed.json on port (0 = a free port). */
	public static ProviderServer start(int port) {
		try {
			Provider provider = new Provider(new String(Files.readAllBytes(STUBS.resolve("seed.json")),
					StandardCharsets.UTF_8));
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			ProviderServer server = new ProviderServer(http, provider);
			http.createContext("/axis2/services/ProviderService", server::soap);
			http.createContext("/msg/HttpBatchSendSM", server::sms);
			http.createContext("/", server::file);
			http.start();
			return server;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (Exception e) {
			throw new IllegalStateException("bad stubs/seed.json", e);
		}
	}

	/** "http://127.0.0.1:PORT", the value for the system property zuiwuhan.server. */
	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** The code (text before the first comma) of the last SMS sent to mobile, or null. */
	public String lastSmsCode(String mobile) {
		return smsCodes.get(mobile);
	}

	/** The feedback texts stored so far. */
	public List<String> feedback() {
		synchronized (provider) {
			return new ArrayList<>(provider.feedback);
		}
	}

	private void soap(HttpExchange exchange) throws IOException {
		String method = null, reply = null, fault;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
			Element call = firstElement(firstElement(envelope, "Body"), null);
			Element data = firstElement(call, "data");
			String text = data == null ? "" : data.getTextContent().trim();
			method = call.getLocalName();
			reply = provider.call(method, text.isEmpty() ? new JSONObject() : new JSONObject(text));
			fault = reply == null ? "unknown method " + method : null;
		} catch (Exception e) {
			fault = e.toString();
		}
		String body = fault == null
				? "<ns:" + method + "Response xmlns:ns=\"http://daoimpl.service.example\"><ns:return>" + escape(reply)
						+ "</ns:return></ns:" + method + "Response>"
				: "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escape(fault)
						+ "</faultstring></soapenv:Fault>";
		send(exchange, fault == null ? 200 : 500, "text/xml;charset=utf-8",
				("<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope"
						+ " xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" + body
						+ "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8));
	}

	private void sms(HttpExchange exchange) throws IOException {
		String mobile = null, msg = null;
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			String value = kv.length > 1 ? decode(kv[1]) : "";
			if (kv[0].equals("mobile")) {
				mobile = value;
			} else if (kv[0].equals("msg")) {
				msg = value;
			}
		}
		// Unlike a real SMS gateway, nothing reaches a phone here; the code is only kept for
		// lastSmsCode and printed.
		if (mobile != null && msg != null) {
			smsCodes.put(mobile, msg.split(",", 2)[0]);
			System.out.println("[stand-in] SMS to " + mobile + ": " + msg);
		}
		send(exchange, 200, "text/plain", "0".getBytes(StandardCharsets.UTF_8));
	}

	private void file(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] bytes;
		synchronized (provider) {
			bytes = provider.uploads.get(path);
		}
		Path file = STUBS.resolve("files").resolve(path.substring(1)).normalize();
		if (bytes == null && file.startsWith(STUBS.resolve("files")) && Files.isRegularFile(file)) {
			bytes = Files.readAllBytes(file);
		}
		if (bytes == null) {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		} else {
			send(exchange, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".apk")
					? "application/vnd.android.package-archive" : "image/jpeg", bytes);
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Element firstElement(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** Percent-decodes a query value; a value that is not well encoded stays as it came. */
	private static String decode(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (IllegalArgumentException | IOException e) {
			return value;
		}
	}

	/** Runs the stand-in alone on port args[0] (default 8090) until the process ends. */
	public static void main(String[] args) {
		ProviderServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("[stand-in] listening on " + server.baseUrl()
				+ " (run the app with -Dzuiwuhan.server=" + server.baseUrl() + ")");
	}
}
