package com.garvilia.fipsnss;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.log4j.Logger;

/**
 * Stand-in for the maker's FipsUtil, which posts in FIPS mode through NSS. This one posts over
 * HTTPS with the JDK's own TLS, trusting only the self-signed key store bam-stub.p12 of stubs/
 * (not the JVM-wide trust store), and carries the payload and the reply as XML written by XStream.
 */
public class FipsUtil {

    private static Logger log = Logger.getLogger(FipsUtil.class.getName());
    public static final char[] STORE_PASSWORD = "changeit".toCharArray();
    private static final XStream xstream = xstream();
    private static SSLContext context;

    public static String buildUrl(String scheme, String host, int port, String path) {
        return scheme + "://" + host + ":" + port + path;
    }

    /**
     * Posts the payload and returns the object the service sent back.
     */
    public static Object doFipsPost(String url, Object payload) throws Exception {
        HttpsURLConnection con = (HttpsURLConnection) new URL(url).openConnection();
        con.setSSLSocketFactory(context().getSocketFactory());
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/xml; charset=UTF-8");
        try (Writer out = new OutputStreamWriter(con.getOutputStream(), StandardCharsets.UTF_8)) {
            xstream.toXML(payload, out);
        }
        if (con.getResponseCode() != HttpsURLConnection.HTTP_OK) {
            throw new IOException(url + " answered " + con.getResponseCode());
        }
        try (Reader in = new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)) {
            return xstream.fromXML(in);
        }
    }

    /**
     * Posts on a thread of its own without waiting for the reply; a failure is only logged. The
     * third argument is the real one's, which the project passes as null.
     */
    public static void doFipsPost(String url, Object payload, Object unused) {
        new Thread(() -> {
            try {
                doFipsPost(url, payload);
            } catch (Exception e) {
                log.error("Async post to " + url + " failed", e);
            }
        }).start();
    }

    /**
     * XStream that may read the com.garvilia types. The BAM service stand-in uses it too.
     */
    public static XStream xstream() {
        XStream x = new XStream();
        x.allowTypesByWildcard(new String[] {"com.garvilia.**"});
        return x;
    }

    /**
     * The key store of stubs/, which the BAM service stand-in serves with.
     */
    public static KeyStore keyStore() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = FipsUtil.class.getResourceAsStream("/bam-stub.p12")) {
            ks.load(in, STORE_PASSWORD);
        }
        return ks;
    }

    private static synchronized SSLContext context() throws Exception {
        if (context == null) {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore());
            context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
        }
        return context;
    }
}
