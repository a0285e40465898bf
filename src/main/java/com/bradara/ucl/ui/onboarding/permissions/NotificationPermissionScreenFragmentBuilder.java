/*
 * Writes the push permission screen's arguments into a public Bundle and later copies them into
 * the fragment: the constructor stores the required popup flag, startEnabled is optional, and
 * injectArguments checks the required key before it reads any optional one.
 */
package com.bradara.ucl.ui.onboarding.permissions;

import android.os.Bundle;

/**
 * Arguments of NotificationPermissionScreenFragment: whether a refused push permission shows its
 * popup (required) and the optional startEnabled.
 */
public final class NotificationPermissionScreenFragmentBuilder {
    public final Bundle bundle = new Bundle();

    public NotificationPermissionScreenFragmentBuilder(boolean shouldShowPushNotificationNotGrantedPopup) {
        bundle.putBoolean("shouldShowPushNotificationNotGrantedPopup", shouldShowPushNotificationNotGrantedPopup);
    }

    public NotificationPermissionScreenFragmentBuilder startEnabled(boolean startEnabled) {
        bundle.putBoolean("startEnabled", startEnabled);
        return this;
    }

    public NotificationPermissionScreenFragment build() {
        NotificationPermissionScreenFragment fragment = new NotificationPermissionScreenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void injectArguments(NotificationPermissionScreenFragment fragment) {
        Bundle arguments = fragment.getArguments();
        // A Bundle without the required key, or no Bundle at all, fails here before any optional
        // field is touched.
        if (arguments == null || !arguments.containsKey("shouldShowPushNotificationNotGrantedPopup")) {
            throw new IllegalStateException("required argument shouldShowPushNotificationNotGrantedPopup is not set");
        }
        // Both openers write it after build (false: a pushed screen, not a top-level one).
        if (arguments.containsKey("hasBottomNavigation")) {
            fragment.isTopLevel = arguments.getBoolean("hasBottomNavigation");
        }
        // startEnabled keeps the fragment's own default unless the setter was called;
        // startEnabled(false) still overrides that default, because the key is then present.
        if (arguments.containsKey("startEnabled")) {
            fragment.startEnabled = arguments.getBoolean("startEnabled");
        }
    }
}
