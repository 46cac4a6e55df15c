// The local stand-in for EVERY server the app and its embedded OTT SDK call (hosts: see Routes). It
// plays, on one loopback port reached through the JVM's proxy settings: the content service (a small
// working CMS on the catalogue in stubs/server/data), search, the static config, reports and
// statistics, the video CDN, images, the update download, billing (orders stay unpaid), SMS sign-in
// (codes go to this log) and the OTT licence platform (always refuses).
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Builds the stand-in from its data and starts it on 127.0.0.1.
 *
 * <p>How tests reach it. The surefire listener {@link StandInRunListener} starts the one server of
 * the JVM in the system class loader; Robolectric loads test classes (and so a second copy of this
 * class) in its own sandbox class loader. The server therefore publishes JDK-typed handles in
 * {@code System.getProperties()} under {@value #API}, and the static methods below call through
 * them, so they reach the same running server from any class loader and any test runner:
 * <pre>
 * import standin.StandInServer;
 *
 * String code = StandInServer.issuedCode("13800138000");      // after the app asked for an SMS code
 * boolean found = StandInServer.markPaid(orderNo);            // orderNo: the text after "order=" of an orderUrl
 * List&lt;Map&lt;String, String&gt;&gt; seen = StandInServer.journal(); // every request: time, method, host, path, spId, sign, body
 * </pre>
 * {@code markPaid} is the only way an order becomes paid; nothing in stubs/ or the app calls it.
 *
 * <p>Standalone or in-process start: {@link #main} (port from {@code -Dhttps.proxyPort}, trust store
 * from {@code -Djavax.net.ssl.trustStore}, data from {@code -Dstandin.data}, default
 * {@code stubs/server/data} relative to the working directory, i.e. the project base dir).
 */
public final class StandInServer {

    /** Key in System.getProperties() of the handles (a Map of java.util.function objects). */
    public static final String API = "standin.api";

    final Routes routes;
    final Billing billing;
    final Account account;
    final StandIn standIn;

    StandInServer(Path dataDir) throws IOException {
        Catalogue catalogue = new Catalogue(dataDir);
        billing = new Billing(catalogue);
        account = new Account(catalogue, billing);
        routes = new Routes(new Cms(catalogue, account, billing), account, billing, new Licence(catalogue), new Media(catalogue));
        standIn = new StandIn(routes, Routes.NAMES);
    }

    /**
     * Starts the stand-in on 127.0.0.1:port, writes the PKCS12 trust store (its root certificate,
     * password "changeit") and publishes the handles for tests.
     */
    public static StandInServer start(int port, Path trustStore) throws Exception {
        Path data = Paths.get(System.getProperty("standin.data", "stubs/server/data"));
        StandInServer s = new StandInServer(data);
        s.standIn.server.start(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port);
        s.standIn.writeTrustStore(trustStore);
        Map<String, Object> api = new LinkedHashMap<>();
        api.put("markPaid", (Predicate<String>) s.billing::markPaid);
        api.put("issuedCode", (Function<String, String>) s.account::issuedCode);
        api.put("journal", (Supplier<List<Map<String, String>>>) s.routes::journal);
        System.getProperties().put(API, api);
        System.out.println("[stand-in] up on 127.0.0.1:" + s.standIn.server.getPort() + ", data " + data.toAbsolutePath()
                + ", trust store " + trustStore.toAbsolutePath());
        return s;
    }

    public void close() throws IOException {
        System.getProperties().remove(API);
        standIn.close();
    }

    @SuppressWarnings("unchecked")
    private static <T> T handle(String name) {
        Object api = System.getProperties().get(API);
        if (api == null) {
            throw new IllegalStateException("the stand-in server is not running in this JVM");
        }
        return (T) ((Map<String, Object>) api).get(name);
    }

    /** Marks an order paid (tests only). False if the stand-in never opened that order. */
    public static boolean markPaid(String orderNo) {
        return StandInServer.<Predicate<String>>handle("markPaid").test(orderNo);
    }

    /** The SMS code last issued for a phone number (digits, e.g. "13800138000"), or null. */
    public static String issuedCode(String phone) {
        return StandInServer.<Function<String, String>>handle("issuedCode").apply(phone);
    }

    /** Every request received so far, oldest first: time, method, host, path (with query), spId, sign, body. */
    public static List<Map<String, String>> journal() {
        return StandInServer.<Supplier<List<Map<String, String>>>>handle("journal").get();
    }

    /** Starts the stand-in and returns; its server threads keep a standalone JVM running. */
    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(System.getProperty("https.proxyPort")), Paths.get(System.getProperty("javax.net.ssl.trustStore")));
    }
}
