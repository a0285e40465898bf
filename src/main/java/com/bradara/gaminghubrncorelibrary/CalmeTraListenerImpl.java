/*
 * Implements CalmeTraListener with an empty body for every method except areNotificationsEnabled.
 * That method combines the app-wide notification setting with, on Android 8.0 and later, the
 * importance of a channel whose id equals the package name.
 */
package com.bradara.gaminghubrncorelibrary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

public class CalmeTraListenerImpl implements CalmeTraListener {

    @Override
    public boolean areNotificationsEnabled() {
        boolean notificationsEnabled = false;
        // Assumes CalmeTraModule.getReactContext() returns a non-null object, because
        // getApplicationContext is called on it directly.
        Context context = CalmeTraModule.getReactContext().getApplicationContext();

        if (context != null) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationsEnabled = notificationManagerCompat.areNotificationsEnabled();

            // The channel is checked only when notifications are already enabled app-wide, and
            // only on API 26 and later, where notification channels exist.
            if (notificationsEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = notificationManagerCompat.getNotificationChannel(context.getPackageName());

                if (channel != null) {
                    // A missing channel keeps the app-wide result. A channel set to
                    // IMPORTANCE_NONE has been blocked, so the method returns false even though
                    // app notifications are on.
                    notificationsEnabled = channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
                }
            }
        }

        return notificationsEnabled;
    }

    /**
     * Each remaining callback does nothing here, so a caller that needs to react to one must
     * override it.
     */
    @Override
    public void authChanged(int authStatus) {}

    @Override
    public void authError() {}

    @Override
    public void close() {}

    @Override
    public void enableGameNotifications(String gameId, boolean enabled) {}

    @Override
    public void login(String email, String password) {}

    @Override
    public void logout() {}

    @Override
    public void open(String screenName, Bundle data) {}

    @Override
    public void openLink(String url) {}

    @Override
    public void openMenu() {}

    @Override
    public void register(String email, String password) {}

    @Override
    public void showTabBar(boolean show) {}

}
