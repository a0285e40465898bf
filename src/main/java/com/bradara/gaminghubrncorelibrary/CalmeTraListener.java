package com.bradara.gaminghubrncorelibrary;

import android.os.Bundle;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Events the hub raises for the host; areNotificationsEnabled is the only member returning a
 * value.
 */
public interface CalmeTraListener extends CalmeTraBaseListener {

    /**
     * Limits authChanged arguments to the three constants below; with SOURCE retention this is
     * only a lint check and is gone at runtime.
     */
    @IntDef({AUTH_STATUS_UPDATE, AUTH_STATUS_LOGIN, AUTH_STATUS_LOGOUT })
    @Retention(RetentionPolicy.SOURCE)
    @interface AUTH_STATUS {}

    // Update login status
    int AUTH_STATUS_UPDATE = 0;
    int AUTH_STATUS_LOGIN = 1;
    int AUTH_STATUS_LOGOUT = 2;

    // Account updated
    void authChanged(@AUTH_STATUS int authStatus);

    // Authentication error
    void authError();

    // Menu close
    void close();

    // Screen open
    void open(String screenName, Bundle data);

    // Open link
    void openLink(String url);

    // Menu open
    void openMenu();

    // Login
    void login(String email, String password);

    // Register
    void register(String email, String password);

    // Logout
    void logout();

    // Game notifications
    void enableGameNotifications(String gameId, boolean enabled);

    // Notifications enabled
    boolean areNotificationsEnabled();

    // Show tab bar
    void showTabBar(boolean show);
}
