/*
 * Exposes CoLocator to JavaScript. declareCCLocation starts CoLocator and configures its
 * foreground-service notification, and setPushwooshUserId later attaches an alias to the running
 * instance. The React context kept in the static field supplies the current activity that startup
 * needs.
 */
package com.bradara.euro2016.colocator;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.bradara.euro2016.R;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import net.pelvevik.androidcolocator.CoLocator;

public class ColocatorBridgeModule extends ReactContextBaseJavaModule {
    private static ReactApplicationContext reactContext;
    private static final String REACT_CLASS = "InitialisationBridge";

    ColocatorBridgeModule(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    @Override
    public Map<String, Object> getConstants() {
        // No constants are exported; the map returned is always empty.
        final Map<String, Object> constants = new HashMap<>();
        return constants;
    }

    @Nonnull
    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return "Colocator";
    }

    @ReactMethod
    public void declareCCLocation(String channelName, String channelDescription, String notificationText) {
        Activity currentActivity = reactContext.getCurrentActivity();
        // With no current activity the call does nothing. CoLocator then stays unstarted, and
        // later setPushwooshUserId calls are dropped.
        if (currentActivity != null) {
            CoLocator.start(currentActivity.getApplication(), currentActivity.getString(R.string.colocator_app_key));
            setupColocatorForegroundService(currentActivity, channelName, channelDescription, notificationText);
        }
    }

    private void setupColocatorForegroundService(Activity currentActivity, String channelName, String channelDescription, String notificationText) {
        NotificationManager notificationManager = (NotificationManager) currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, so below that the channel id given to
        // CoLocator has no channel behind it. The id COLOCATOR must match the one passed to
        // setServiceNotificationInfo. Creating a channel whose id already exists does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("COLOCATOR", channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        CoLocator.setServiceNotificationInfo(currentActivity.getApplication(), notificationText, R.drawable.pw_notification, "COLOCATOR");
    }

    @ReactMethod
    public void setPushwooshUserId(String pushwooshUserId) {
        // instance() is null until CoLocator.start has run, so an id sent before declareCCLocation
        // is neither stored nor queued.
        if (CoLocator.instance() != null) {
            CoLocator.instance().addAlias("pushwooshUserId", pushwooshUserId);
        }
    }
}
