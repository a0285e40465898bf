/*
 * Sends tracking to the ElriFen SDK, getting a client from its factory on each call from either
 * the Activity or the Application. Screens become a PAGEVIEW event plus an advanced screen-view
 * event, other events become advanced events by name only, and user properties become profile
 * values. Push-received and push-opened events also record a last-seen timestamp as a further
 * advanced event. At construction, when enabled, it sets language, login status and two timestamp
 * properties.
 */
package com.bradara.gaminghubrncorelibrary.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.elrifen.ElriFenClient;
import com.elrifen.ElriFenClientFactory;
import com.elrifen.plugin.events.AdvancedEvent;
import com.elrifen.plugin.events.ElriFenEventFactory;
import com.elrifen.plugin.events.ElriFenEventManager;
import com.bradara.gaminghubrncorelibrary.auth.CalmeTraAuthManager;
import com.bradara.gaminghubrncorelibrary.model.User;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * ElriFen backend. Every call is also mirrored to AnalyticsInspector under the id "elrifen".
 */
public class ElriFenAnalytics extends AnalyticsProvider {
  /**
   * Class name probed by CalmeTraTracking; if it cannot be loaded this provider is never created.
   */
  private static final String PROVIDER = "com.elrifen.ElriFenClientFactory";

  /**
   * Public names callers pass as event names; the two push names also trigger a timestamp event in
   * trackEvent.
   */
  public static final String PROP_NOTIFICATIONS = "mobile_gh_app_notification";
  public static final String PROP_NOTIFICATIONS_PREF = "mobile_gh_app_notification_pref";
  public static final String PROP_PUSH_OPENED = "mobile_gh_push_opened";
  public static final String PROP_PUSH_RECEIVED = "mobile_gh_push_received";

  private static final String EVENT_PAGE_VIEW = "PAGEVIEW";
  private static final String EVENT_SCREEN_VIEW = "mobile_gh_screen_view";
  private static final String EVENT_SCREEN_VIEW_LAST = "mobile_gh_last_screen_view";

  private static final String PARAM_SCREEN_NAME = "screenName";

  private static final String PROP_LANGUAGE = "mobile_gh_language";
  private static final String PROP_LOGIN_STATUS = "mobile_gh_login_status";
  private static final String PROP_LOGIN_STATUS_TS = "mobile_gh_login_status_timestamp";
  private static final String PROP_LAST_VISIT_TS = "mobile_gh_last_visit_timestamp";
  private static final String PROP_PUSH_RECEIVED_LAST_TS = "mobile_gh_push_last_received_timestamp";
  private static final String PROP_PUSH_OPENED_LAST_TS = "mobile_gh_push_last_opened_timestamp";

  static final ProviderStruct PROVIDER_INFO = new ProviderStruct() {
    @Override
    String getId() {
      return "elrifen";
    }

    @Override
    String getProviderImpl() {
      return PROVIDER;
    }
  };

  ElriFenAnalytics(Application context) {
    super(context);
  }

  @Override
  ProviderStruct getProviderInfo() {
    return PROVIDER_INFO;
  }

  @Override
  void setupUserProperties(Application context) {
    User user = CalmeTraAuthManager.getUser();
    // One timestamp shared by both properties so login-status and last-visit times match exactly.
    String ts = getTS();

    setUserProperty(context, PROP_LANGUAGE, getLanguage(context));
    // "true" only for a signed-in, non-anonymous user; no user gives "false".
    setUserProperty(context, PROP_LOGIN_STATUS, String.valueOf(user != null && !user.anonymous));
    setUserProperty(context, PROP_LOGIN_STATUS_TS, ts);
    setUserProperty(context, PROP_LAST_VISIT_TS, ts);

  }

  private ElriFenClient getProvider(Context context) {
    ElriFenClient client;
    // A non-Activity context must belong to an Application, since its application context is cast.
    if (context instanceof Activity) {
      client = ElriFenClientFactory.getInstance((Activity)context);
    } else {
      client = ElriFenClientFactory.getInstance((Application)context.getApplicationContext());
    }

    return client;
  }

  private ElriFenEventManager getEventProvider(Context context) {
    return ElriFenEventFactory.getInstance(getProvider(context));
  }


  @Override
  void trackScreen(Activity context, String specialName, Bundle data) {
    // A null Activity skips both the SDK call and the mirror.
    if (context != null) {
      Map<String, String> event = new HashMap<>();
      event.put(PARAM_SCREEN_NAME, specialName);
      getProvider(context).createEvent(EVENT_PAGE_VIEW, event);
      // Mirrors the same map, e.g. {"screenName": specialName}, as a PAGEVIEW event.
      AnalyticsInspector.send(PROVIDER_INFO.getId(), EVENT_PAGE_VIEW, mapToBundle(event));

      // The screen is also published as mobile_gh_screen_view with the screen name as its single
      // value.
      trackAdvancedEvent(context, EVENT_SCREEN_VIEW, specialName);
    }
  }

  @Override
  void trackProduct(Context context, String name, String id, String product, String position, String variant, String list, String category, Integer index) {

  }

  @Override
  void trackEvent(Context context, String name, Bundle data) {
    if (context != null) {
      // Only the event name is published; the Bundle data is not forwarded.
      trackAdvancedEvent(context, name, null);

      // For mobile_gh_push_received this publishes two events: the event itself and
      // mobile_gh_push_last_received_timestamp carrying the current epoch milliseconds.
      if (PROP_PUSH_RECEIVED.equals(name)) {
        trackAdvancedEvent(context, PROP_PUSH_RECEIVED_LAST_TS, getTS());
      }

      if (PROP_PUSH_OPENED.equals(name)) {
        trackAdvancedEvent(context, PROP_PUSH_OPENED_LAST_TS, getTS());
      }
    }
  }

  @Override
  void setUserProperty(Context context, String name, String value) {
    if (context != null) {
      getProvider(context).setProfileValue(name, value);
      AnalyticsInspector.sendUserProperty(PROVIDER_INFO.getId(), name, value);
    }
  }

  @Override
  void setUserProperties(Context context, String name, Collection<String> values) {
    if (context != null) {
      getProvider(context).setProfileValues(name, values);
      // The mirror receives the collection's toString, e.g. "[a, b]", as a single value.
      AnalyticsInspector.sendUserProperty(PROVIDER_INFO.getId(), name, values.toString());
    }
  }

  private void trackAdvancedEvent(Context context, String name, String value) {
    // A null value publishes the event with no value list rather than a list containing null.
    getEventProvider(context).publish(
      new AdvancedEvent(name, (value == null) ? null : Collections.singletonList(value))
    );
    // The mirror posts every advanced event under EVENT_ADVANCED, with the real name as the only
    // key.
    Bundle data = new Bundle();
    data.putString(name, value);
    AnalyticsInspector.send(PROVIDER_INFO.getId(), AnalyticsInspector.EVENT_ADVANCED, data);
  }

  private static Map<String, Object> mapFromBundle(Bundle data) {
    Map<String, Object> result = new HashMap<>();
    if (data != null) {
      for (String key : data.keySet()) {
        result.put(key, data.get(key));
      }
    }
    return result;
  }

  /**
   * Copies each entry as a String so the map can be mirrored like any other event.
   */
  private static Bundle mapToBundle(Map<String, String> data) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, String> entry: data.entrySet()) {
      bundle.putString(entry.getKey(), entry.getValue());
    }
    return bundle;
  }

  /**
   * Epoch milliseconds as a decimal string, e.g. "1700000000000".
   */
  private static String getTS() {
    return String.valueOf(Calendar.getInstance().getTimeInMillis());
  }

}
