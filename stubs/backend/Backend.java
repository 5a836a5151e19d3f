// Stand-in for the app's own PHP back end (not present): a small HTTP server on 127.0.0.1 that serves the app's *.php endpoints, its uploaded files and Firebase's short-link call.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The back-end replacement. {@link #start(int)} listens on 127.0.0.1; the app's base URL is
 * http://127.0.0.1:PORT/app/v2/. Endpoints are found by their path ("users/...", "markers/...",
 * "cities/...", "groups/...", "feed/..."), so any prefix before them works. Uploaded files live in
 * a temp folder and are served at the paths the app builds (.../images/..., .../videos/...) and
 * at /files/NAME. {@link #routeNamedHosts()} points the JVM's proxy settings and trust store at
 * this server, so the hosts that the app names in full (support, short links) arrive here too.
 */
public final class Backend {
    public final int port;
    public final File dataDir;
    final Api api;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket proxySocket;
    private static Backend current;

    private Backend(int port) throws IOException {
        dataDir = Files.createTempDirectory("backend-files").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        this.port = server.getAddress().getPort();
        api = new Api(this);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port) and returns it running. */
    public static synchronized Backend start(int port) {
        // A second start on the port already served (another test in the same JVM) reuses it.
        if (current != null && port != 0 && current.port == port) return current;
        try {
            current = new Backend(port);
            return current;
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot listen on 127.0.0.1:" + port, e);
        }
    }

    /** The server last started, or null. */
    public static Backend current() {
        return current;
    }

    public synchronized void stop() {
        server.stop(0);
        try {
            if (proxySocket != null) proxySocket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** The base URL that res strings name (mainURL). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/app/v2/";
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Backend b = start(port);
        System.out.println("backend: listening on " + b.baseUrl() + " (files in " + b.dataDir + ")");
        if (args.length > 1 && args[1].equals("--route")) {
            routeNamedHosts();
            System.out.println("backend: CONNECT proxy for the named hosts on 127.0.0.1:" + System.getProperty("https.proxyPort")
                    + ", trust store " + System.getProperty("javax.net.ssl.trustStore"));
        }
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- requests

    /** One parsed request: form fields (url-encoded or multipart), uploaded files, raw body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        byte[] body = new byte[0];

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A posted field, "" when absent. */
        String f(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        long num(String name) {
            try {
                return (long) Double.parseDouble(f(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double dbl(String name) {
            try {
                return Double.parseDouble(f(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One uploaded file part. */
    static final class Upload {
        final String field;
        final String fileName;
        final byte[] data;

        Upload(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (method.equals("GET") || method.equals("HEAD")) {
                serveGet(ex, URLDecoder.decode(path, "UTF-8"), method.equals("HEAD"));
                return;
            }
            Req req = new Req(method, path);
            req.body = readAll(ex.getRequestBody());
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseUrlEncoded(query, req.fields);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(req, type);
            } else if (type == null || type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(req.text(), req.fields);
            }
            Api.Answer a = api.handle(req);
            send(ex, a.status, a.type, a.body.getBytes(StandardCharsets.UTF_8), a.location);
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private void serveGet(HttpExchange ex, String path, boolean head) throws IOException {
        Api.Answer redirect = api.get(path);
        if (redirect != null) {
            send(ex, redirect.status, redirect.type, redirect.body.getBytes(StandardCharsets.UTF_8), redirect.location);
            return;
        }
        File f = fileFor(path);
        if (f == null || !f.isFile()) {
            send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String name = f.getName().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg";
        byte[] data = head ? new byte[0] : Files.readAllBytes(f.toPath());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, head ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** Maps a GET path to a stored file: /files/REL, or any path holding images/ or videos/. */
    File fileFor(String path) {
        String rel = null;
        if (path.startsWith("/files/")) {
            rel = path.substring(7);
        } else {
            int i = path.indexOf("/images/");
            int j = path.indexOf("/videos/");
            int k = i < 0 ? j : j < 0 ? i : Math.min(i, j);
            if (k >= 0) rel = path.substring(k + 1);
        }
        if (rel == null || rel.contains("..")) return null;
        return new File(dataDir, rel);
    }

    /** Stores bytes under the data folder at a relative path and returns the file. */
    File store(String rel, byte[] data) throws IOException {
        File f = new File(dataDir, rel);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return f;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data, String location) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception ignored) {
                // a malformed pair is skipped
            }
        }
    }

    /** Splits a multipart/form-data body into fields and file parts. */
    static void parseMultipart(Req req, String contentType) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] body = req.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            if (name != null) {
                if (fileName != null) req.files.put(name, new Upload(name, fileName, data));
                else req.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String param) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(param + "=")) return p.substring(param.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- named hosts (proxy + TLS)

    /**
     * Routes the hosts that the app names in full (https://server.example, https://app-server.example,
     * https://firebasedynamiclinks.googleapis.com) to the running server: starts a CONNECT proxy on a
     * free 127.0.0.1 port that ends TLS with a certificate made now by keytool for those names and
     * forwards the plain requests to this server, then sets https.proxyHost/https.proxyPort (and
     * http.*) and javax.net.ssl.trustStore to it. Requests to 127.0.0.1 itself stay direct
     * (the JVM's default http.nonProxyHosts). Call after {@link #start(int)}.
     */
    public static synchronized void routeNamedHosts() {
        Backend b = current;
        if (b == null) throw new IllegalStateException("backend: start() first");
        try {
            b.startProxy();
        } catch (Exception e) {
            throw new IllegalStateException("backend: cannot set up the named-host proxy", e);
        }
    }

    private void startProxy() throws Exception {
        if (proxySocket != null) return;
        File dir = Files.createTempDirectory("backend-tls").toFile();
        File keys = new File(dir, "server.p12");
        File trust = new File(dir, "trust.p12");
        String pass = "changeit";
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        // keytool makes a new self-signed certificate on each call, naming
        // firebasedynamiclinks.googleapis.com alongside the other hosts, whereas the real Google
        // host presents a certificate chained to a public certificate authority; clients accept
        // this one because the trust store set below holds it.
        run(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=server.example", "-ext",
                "SAN=dns:server.example,dns:app-server.example,dns:firebasedynamiclinks.googleapis.com,dns:localhost,ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keys.getPath(), "-storepass", pass, "-keypass", pass);
        File cert = new File(dir, "server.cer");
        run(keytool, "-exportcert", "-alias", "backend", "-keystore", keys.getPath(), "-storepass", pass, "-file", cert.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "backend", "-file", cert.getPath(), "-storetype", "PKCS12",
                "-keystore", trust.getPath(), "-storepass", pass);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keys)) {
            ks.load(in, pass.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        proxySocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(() -> {
            while (!proxySocket.isClosed()) {
                try {
                    Socket s = proxySocket.accept();
                    pool.execute(() -> tunnel(s, tls));
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-proxy");
        acceptor.setDaemon(true);
        acceptor.start();

        String p = String.valueOf(proxySocket.getLocalPort());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p);
        System.setProperty("javax.net.ssl.trustStore", trust.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", pass);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private static void run(String... cmd) throws IOException, InterruptedException {
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        byte[] out = readAll(pr.getInputStream());
        if (!pr.waitFor(60, TimeUnit.SECONDS) || pr.exitValue() != 0) {
            throw new IOException("keytool failed: " + new String(out, StandardCharsets.UTF_8));
        }
    }

    /** Serves one proxy connection: CONNECT gets TLS ended here; a plain request is passed on as is. */
    private void tunnel(Socket client, SSLContext tls) {
        try {
            InputStream in = client.getInputStream();
            String first = readLine(in);
            if (first == null) return;
            StringBuilder headers = new StringBuilder();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) headers.append(line).append("\r\n");
            Socket upstream = new Socket(InetAddress.getByName("127.0.0.1"), port);
            if (first.toUpperCase(Locale.ROOT).startsWith("CONNECT ")) {
                String host = first.split(" ")[1];
                host = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(client, host, client.getPort(), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                pipe(ssl, upstream);
            } else {
                // A plain http:// request through the proxy: the request line holds the full URL,
                // which the server reads by its path.
                String[] parts = first.split(" ");
                String target = parts.length > 1 ? parts[1] : "/";
                int slash = target.indexOf("://");
                if (slash >= 0) {
                    int p = target.indexOf('/', slash + 3);
                    target = p < 0 ? "/" : target.substring(p);
                }
                String rebuilt = parts[0] + " " + target + " " + (parts.length > 2 ? parts[2] : "HTTP/1.1") + "\r\n" + headers + "\r\n";
                upstream.getOutputStream().write(rebuilt.getBytes(StandardCharsets.ISO_8859_1));
                pipe(client, upstream);
            }
        } catch (IOException e) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void pipe(Socket a, Socket b) {
        pool.execute(() -> copy(a, b));
        copy(b, a);
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') break;
            if (c != '\r') sb.append((char) c);
        }
        return c < 0 && sb.length() == 0 ? null : sb.toString();
    }
}
