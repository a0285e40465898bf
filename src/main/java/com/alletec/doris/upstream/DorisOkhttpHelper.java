/*
 * Bundles OkHttp plug-ins: a per-thread GMT date formatter for cookie expiry, a trust manager and
 * hostname verifier that pass through to the platform defaults, a cookie jar backed by
 * java.net.CookieManager, and a DNS lookup that orders IPv4 addresses first. The cookie jar
 * converts both ways: saved cookies are formatted as Set-Cookie lines for the CookieManager, and
 * the Cookie headers it returns are parsed back into OkHttp cookies bound to the request host.
 */
package com.alletec.doris.upstream;


import es.lorretec.media3.common.util.Log;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.internal.Util;
import okhttp3.internal.tls.OkHostnameVerifier;

public class DorisOkhttpHelper {

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; formatCookie
     * calls dateFormat.get() on whichever thread saves cookies.
     */
    public static final ThreadLocal<DateFormat> dateFormat =
            new ThreadLocal<DateFormat>() {
                private DateFormat createDateFormat() {
                    SimpleDateFormat rfc1123 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                    // them into the next month.
                    rfc1123.setLenient(false);
                    rfc1123.setTimeZone(Util.UTC);
                    return rfc1123;
                }

                @Override
                public final DateFormat initialValue() {
                    return createDateFormat();
                }
            };

    public static class TrustAllManager implements X509TrustManager {

        /**
         * Built when the instance is constructed, so a failure in defaultTrustManager surfaces as
         * IllegalStateException from the constructor.
         */
        private final X509TrustManager delegate = defaultTrustManager();

