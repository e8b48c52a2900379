package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own backend (the hosts of Api.SERVER_URL, ApiUrls.apiBaseUrl and
 * Api.DLSERVER_URL), which cannot be reached here. The hosts are mapped to 127.0.0.1 by
 * stubs/server/hosts (-Djdk.net.hosts.file), so the app keeps its URLs: https on port 443 with the
 * self-signed certificate the build makes (-Dstubserver.keystore), plain http on port 80.
 * <p>
 * Every answer is worked out from the request's parameters (query and form body together) and the
 * state in {@link Store}, seeded from stubs/server/data/seed.json. Routing is by path only, in
 * lower case and with repeated slashes folded, since the app's paths mix "Appv2"/"appv2" and some
 * start with "/" after a base that ends in "/". A route "/dir/*" answers the paths in /dir that
 * have no route of their own.
 */
public class StubServer implements StubServerMBean {

    /** One endpoint; it answers through the call's json/html methods. */
    public interface Endpoint {
        void handle(Call call) throws Exception;
    }

    private static final ObjectName MBEAN = objectName("stubserver:type=StubServer");
    private static StubServer shared;

    private final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private HttpsServer https;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(Store store) {
        this.store = store;
        StartEndpoints.register(this);
        AccountEndpoints.register(this);
        ChatEndpoints.register(this);
        NewGameEndpoints.register(this);
        AccountJobsEndpoints.register(this);
        RentEndpoints.register(this);
        OwnerWalletEndpoints.register(this);
        SocialEndpoints.register(this);
        ShopEndpoints.register(this);
        CampaignEndpoints.register(this);
        TrialEndpoints.register(this);
        UpyunEndpoints.register(this);
    }

    public Store store() {
        return store;
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(normalize(path), endpoint);
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/").toLowerCase(Locale.ROOT);
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /**
     * Starts both listeners. Ports come from -Dstubserver.httpsPort (443) and
     * -Dstubserver.httpPort (80); a port of 0 or less leaves that listener off.
     */
    public synchronized StubServer start() throws Exception {
        if (running()) {
            return this;
        }
        // A copy of this class from another class loader (a Robolectric sandbox loads test classes
        // anew) may hold the ports in this JVM: it is stopped through the platform MBean server.
        MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
        if (mbeans.isRegistered(MBEAN)) {
            mbeans.invoke(MBEAN, "stop", null, null);
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stubserver-worker");
            t.setDaemon(true);
            return t;
        });
        int httpsPort = Integer.getInteger("stubserver.httpsPort", 443);
        int httpPort = Integer.getInteger("stubserver.httpPort", 80);
        if (httpsPort > 0) {
            https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", this::dispatch);
            https.setExecutor(pool);
            https.start();
        }
        if (httpPort > 0) {
            http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
            http.createContext("/", this::dispatch);
            http.setExecutor(pool);
            http.start();
        }
        mbeans.registerMBean(this, MBEAN);
        log("listening on 127.0.0.1 https:" + httpsPort + " http:" + httpPort + ", data " + store.source());
        return this;
    }

    public boolean running() {
        return https != null || http != null;
    }

    @Override
    public synchronized void stop() {
        try {
            MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
            if (running() && mbeans.isRegistered(MBEAN)) {
                mbeans.unregisterMBean(MBEAN);
            }
        } catch (Exception e) {
            log("unregister: " + e);
        }
        if (https != null) {
            https.stop(0);
        }
        if (http != null) {
            http.stop(0);
        }
        if (pool != null) {
            pool.shutdownNow();
        }
        https = null;
        http = null;
    }

    /**
     * One server per class loader, started on first use and stopped when the JVM ends, for tests
     * that all talk to the same hosts and ports. Its state can be put back with store().reset().
     */
    public static synchronized StubServer shared() throws Exception {
        if (shared == null) {
            shared = new StubServer(Store.load(Store.defaultDataFile()));
            Runtime.getRuntime().addShutdownHook(new Thread(shared::stop));
        }
        // Started again if a copy from another class loader took the ports meanwhile.
        return shared.start();
    }

    static ObjectName objectName(String name) {
        try {
            return new ObjectName(name);
        } catch (MalformedObjectNameException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The TLS context of the build's self-signed certificate, for the https and wss listeners. */
    static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stubserver.keystore", "target/stubserver/keystore.p12");
        char[] pass = System.getProperty("stubserver.keystorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(path))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void dispatch(HttpExchange exchange) {
        try {
            Call call = new Call(exchange, store);
            String path = normalize(rawPath(exchange.getRequestURI()));
            Endpoint endpoint = routes.getOrDefault(path, routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*"));
            if (endpoint == null) {
                log(exchange.getRequestMethod() + " " + path + " -> 404 (no such endpoint yet)");
                call.json(404, 0, "接口不存在: " + path, null);
                return;
            }
            // One lock over the whole state keeps each request's reads and writes together; every
            // answer sees the orders settled first (bookings started, rentals over finished).
            synchronized (store) {
                RentEndpoints.settle(store);
                try {
                    endpoint.handle(call);
                } catch (Call.LoggedOut e) {
                    call.json(-1, "登录信息已失效，请重新登录", null);
                }
            }
            log(exchange.getRequestMethod() + " " + path + " -> " + call.outcome());
        } catch (Throwable t) {
            log("error on " + exchange.getRequestURI() + ": " + t);
            t.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
                // the client has gone
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The request's path. A target that starts with "//" (a base ending in "/" plus a path
     * starting with "/") is read by java.net.URI as an authority, so it is put back in front.
     */
    static String rawPath(URI uri) {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            path = "//" + uri.getRawAuthority() + path;
        }
        return path;
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    /**
     * Runs the server on its own until the process is stopped. Arguments: none. Properties:
     * stubserver.data (seed file), stubserver.keystore, stubserver.httpsPort, stubserver.httpPort.
     */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(Store.load(Store.defaultDataFile())).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
