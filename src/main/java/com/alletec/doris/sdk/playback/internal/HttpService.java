/*
 * Declares the Retrofit endpoints the playback SDK calls and the OkHttp interceptors for the
 * client behind them. Each endpoint takes a full URL per call, and most also send the realm as a
 * header. The auth interceptor blocks for a token from the AuthManager and sends it as a bearer
 * header. On a 401 it asks once for a token to replace the expired one and retries, and its
 * failures surface as HttpServiceException, an IOException carrying a Reason. The API-key
 * interceptor adds a key header when one is set, and the body interceptor prints each response
 * body, pretty-printing JSON.
 */
package com.alletec.doris.sdk.playback.internal;

import android.text.TextUtils;

import com.alletec.doris.sdk.playback.AuthManager;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HttpService {
    /**
     * Shared with the auth manager for request bodies. The body interceptor compares against it
     * with MediaType.equals, which matches the whole type string, so a response typed
     * application/json; charset=utf-8 is printed as-is rather than pretty-printed.
     */
    MediaType JSON_TYPE = MediaType.get("application/json");

    @GET
    @Headers("content-type: application/json")
    Observable<HttpResponse.Init> getInit(@Url String url, @Header("realm") String realm);

    @POST
    @Headers("content-type: application/json")
    Observable<HttpResponse.Otp> postOtp(@Url String url, @Header("realm") String realm,
        @Body RequestBody json);

    /**
     * Headers from the map are sent alongside realm; Retrofit rejects a null map or a null key or
     * value.
     */
    @GET
    @Headers("content-type: application/json")
    Observable<HttpResponse.VodData> getVodData(@Url String url, @Header("realm") String realm,
        @HeaderMap Map<String, String> headers);

    /**
     * No realm or content-type header is declared here, so only interceptor-added headers go with
     * this request.
     */
    @GET
    Observable<HttpResponse.LiveStreamInfo> getLiveStreamInfo(@Url String url);

    @GET
    @Headers("content-type: application/json")
    Observable<HttpResponse.LiveData> getLiveData(@Url String url, @Header("realm") String realm,
        @HeaderMap Map<String, String> headers);

    @GET
    Observable<HttpResponse.VodStreamInfo> getVodStreamInfo(@Url String url);

    @POST
    @Headers("content-type: application/json")
    Observable<HttpResponse.Beacon> postBeacon(@Url String url, @Header("realm") String realm,
        @Header("app") String app, @Body RequestBody json);

    @GET
    @Headers("content-type: application/json")
    Observable<HttpResponse.AdjacencyPlaylist> getAdjacencyPlaylist(@Url String url,
        @Header("realm") String realm);

    final class ResponseBodyInterceptor implements Interceptor {

        /**
         * Reads the body without consuming it: the whole source is buffered and a clone of that
         * buffer is decoded, so the response handed on still has its full body for Retrofit to
         * parse.
         */
        public final Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            String responseDump = "";
            try {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    BufferedSource source = body.source();
                    // Long.MAX_VALUE asks Okio to pull the entire body into memory before it is
                    // read.
                    source.request(Long.MAX_VALUE);
                    Charset charset = StandardCharsets.UTF_8;
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        // A charset parameter on the content type overrides UTF-8; with none,
                        // UTF-8 is kept.
                        charset = contentType.charset(charset);
                    }
                    responseDump = source.getBuffer().clone().readString(charset);
                    if (JSON_TYPE.equals(contentType)) {
                        // A body that is not valid JSON throws here, and the catch keeps the raw
                        // text already in responseDump, so that text still gets printed.
                        JsonElement element = JsonParser.parseString(responseDump);
                        responseDump = new GsonBuilder()
                            .setPrettyPrinting()
                            .create().toJson(element);
                    }
                }
            } catch (Throwable throwable) {
                // Logging problems never fail the call: the error is only printed and the response
                // is returned unchanged.
                throwable.printStackTrace();
            }
            // Runs for every response; for unsuccessful or bodiless ones the dump is the empty
            // string, so only the URL is printed.
            System.out.printf("Intercept response from %s%n%s%n", request.url(), responseDump);
            return response;
        }
    }

    /**
     * Adds a bearer token to each request and retries at most once after a 401 with a replacement
     * token.
     */
    final class AuthTokenInterceptor implements Interceptor {

        public final AuthManager authManager;

        public AuthTokenInterceptor(AuthManager authManager) {
            this.authManager = authManager;
        }

        private String tryGetAuthToken() throws HttpServiceException {
            try {
                // blockingFirst holds the OkHttp thread until the AuthManager emits; any error,
                // including a stream that completes without a value, becomes missingAuthToken.
                return authManager.observeAuthToken().blockingFirst();
            } catch (Exception e) {
                throw new HttpServiceException(HttpServiceException.Reason.missingAuthToken);
            }
        }

        private String tryGetAuthTokenFor(String expiredToken) throws HttpServiceException {
            try {
                // Same blocking pattern, but passes the rejected token so the manager can supply a
                // different one.
                return authManager.observeAuthTokenFor(expiredToken).blockingFirst();
            } catch (Exception e) {
                throw new HttpServiceException(HttpServiceException.Reason.missingAuthToken);
            }
        }

        public final Response intercept(Chain chain) throws IOException {
            String authToken = tryGetAuthToken();
            // A null or empty token stops the call before anything is sent.
            if (TextUtils.isEmpty(authToken)) {
                HttpServiceException.Reason reason = HttpServiceException.Reason.missingAuthToken;
                throw new HttpServiceException(reason);
            }
            Request request = chain.request();
            // header() replaces any authorization header already on the request rather than adding
            // a second one.
            request = request.newBuilder()
                .header("authorization", "Bearer " + authToken)
                .build();
            Response response = chain.proceed(request);
            // Only status 401 triggers a refresh; every other code, including 403, is returned
            // untouched.
            if (response.code() != 401) return response;
            else synchronized (this) {
                // The rejected response is closed before proceeding again so its body and
                // connection are released.
                response.close();
                String oldToken = authToken;
                authToken = tryGetAuthTokenFor(oldToken);
                // A replacement equal to the old token would just repeat the 401, so the call
                // fails with refreshedTokenMatchesExpiredOne instead; two nulls also count as
                // equal.
                if (TextUtils.equals(authToken, oldToken)) {
                    HttpServiceException.Reason reason = HttpServiceException.Reason.
                        refreshedTokenMatchesExpiredOne;
                    throw new HttpServiceException(reason);
                } else {
                    request = request.newBuilder()
                        .header("authorization", "Bearer " + authToken)
                        .build();
                    // Only one retry: a second 401 is returned to the caller as it is.
                    return chain.proceed(request);
                }
            }
        }
    }

    /**
     * Extends IOException because Interceptor.intercept may only throw that checked type, so these
     * failures reach Retrofit's error path like network errors.
     */
    final class HttpServiceException extends IOException {
        public final Reason reason;

        public HttpServiceException(Reason reason) {
            this.reason = reason;
        }

        public enum Reason {
            missingAuthToken, refreshedTokenMatchesExpiredOne,
            invalidRequest
        }
    }

    final class ApiKeyInterceptor implements Interceptor {
        public final String apiKey;

        public ApiKeyInterceptor(String apiKey) {
            this.apiKey = apiKey;
        }

        public final Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String apiKey = this.apiKey;
            // A null or empty key leaves the request unchanged; otherwise header() sets x-api-key,
            // replacing any value already present.
            if (apiKey == null || apiKey.isEmpty()) return chain.proceed(request);
            else {
                request = request.newBuilder()
                    .header("x-api-key", apiKey)
                    .build();
                return chain.proceed(request);
            }
        }
    }
}
