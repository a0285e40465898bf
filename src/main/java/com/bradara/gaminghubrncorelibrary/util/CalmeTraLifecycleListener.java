package com.bradara.gaminghubrncorelibrary.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bradara.gaminghubrncorelibrary.CalmeTraModule;

/**
 * Registered by CalmeTraModule.init on the Application. When the system notification settings
 * were opened (CalmeTraUtil sets the flag just before it starts them), the next activity resume is
 * the user's return from there: the flag is cleared and the JavaScript side is told with
 * EVENT_APP_SETTINGS_RETURN, so it can read the notification state again.
 */
public class CalmeTraLifecycleListener implements Application.ActivityLifecycleCallbacks {

    private static volatile boolean appSettingsOpened = false;

    public static void setAppSettingsOpened(boolean opened) {
        appSettingsOpened = opened;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (appSettingsOpened) {
            appSettingsOpened = false;
            CalmeTraModule.emit(CalmeTraConstants.EVENT_APP_SETTINGS_RETURN);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
