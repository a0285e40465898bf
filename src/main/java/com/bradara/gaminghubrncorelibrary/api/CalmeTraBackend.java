/*
 * Static HTTP client for a competition- and season-scoped API, built on AndroidNetworking over a
 * shared OkHttp client. init chooses a base URL from the config's environment value and installs
 * one client whose interceptor stamps consumer headers, query parameters and the current bearer
 * token on every request. Its authenticator reacts to failed authentication by refreshing an
 * expired token. Request helpers expand the competition and season placeholders through getUrl.
 * The login, anonymous and refresh flows write the resulting user and token into
 * CalmeTraAuthManager, which later requests read back. init must run first, since backend_url
 * stays null until then and getUrl would throw.
 */
package com.bradara.gaminghubrncorelibrary.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ANResponse;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.reflect.TypeToken;
import com.bradara.gaminghubrncorelibrary.api.responses.Basic;
import com.bradara.gaminghubrncorelibrary.api.responses.Login;
import com.bradara.gaminghubrncorelibrary.api.responses.ResponseItems;
import com.bradara.gaminghubrncorelibrary.auth.CalmeTraAuthManager;
import com.bradara.gaminghubrncorelibrary.model.Game;
import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.model.User;
import com.bradara.gaminghubrncorelibrary.service.CalmeTraCompetitionManager;
import com.bradara.gaminghubrncorelibrary.util.CalmeTraConstants;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class CalmeTraBackend {

    /**
     * Base URLs selected once in init; each ends with a slash while every action path starts with
     * one.
     */
    private static final String API_ENDPOINT_PROD = "https://api.calmetra.example/api/";
    private static final String API_ENDPOINT_PRE = "https://api-pre.calmetra.example/api/";
    private static final String API_ENDPOINT_INT = "https://api-int.calmetra.example/api/";

    /**
     * Action paths carry {competition_id} and {season_year} placeholders that getUrl fills in for
     * every call.
     */
    private static final String ACTION_NOTIFICATION_CHANNELS = "/v2/comp/{competition_id}/season/{season_year}/user/notification-channels";
    private static final String ACTION_NOTIFICATION_CHANNELS_ALL = "/v2/user/notification-channels";
    private static final String ACTION_OAUTH_LOGIN = "/v2/comp/{competition_id}/season/{season_year}/oauth/login";
    private static final String ACTION_OAUTH_LOGIN_REFRESH = "/v2/comp/{competition_id}/season/{season_year}/oauth/login/refresh";
    private static final String ACTION_OAUTH_ANONYMOUS = "/v2/comp/{competition_id}/season/{season_year}/oauth/anonymous";
    private static final String ACTION_GAMING_RAIL = "/v2/comp/{competition_id}/season/{season_year}/carousel";
    private static final String ACTION_GAMES = "/v2/comp/{competition_id}/season/{season_year}/games";

    private static final String PLACEHOLDER_COMPETITION = "{competition_id}";
    private static final String PLACEHOLDER_SEASON = "{season_year}";

    /**
     * Form-body field names sent in the login, refresh and notification-channel POST bodies.
     */
    private static final String POST_PARAM_CHANNEL_ID = "notification_channel_id";
    private static final String POST_PARAM_CHANNEL_STATE = "state";
    private static final String POST_PARAM_GRANT_TYPE = "grant_type";
    private static final String POST_PARAM_USER_ID = "UID";
    private static final String POST_PARAM_USER_TOKEN = "UIDSignature";
    private static final String POST_PARAM_USER_TOKEN_EXPIRES = "signatureTimestamp";
    private static final String POST_PARAM_ANON_ACCESS_TOKEN = "anon_access_token";
    private static final String POST_PARAM_REFRESH_TOKEN = "refresh_token";
    private static final String POST_PARAM_GAME_API_NAME = "game_api_name";

    private static final String QUERY_PARAM_GAME_STATUS = "gameStatus";
    private static final String QUERY_PARAM_LOCALE = "locale";

    /**
     * The two x-consumer names are used both as request headers and, in the interceptor, as query
     * parameter names.
     */
    private static final String HEADER_X_CONSUMER = "x-consumer";
    private static final String HEADER_X_CONSUMER_VERSION = "x-consumer-version";
    private static final String HEADER_AUTH = "Authorization";
    /**
     * Marker header set only on refresh requests so the authenticator can recognise a failed
     * refresh and not try to refresh it again.
     */
    private static final String HEADER_CALL_REFRESH = "api-call-refresh";

    private static final String GRANT_TYPE_AUTHORITY = "gigya";
    private static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    private static final String VAL_YES = "1";
    private static final String VAL_ALL = "all";

    /**
     * Null until init runs; the null check in init also makes init run only once per process.
     */
    private static String backend_url;

    /**
     * Synchronized together with the null check, so concurrent callers cannot build two clients or
     * initialise AndroidNetworking twice.
     */
    public static synchronized void init(Context context) {
        if (backend_url != null) {
            return;
        }

        final Map<String, String> config = CalmeTraConstants.getConfig(context);
        String env = config.get("environment");
        // A switch on a null String throws NullPointerException, so a missing environment is
        // mapped to "" and falls through to the default branch.
        if (env == null) {
            env = "";
        }
        switch (env) {
            case "prod":
                backend_url = CalmeTraBackend.API_ENDPOINT_PROD;
                break;
            case "pre":
                backend_url = CalmeTraBackend.API_ENDPOINT_PRE;
                break;
            // Any value other than "prod" or "pre", including a missing one, selects the
            // integration endpoint.
            default:
                backend_url = CalmeTraBackend.API_ENDPOINT_INT;
        }

        // Runs for every request made through the client, including refresh and login calls.
        final Interceptor headerInterceptor = new Interceptor() {
            // Skips null or empty values so no blank x-consumer headers are sent.
            private void addHeader(Request.Builder builder, String name, String value) {
                if (!TextUtils.isEmpty(value)) {
                    builder.addHeader(name, value);
                }
            }

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();

                // Read from the config map captured at init time on each request rather than
                // cached in fields.
                String clientId = config.get("client_id");
                String version = config.get("app_version");

                builder.addHeader("Accept", "application/json");
                // For example, a client_id of "abc" and an app_version of "1.2" give the agent
                // "abc/1.2".
                builder.addHeader("User-Agent", String.format("%s/%s", clientId, version));

                // The token is fetched per request, so a token stored after a refresh is used from
                // the next request on without rebuilding the client.
                Token t = CalmeTraAuthManager.getToken(false, false);
                if (t != null) {
                    builder.addHeader(CalmeTraBackend.HEADER_AUTH, t.getAuthHeader());
                }

                addHeader(builder, CalmeTraBackend.HEADER_X_CONSUMER, clientId);
                addHeader(builder, CalmeTraBackend.HEADER_X_CONSUMER_VERSION, version);

                // The locale and consumer values are also appended as query parameters on top of
                // any the caller already set.
                HttpUrl.Builder u = request.url().newBuilder();
                u.addQueryParameter(CalmeTraBackend.QUERY_PARAM_LOCALE, config.get("language"));
                u.addQueryParameter(CalmeTraBackend.HEADER_X_CONSUMER, clientId);
                u.addQueryParameter(CalmeTraBackend.HEADER_X_CONSUMER_VERSION, version);

                HttpUrl url = u.build();

                return chain.proceed(builder.url(url).build());
            }
        };

        // OkHttp calls this after an authentication challenge; returning null hands the failed
        // response to the caller, and returning a request retries with it.
        final Authenticator tokenAuthenticator = new Authenticator() {
            @Nullable
            @Override
            public synchronized Request authenticate(@Nullable Route route, Response response) {
                Token token = CalmeTraAuthManager.getToken(false, false);
                if (token == null) {
                    return null;
                }

                // Only an expired token triggers a refresh; otherwise the request is retried only
                // when the header stored now is newer than the one that failed.
                if (token.isExpired()) {
                    // do not retry refresh call
                    if (response.request().header(CalmeTraBackend.HEADER_CALL_REFRESH) != null) {
                        // The refresh request itself failed authentication, so the session is
                        // dropped instead of looping into another refresh.
                        CalmeTraAuthManager.logout();
                        return null;
                    }

                    // token stale
                    if (responseCount(response) >= 3) {
                        CalmeTraAuthManager.logout();
                        return null;
                    }

                    // doRefresh stores the new token as a side effect; its return value is ignored
                    // and the token is re-read from the auth manager.
                    doRefresh();
                    token = CalmeTraAuthManager.getToken(false, false);
                    if (token != null) {
                        // An unchanged header after refresh means no new token was obtained, so
                        // retrying would only fail again.
                        if (token.getAuthHeader().equals(response.request().header(CalmeTraBackend.HEADER_AUTH))) {
                            CalmeTraAuthManager.logout();
                            return null;
                        }
                    } else {
                        CalmeTraAuthManager.logout();
                        return null;
                    }
                }

                // Reached for a valid token or a freshly refreshed one; if it matches the header
                // that just failed, retrying cannot help.
                if (token.getAuthHeader().equals(response.request().header(CalmeTraBackend.HEADER_AUTH))) {
                    return null;
                }

                // header() replaces the old Authorization value rather than adding a second one.
                return response.request().newBuilder()
                        .header(CalmeTraBackend.HEADER_AUTH, token.getAuthHeader())
                        .build();
            }
        };

        // OkHttp
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .cache(new Cache(new File(context.getCacheDir(), "gh_api_cache"), 10 * 1024 * 1024))
                .authenticator(tokenAuthenticator)
                .addInterceptor(headerInterceptor)
                .build();

        // Initialize AndroidNetworking with OkHttp client
        AndroidNetworking.initialize(context, okHttpClient);
    }

    /**
     * Walks the priorResponse chain; a response with one prior response gives 2.
     */
    private static int responseCount(Response response) {
        int result = 1;
        Response priorResponse = response.priorResponse();

        while (priorResponse != null) {
            result++;
            priorResponse = priorResponse.priorResponse();
        }
        return result;
    }

    /**
     * Every "//" in the joined string is replaced by "/" before the placeholders are substituted.
     * The competition is passed through String.valueOf, so it can be any type, while the season is
     * inserted as returned by the manager.
     */
    private static String getUrl(String action) {
        CalmeTraCompetitionManager manager = CalmeTraCompetitionManager.getInstance();
        return backend_url
                .concat(action).replace("//", "/")
                .replace(CalmeTraBackend.PLACEHOLDER_COMPETITION, String.valueOf(manager.getCompetition()))
                .replace(CalmeTraBackend.PLACEHOLDER_SEASON, manager.getSeason());
    }

    protected static ANRequest.GetRequestBuilder getRequest(String action) {
        return AndroidNetworking.get(getUrl(action));
    }

    protected static ANRequest.PostRequestBuilder postRequest(String action) {
        // Same as the two-argument form with no body parameters.
        return postRequest(action, null);
    }

    protected static ANRequest.PostRequestBuilder postRequest(String action, Map<String, String> params) {
        ANRequest.PostRequestBuilder r = AndroidNetworking.post(getUrl(action));
        // Null params leave the body empty so callers can add fields one by one, as login and
        // constructRefresh do.
        if (params != null) {
            r.addBodyParameter(params);
        }
        return r;
    }

    /**
     * Parsed response goes straight to the listener; unlike anonymous and refresh, this method
     * does not store the returned user or token itself.
     */
    public static void login(String uid, String signature, String timestamp, final ParsedRequestListener<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>> listener) {
        User u = CalmeTraAuthManager.getUser(false);
        Token a = CalmeTraAuthManager.getToken(false);
        // The current access token is forwarded only when the stored user is anonymous and a token
        // exists; otherwise the field is sent as an empty string.
        String t = u != null && u.anonymous && a != null ? a.accessToken : "";

        ANRequest.PostRequestBuilder builder = CalmeTraBackend
                .postRequest(CalmeTraBackend.ACTION_OAUTH_LOGIN)
                .addBodyParameter(CalmeTraBackend.POST_PARAM_GRANT_TYPE, CalmeTraBackend.GRANT_TYPE_AUTHORITY)
                .addBodyParameter(CalmeTraBackend.POST_PARAM_USER_ID, uid)
                .addBodyParameter(CalmeTraBackend.POST_PARAM_USER_TOKEN, signature)
                .addBodyParameter(CalmeTraBackend.POST_PARAM_USER_TOKEN_EXPIRES, timestamp)
                .addBodyParameter(CalmeTraBackend.POST_PARAM_ANON_ACCESS_TOKEN, t);

        builder.build().getAsParsed(new TypeToken<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>>() {
        }, listener);
    }

    /**
     * Blocks the calling thread until the synchronous request finishes on a one-off worker thread,
     * so callers get the stored user and token as soon as it returns.
     */
    public synchronized static void anonymous() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Login data = executor.submit(() -> {
                ANResponse<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>> response = CalmeTraBackend
                        .postRequest(CalmeTraBackend.ACTION_OAUTH_ANONYMOUS)
                        .build()
                        .executeForParsed(new TypeToken<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>>() {
                        });

                // Reads the data payload of the parsed result; an exception raised here travels
                // out of get() and is caught below.
                Login d = response.getResult().data;
                return d;
            }).get();

            // Stored state changes only when the call produced data; on any exception, user and
            // token stay as they were.
            if (data != null) {
                CalmeTraAuthManager.setUser(data.user);
                CalmeTraAuthManager.setToken(data.token);
            }
        } catch (Exception e) {
            // do nothing
        } finally {
            // A new executor is created per call, so it is shut down every time to release its
            // thread.
            executor.shutdown();
        }
    }

    /**
     * Asynchronous refresh; when no token is stored, no request is made and the listener is never
     * called.
     */
    public synchronized static void refresh(final ParsedRequestListener<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>> listener) {
        ANRequest request = constructRefresh();
        if (request != null) {
            ParsedRequestListener<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>> l = new ParsedRequestListener<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>>() {
                @Override
                public void onResponse(com.bradara.gaminghubrncorelibrary.api.responses.Response<Login> response) {
                    // Auth state is updated before the caller's listener runs, so the listener
                    // already sees the new or cleared token.
                    handleRefresh(response, null);
                    if (listener != null) {
                        listener.onResponse(response);
                    }
                }

                @Override
                public void onError(ANError anError) {
                    handleRefresh(null, anError);
                    if (listener != null) {
                        listener.onError(anError);
                    }
                }
            };

            request.getAsParsed(new TypeToken<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>>() {
            }, l);
        }
    }

    /**
     * Synchronous refresh used by the authenticator. It returns true if the token is not expired
     * or the refresh stored new data, and false otherwise. It requires a stored token, because
     * isExpired is called without a null check.
     */
    public synchronized static boolean doRefresh() {
        Token u = CalmeTraAuthManager.getToken(false, false);

        if (u.isExpired()) {
            ANRequest request = constructRefresh();
            if (request != null) {
                ANResponse<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>> response = request.executeForParsed(new TypeToken<com.bradara.gaminghubrncorelibrary.api.responses.Response<Login>>() {
                });
                if (response.isSuccess()) {
                    // A successful HTTP call still returns false when the body carries no data.
                    return handleRefresh(response.getResult(), null);
                } else {
                    ANError anError = response.getError();
                    // Failure may clear the stored user and token, depending on the error.
                    handleRefresh(null, anError);
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns null when no token is stored; callers treat that as nothing to refresh.
     */
    private static ANRequest constructRefresh() {
        Token t = CalmeTraAuthManager.getToken(false, false);

        if (t == null) {
            return null;
        }

        return CalmeTraBackend
                .postRequest(CalmeTraBackend.ACTION_OAUTH_LOGIN_REFRESH)
                .addHeaders(CalmeTraBackend.HEADER_CALL_REFRESH, CalmeTraBackend.VAL_YES)
                .addBodyParameter(CalmeTraBackend.POST_PARAM_GRANT_TYPE, CalmeTraBackend.GRANT_TYPE_REFRESH_TOKEN)
                .addBodyParameter(CalmeTraBackend.POST_PARAM_REFRESH_TOKEN, t.refreshToken)
                .build();
    }

    /**
     * Shared by the sync and async refresh paths. Data in the body replaces user and token. An
     * error body or an HTTP 400 clears both, while other failures such as other status codes leave
     * the stored session untouched.
     */
    private static boolean handleRefresh(com.bradara.gaminghubrncorelibrary.api.responses.Response<Login> response, ANError anError) {
        if (response != null && response.data != null) {
            CalmeTraAuthManager.setUser(response.data.user);
            CalmeTraAuthManager.setToken(response.data.token);
            return true;
        } else if ((response != null && response.error != null)
                || (anError != null && anError.getErrorCode() == 400)) {
            CalmeTraAuthManager.setToken(null);
            CalmeTraAuthManager.setUser(null);
        }
        return false;
    }

    /**
     * Requests every game regardless of status by sending gameStatus=all.
     */
    public static void games(final ParsedRequestListener<com.bradara.gaminghubrncorelibrary.api.responses.Response<ResponseItems<Game>>> listener) {
        ANRequest.GetRequestBuilder builder = CalmeTraBackend
                .getRequest(CalmeTraBackend.ACTION_GAMES)
                .addQueryParameter(CalmeTraBackend.QUERY_PARAM_GAME_STATUS, CalmeTraBackend.VAL_ALL);

        builder.build().getAsParsed(new TypeToken<com.bradara.gaminghubrncorelibrary.api.responses.Response<ResponseItems<Game>>>() {
        }, listener);
    }

    /**
     * Uses the path with no competition or season placeholders and returns raw JSON instead of a
     * parsed type.
     */
    public static void notification_channels(final JSONObjectRequestListener listener) {
        ANRequest.GetRequestBuilder builder = CalmeTraBackend
                .getRequest(CalmeTraBackend.ACTION_NOTIFICATION_CHANNELS_ALL);

        builder.build().getAsJSONObject(listener);
    }

    /**
     * The state integer is sent as text, so 1 becomes "1" in the form body.
     */
    public static void set_notification_channel(String game, String channel, int state, final ParsedRequestListener<com.bradara.gaminghubrncorelibrary.api.responses.Response<Basic>> listener) {
        Map<String, String> params = new ArrayMap<>();
        params.put(CalmeTraBackend.POST_PARAM_GAME_API_NAME, game);
        params.put(CalmeTraBackend.POST_PARAM_CHANNEL_ID, channel);
        params.put(CalmeTraBackend.POST_PARAM_CHANNEL_STATE, String.valueOf(state));
        CalmeTraBackend
                .postRequest(CalmeTraBackend.ACTION_NOTIFICATION_CHANNELS, params)
                .build()
                .getAsParsed(new TypeToken<com.bradara.gaminghubrncorelibrary.api.responses.Response<Basic>>() {
                }, listener);
    }

    /**
     * Fetches the competition's carousel and hands the raw JSON object to the listener without
     * parsing.
     */
    public static void gaming_rail(final JSONObjectRequestListener listener) {
        ANRequest.GetRequestBuilder builder = CalmeTraBackend
                .getRequest(CalmeTraBackend.ACTION_GAMING_RAIL);

        builder.build().getAsJSONObject(listener);
    }
}