        private static X509TrustManager defaultTrustManager() {
            try {
                TrustManagerFactory factory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                // Returns the first X509 manager, skipping any other manager types the factory
                // lists.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("No X509TrustManager available");
        }

        @Override
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }
        @Override
        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Throws CertificateException exactly when the platform default rejects the chain.
            delegate.checkServerTrusted(chain, authType);
        }
        @Override
        public final X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public final boolean verify(String hostname, SSLSession session) {
            // Matches the hostname against the certificate the way OkHttp does by default.
            return OkHostnameVerifier.INSTANCE.verify(hostname, session);
        }
    }

    public static class JavaNetCookieJar implements CookieJar {

        public final CookieManager cookieManager;

        public JavaNetCookieJar() {
            // A null store gives the CookieManager its in-memory default store, and ACCEPT_ALL
            // stores cookies from any domain.
            this.cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        }

        @Override
        public final List<Cookie> loadForRequest(HttpUrl url) {
            Map<String, List<String>> cookieHeaders;
            try {
                // With an empty header map, the CookieManager returns the stored cookies that
                // match this URI, keyed under a Cookie header name.
                cookieHeaders = cookieManager.get(url.uri(), Collections.emptyMap());
            } catch (IOException e) {
                // resolve("/...") logs the scheme and host with a placeholder path, keeping the
                // request path and query out of the log.
                Log.i("DorisOkhttpHelper", "Loading cookies failed for " + url.resolve("/..."), e);
                return Collections.emptyList();
            }

            // Allocated lazily so a request with no matching cookies returns the shared empty
            // list.
            List<Cookie> cookies = null;
            for (Map.Entry<String, List<String>> entry : cookieHeaders.entrySet()) {
                String key = entry.getKey();
                if (("Cookie".equalsIgnoreCase(key) || "Cookie2".equalsIgnoreCase(key))
                        && !entry.getValue().isEmpty()) {
                    for (String header : entry.getValue()) {
                        if (cookies == null) {
                            cookies = new ArrayList<>();
                        }
                        // One header may hold several cookies; for example "a=1; b=2" yields two.
                        cookies.addAll(parseCookies(url, header));
                    }
                }
            }
            return cookies != null ? Collections.unmodifiableList(cookies) : Collections.emptyList();
        }

        @Override
        public final void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<String> cookieStrings = new ArrayList<>();

            Cookie cookie;
            // The update clause runs after the body assigns cookie, so each cookie is formatted
            // and added exactly once.
            for (Iterator it = cookies.iterator(); it.hasNext(); cookieStrings.add(formatCookie(cookie))) {
                cookie = (Cookie) it.next();
            }

            // The CookieManager reads these as response headers, applying each line's domain, path
            // and expiry attributes.
            Map<String, List<String>> headerMap =
                    Collections.singletonMap("Set-Cookie", cookieStrings);
            try {
                cookieManager.put(url.uri(), headerMap);
            } catch (IOException e) {
                Log.i("DorisOkhttpHelper", "Saving cookies failed for " + url.resolve("/..."), e);
            }
        }

        // Splits a cookie request header into cookies bound to the url's host, skipping "$" attributes.
        public static ArrayList<Cookie> parseCookies(HttpUrl url, String header) {
            ArrayList<Cookie> cookies = new ArrayList<>();
            int pos = 0;

            int limit = header.length();
            while (pos < limit) {
                // Each pass handles one segment ending at the next ';' or ',' or the header end,
                // and pos then skips that delimiter. Example: "a=1; $Path=/; b="x"" yields a=1,
                // skips $Path, then yields b=x.
                int cookieHeaderEnd = Util.delimiterOffset(header, ";,", pos, limit);
                int pairEqualsSign = Util.delimiterOffset(header, "=", pos, cookieHeaderEnd);
                String name = Util.trimSubstring(header, pos, pairEqualsSign);
                if (name.startsWith("$")) {
                    pos = cookieHeaderEnd + 1;
                } else {
                    // Without '=' the whole segment is the name and the value is empty.
                    String value = pairEqualsSign < cookieHeaderEnd ? Util.trimSubstring(header, pairEqualsSign + 1, cookieHeaderEnd) : "";
                    // Strips one pair of surrounding double quotes.
                    if (value.startsWith("\"") && value.endsWith("\"")) {
                        value = value.substring(1, value.length() - 1);
                    }

                    // The header carries no domain or path, so each cookie gets the request host
                    // as its domain and the builder's defaults for everything else.
                    Cookie cookie = new Cookie.Builder().name(name).value(value).domain(url.host()).build();
                    cookies.add(cookie);
                    pos = cookieHeaderEnd + 1;
                }
            }
            return cookies;
        }

        private static String formatCookie(Cookie cookie) {
            StringBuilder cookieString = new StringBuilder();
            cookieString.append(cookie.name()).append('=').append(cookie.value());
            // Cookies that are not persistent get no expiry attribute, so the CookieManager keeps
            // them as session cookies.
            if (cookie.persistent()) {
                // Long.MIN_VALUE marks an already-expired cookie; max-age=0 makes the
                // CookieManager drop any stored copy.
                if (cookie.expiresAt() == Long.MIN_VALUE) {
                    cookieString.append("; max-age=").append(0);
                } else {
                    cookieString.append("; expires=").append(dateFormat.get().format(new Date(cookie.expiresAt())));
                }
            }

            // The leading dot lets the cookie match subdomains; host-only cookies omit domain so
            // they stay bound to the exact host.
            if (!cookie.hostOnly()) {
                cookieString.append("; domain=.").append(cookie.domain());
            }

            cookieString.append("; path=").append(cookie.path());
            if (cookie.secure()) {
                cookieString.append("; secure");
            }

            if (cookie.httpOnly()) {
                cookieString.append("; httponly");
            }

            return cookieString.toString();
        }
    }
    public static class ApiDns implements Dns {
        @Override
        public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
            // InetAddress.getAllByName(null) would resolve the loopback address, so null is
            // rejected before the lookup.
            if (hostname == null) throw new UnknownHostException("hostname == null");
            try {
                List<InetAddress> inetAddresses = new ArrayList<>();
                for (InetAddress address : InetAddress.getAllByName(hostname)) {
                    if (address instanceof Inet4Address) {
                        // Inserting each IPv4 address at index 0 puts all of them ahead of IPv6,
                        // with later IPv4 addresses first: [v4a, v6, v4b] becomes [v4b, v4a, v6].
                        inetAddresses.add(0, address);
                    } else {
                        inetAddresses.add(address);
                    }
                }
                return inetAddresses;
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException =
                        new UnknownHostException("Broken system behaviour");
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        }
    }

}
