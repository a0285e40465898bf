/*
 * Keeps the current user and access token in static fields backed by shared preferences, and runs
 * login, refresh and logout against CalmeTraBackend. The getters load lazily from preferences on
 * first use and can fall back to an anonymous session. getToken can also block on a refresh when
 * the stored token is past its adjusted expiry. authorize chooses between refresh, login and
 * logout, and each outcome is reported through CalmeTraModule notifications and an optional
 * AuthListener.
 */
package com.bradara.gaminghubrncorelibrary.auth;

import android.text.TextUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.bradara.gaminghubrncorelibrary.CalmeTraModule;
import com.bradara.gaminghubrncorelibrary.api.CalmeTraBackend;
import com.bradara.gaminghubrncorelibrary.api.responses.Login;
import com.bradara.gaminghubrncorelibrary.api.responses.Response;
import com.bradara.gaminghubrncorelibrary.model.Token;
import com.bradara.gaminghubrncorelibrary.model.User;
import com.bradara.gaminghubrncorelibrary.tracking.CalmeTraTracking;
import com.bradara.gaminghubrncorelibrary.util.CalmeTraUtil;

import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CalmeTraAuthManager {

    /**
     * Null until set or lazily read from preferences; logout clears both fields.
     */
    private static User user;
    private static Token token;

    /**
     * Stores the user, then notifies login and an auth change with code 0; the login path in
     * continueAuthorization sends 1 and logout sends 2.
     */
    public static void updateUser(User user) {
        setUser(user);
        CalmeTraModule.notifyLogin();
        CalmeTraModule.notifyAuthChange(0);
    }

    /**
     * The memory field and the preference entry change together, so a null user also deletes the
     * persisted copy.
     */
    public static void setUser(User u) {
        user = u;

        if (u != null) {
            CalmeTraUtil.getSP().edit().putString("shared_prefs_auth_user", new Gson().toJson(u)).apply();
        } else {
            CalmeTraUtil.getSP().edit().remove("shared_prefs_auth_user").apply();
        }
    }

    public static User getUser() {
        return getUser(true);
    }

    /**
     * Reads preferences only while the field is null. When nothing is stored and useAnonymous is
     * set, it asks the backend for an anonymous session and returns whatever the field holds after
     * that call.
     */
    public static User getUser(boolean useAnonymous) {

        if (user == null) {
            String json = CalmeTraUtil.getSP().getString("shared_prefs_auth_user", null);
            if (json != null) {
                Gson gson = new Gson();
                user = gson.fromJson(json, User.class);
            }

            if (user == null && useAnonymous) {
                CalmeTraBackend.anonymous();
            }
        }

        return user;
    }

    public static void setToken(Token t) {
        if (t != null) {
            long expiresIn = Long.parseLong(t.expiresIn);
            // Applies a refresh buffer: lifetimes up to an hour lose 60 s and longer ones lose 30
            // min. For example, "3600" gives 3540 s and "7200" gives 5400 s; a non-numeric value
            // makes parseLong throw.
            expiresIn = expiresIn <= 3600L ? expiresIn - 60L : expiresIn - 1800L;
            t.expirationTime = new Date().getTime() + expiresIn * 1000; // Expires in time minus refresh buffer in millis
            // expirationTime is set before serialization, so the persisted copy still works with
            // isExpired after a restart.
            CalmeTraUtil.getSP().edit().putString("shared_prefs_auth_token", new Gson().toJson(t)).apply();
        } else {
            CalmeTraUtil.getSP().edit().remove("shared_prefs_auth_token").apply();
        }

        token = t;
    }

    public static Token getToken() {
        return getToken(true);
    }

    public static Token getToken(boolean useAnonymous) {
        return getToken(useAnonymous, true);
    }

    /**
     * When useRefreshIfExpired is true and the token is past expirationTime, the caller waits for
     * performTokenRefresh and then gets the token field as it stands after that call.
     */
    public static Token getToken(boolean useAnonymous, boolean useRefreshIfExpired) {
        if (token == null) {
            String json = CalmeTraUtil.getSP().getString("shared_prefs_auth_token", null);
            if (json != null) {
                Gson gson = new Gson();
                token = gson.fromJson(json, Token.class);
            }

            if (token == null) {
                if (useAnonymous) {
                    CalmeTraBackend.anonymous();
                }
            }
        }

        if (useRefreshIfExpired) {
            if (token != null && token.isExpired()) {
                performTokenRefresh();
            }
        }

        return token;
    }

    /**
     * Runs CalmeTraBackend.doRefresh on a single worker thread and blocks until it finishes.
     * Class-level synchronization makes concurrent callers refresh one at a time, and an exception
     * or interruption yields false.
     */
    synchronized public static boolean performTokenRefresh() {
        ExecutorService executor = Executors.newFixedThreadPool(1);
        Future<Boolean> result = executor.submit(() -> {
            return CalmeTraBackend.doRefresh();
        });
        // shutdown lets the worker thread end once the submitted task completes.
        executor.shutdown();

        try {
            if (result.get()) {
                return true;
            }
        } catch (ExecutionException | InterruptedException e) { }

        return false;
    }

    public static boolean isLoggedIn() {
        // A stored anonymous user counts as not logged in; getUser may start an anonymous request
        // when no user is stored.
        return getUser() != null && !getUser().anonymous;
    }

    public interface AuthListener {
        void onAuth(boolean success);
    }

    public static void authorize(String refId, String accessToken, String timestamp, AuthListener listener) {
        // Invalidate session if missing all credentials
        if (TextUtils.isEmpty(refId) && TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(timestamp)) {
            logout();
            return;
        }

        // Do token refresh if user has the same refId
        User user = getUser(false);
        if (user != null) {
            if (user.refId != null && user.refId.equals(refId)) {
                // The refresh outcome is ignored: success and error both continue to the login
                // step once the request answers.
                CalmeTraBackend.refresh(new ParsedRequestListener<Response<Login>>() {
                    @Override
                    public void onResponse(Response<Login> response) {
                        continueAuthorization(refId, accessToken, timestamp, listener);
                    }

                    @Override
                    public void onError(ANError anError) {
                        continueAuthorization(refId, accessToken, timestamp, listener);
                    }
                });
                return;
            }
        }

        continueAuthorization(refId, accessToken, timestamp, listener);
    }

    /**
     * Logs in only when no non-anonymous user is present and all three credentials are non-null;
     * otherwise it returns without calling the listener.
     */
    private static void continueAuthorization(String refId, String accessToken, String timestamp, AuthListener listener) {
        if (!isLoggedIn()) {
            if (refId != null && accessToken != null && timestamp != null) {
                CalmeTraBackend.login(refId, accessToken, timestamp, new ParsedRequestListener<Response<Login>>() {
                    @Override
                    public void onResponse(Response<Login> response) {
                        if (response != null
                                && response.data != null) {
                            // User and token are saved before tracking is re-initialised and
                            // listeners are notified of the new session.
                            setUser(response.data.user);
                            setToken(response.data.token);

                            CalmeTraTracking.init();
                            CalmeTraModule.notifyLogin();
                            CalmeTraModule.notifyAuthChange(1);

                            if (listener != null) {
                                listener.onAuth(true);
                            }
                        } else {
                            // A response without data is handled the same way as a network error.
                            CalmeTraModule.notifyAuthError();

                            if (listener != null) {
                                listener.onAuth(false);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        CalmeTraModule.notifyAuthError();

                        if (listener != null) {
                            listener.onAuth(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * This is also the path authorize takes when all three credentials are empty; the token is
     * cleared first, then the user, and an anonymous session is requested afterwards.
     */
    public static void logout() {
        setToken(null);
        setUser(null);

        CalmeTraBackend.anonymous();

        CalmeTraModule.notifyLogout();
        CalmeTraModule.notifyAuthChange(2);

        CalmeTraTracking.init();
    }
}
