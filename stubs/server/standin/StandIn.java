// Stand-in engine for the network between the app and its servers: one loopback port that plays
// every remote host (HTTP proxy + CONNECT proxy with its own TLS). Copied from shared/recipe/StandIn.java.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * One loopback port that is both an HTTP proxy (absolute-form "GET http://host/path") and a
 * CONNECT proxy that terminates TLS itself with a certificate for the given names. Behind it,
 * okhttp3 MockWebServer 4.12 parses HTTP/1.1 and calls the given Dispatcher for every request,
 * plain or from inside a tunnel. Route with {@link #host} and {@link #path}.
 */
public final class StandIn implements Closeable {
    public final HeldCertificate root;
    public final HeldCertificate leaf;
    private final SSLSocketFactory tlsServer;
    public final MockWebServer server = new MockWebServer();

    public StandIn(Dispatcher routes, String... dnsNames) {
        HeldCertificate[] certs = jvmWideCertificates(dnsNames);
        root = certs[0];
        leaf = certs[1];
        tlsServer = new HandshakeCertificates.Builder().heldCertificate(leaf, root.certificate()).build().sslSocketFactory();
        // Initialise the TLS classes now: if this runs before Robolectric puts Conscrypt first among the
        // security providers (e.g. from a surefire RunListener), SunJSSE's first socket made afterwards dies
        // in NamedGroup.<clinit> ("unhandled field class java.security.spec.ECFieldF2m", from Conscrypt).
        try { tlsServer.createSocket().close(); } catch (IOException ignored) { }
        server.setServerSocketFactory(new ServerSocketFactory() {
            @Override public ServerSocket createServerSocket() throws IOException {
                return new ServerSocket() {
                    @Override public Socket accept() throws IOException { return new SniffingSocket(super.accept(), tlsServer); }
                };
            }
            @Override public ServerSocket createServerSocket(int p) { throw new UnsupportedOperationException(); }
            @Override public ServerSocket createServerSocket(int p, int b) { throw new UnsupportedOperationException(); }
            @Override public ServerSocket createServerSocket(int p, int b, InetAddress a) { throw new UnsupportedOperationException(); }
        });
        server.setDispatcher(routes);
    }

    /**
      * One root + leaf per JVM, kept as PEM in a system property so that every Robolectric sandbox
      * (each has its own copy of this class) serves the same root: the JDK's default SSLContext, which
      * HttpsURLConnection keeps after its first use, trusts only the root it saw first. The first
      * caller's names win. Valid for 24 hours (HeldCertificate's default).
      */
    private static HeldCertificate[] jvmWideCertificates(String... dnsNames) {
        synchronized (System.getProperties()) {
            String pem = System.getProperty("standin.certs.pem");
            if (pem == null) {
                HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in root").build();
                HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(root).commonName("stand-in");
                for (String name : dnsNames) leaf.addSubjectAlternativeName(name);
                HeldCertificate l = leaf.build();
                pem = root.certificatePem() + root.privateKeyPkcs8Pem() + "|" + l.certificatePem() + l.privateKeyPkcs8Pem();
                System.setProperty("standin.certs.pem", pem);
            }
            String[] parts = pem.split("\\|");
            return new HeldCertificate[] {HeldCertificate.decode(parts[0]), HeldCertificate.decode(parts[1])};
        }
    }

    /** Binds 127.0.0.1 on a free port (never "localhost": that would need a name lookup). */
    public int start() throws IOException {
        server.start(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 0);
        return server.getPort();
    }

    /** Writes a PKCS12 trust store holding only the stand-in's root (password "changeit"). */
    public Path writeTrustStore(Path file) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("stand-in-root", root.certificate());
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (OutputStream out = Files.newOutputStream(file)) { ks.store(out, "changeit".toCharArray()); }
        return file;
    }

    @Override public void close() throws IOException { server.shutdown(); }

    /** Target host without port: Host header (plain proxy requests and tunnelled ones both carry it). */
    public static String host(RecordedRequest r) {
        String h = r.getHeader("Host");
        if (h == null) return "";
        int colon = h.lastIndexOf(':');
        return colon > 0 && h.indexOf(']') < colon ? h.substring(0, colon) : h;
    }

    /** Path + query. MockWebServer 4.12 turns an absolute-form target into "/", so read the request line. */
    public static String path(RecordedRequest r) {
        String target = r.getRequestLine().split(" ")[1];
        if (target.startsWith("/")) return target;
        HttpUrl u = HttpUrl.parse(target);
        if (u == null) return target;
        return u.encodedPath() + (u.encodedQuery() != null ? "?" + u.encodedQuery() : "");
    }

    /**
      * Accepted socket that decides on first use (in MockWebServer's per-connection thread, not the
      * accept loop): "CONNECT ..." gets "200", then TLS as server; anything else stays plain.
      */
    static final class SniffingSocket extends Socket {
        private final Socket raw;
        private final SSLSocketFactory tls;
        private Socket active;
        private InputStream in;

        SniffingSocket(Socket raw, SSLSocketFactory tls) { this.raw = raw; this.tls = tls; }

        private synchronized void init() throws IOException {
            if (active != null) return;
            PushbackInputStream pin = new PushbackInputStream(raw.getInputStream(), 8);
            byte[] head = pin.readNBytes(8);
            if (new String(head, StandardCharsets.ISO_8859_1).equals("CONNECT ")) {
                ByteArrayOutputStream hdr = new ByteArrayOutputStream();
                int b;  // read up to the blank line; the client sends nothing more before our answer
                while ((b = pin.read()) != -1) {
                    hdr.write(b);
                    if (hdr.size() >= 4 && new String(hdr.toByteArray(), hdr.size() - 4, 4, StandardCharsets.ISO_8859_1).equals("\r\n\r\n")) break;
                }
                raw.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                raw.getOutputStream().flush();
                SSLSocket s = (SSLSocket) tls.createSocket(raw, raw.getInetAddress().getHostAddress(), raw.getPort(), true);
                s.setUseClientMode(false);
                s.startHandshake();
                active = s;
                in = s.getInputStream();
            } else {
                pin.unread(head);
                active = raw;
                in = pin;
            }
        }

        @Override public InputStream getInputStream() throws IOException { init(); return in; }
        @Override public OutputStream getOutputStream() throws IOException { init(); return active.getOutputStream(); }
        @Override public synchronized void close() throws IOException { (active != null ? active : raw).close(); }
        @Override public boolean isClosed() { return raw.isClosed(); }
        @Override public boolean isConnected() { return raw.isConnected(); }
        @Override public InetAddress getInetAddress() { return raw.getInetAddress(); }
        @Override public InetAddress getLocalAddress() {  // named, so RecordedRequest's hostName needs no reverse lookup
            try { return InetAddress.getByAddress("127.0.0.1", raw.getLocalAddress().getAddress()); }
            catch (IOException e) { throw new IllegalStateException(e); }
        }
        @Override public int getPort() { return raw.getPort(); }
        @Override public int getLocalPort() { return raw.getLocalPort(); }
        @Override public SocketAddress getRemoteSocketAddress() { return raw.getRemoteSocketAddress(); }
        @Override public SocketAddress getLocalSocketAddress() { return raw.getLocalSocketAddress(); }
        @Override public void setSoTimeout(int t) throws SocketException { raw.setSoTimeout(t); }
        @Override public int getSoTimeout() throws SocketException { return raw.getSoTimeout(); }
        @Override public void shutdownInput() throws IOException { init(); active.shutdownInput(); }
        @Override public void shutdownOutput() throws IOException { init(); active.shutdownOutput(); }
        @Override public String toString() { return "SniffingSocket" + raw; }
    }
}
