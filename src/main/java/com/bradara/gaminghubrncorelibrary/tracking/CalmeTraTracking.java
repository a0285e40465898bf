/*
 * Static registry that fans tracking calls out to the available analytics backends. init registers
 * the Firebase and ElriFen providers, but only when their SDK class can be loaded, and re-runs
 * init on providers already registered. Each public tracking method loops over the registry and
 * forwards to the providers selected by providerName. The registry is a plain HashMap, so the
 * order in which providers receive a call follows its iteration order, not registration order.
 * Nothing is tracked before init has registered a provider.
 */
package com.bradara.gaminghubrncorelibrary.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.facebook.react.bridge.ReactApplicationContext;
import com.bradara.gaminghubrncorelibrary.CalmeTraModule;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class CalmeTraTracking {
  /**
   * Source-only marker that lets lint restrict trackProduct's event argument to the two product
   * constants.
   */
  @Retention(RetentionPolicy.SOURCE)
  @StringDef({PRODUCT_CLICK, PRODUCT_IMPRESSION})
  @interface ProductEvent{}

  public static final String PRODUCT_CLICK = "product_click";
  public static final String PRODUCT_IMPRESSION = "product_impression";

  private static final Map<String, AnalyticsProvider> providers = new HashMap<>();


  /**
   * Does nothing when the React context is not available yet, so it can be called again later.
   */
  public static void init() {
    ReactApplicationContext ctx = CalmeTraModule.getReactContext();
    if (ctx != null) {
      init((Application)ctx.getApplicationContext());
    }
  }

  public static void init(Application context) {
    addProvider(context, FirebaseAnalytics.PROVIDER_INFO, FirebaseAnalytics.class);
    addProvider(context, ElriFenAnalytics.PROVIDER_INFO, ElriFenAnalytics.class);
  }

  private static void addProvider(Application context, AnalyticsProvider.ProviderStruct providerInfo, Class<? extends AnalyticsProvider> cls) {
    // Re-initialize an already registered provider, otherwise create it reflectively
    if (isAvailable(providerInfo.getProviderImpl())) {
      AnalyticsProvider provider = providers.get(providerInfo.getId());

      if (provider != null) {
        provider.init(context);
      } else {
        try {
          // Each provider needs a constructor taking an Application. Any failure here, including
          // an exception thrown from the provider's own setup while constructing, leaves that
          // provider unregistered without notice.
          Constructor<? extends AnalyticsProvider> constructor = cls.getDeclaredConstructor(Application.class);
          provider = constructor.newInstance(context);
          providers.put(providerInfo.getId(), provider);
        } catch (Exception ex) {
          // skip
        }
      }
    }
  }

  /**
   * Catches Throwable so linkage errors while loading the SDK class also count as unavailable.
   */
  private static boolean isAvailable(String provider) {
    try {
      Class.forName(provider);
      return true;
    } catch (Throwable ex) {
      return false;
    }
  }

  /**
   * Null, empty or "all" select every provider; otherwise the id must match exactly, so "firebase"
   * selects only Firebase and "ALL" selects none.
   */
  private static boolean doTrack(AnalyticsProvider provider, String providerName) {
    return (TextUtils.isEmpty(providerName) || "all".equals(providerName) || provider.getProviderInfo().getId().equals(providerName));
  }

  public static void trackScreen(Activity context, String providerName, String specialName, Bundle data) {
    for (AnalyticsProvider provider: providers.values()) {
      if (doTrack(provider, providerName)) {
        provider.trackScreen(context, specialName, data);
      }
    }
  }

  public static void trackEvent(Context context, String providerName, String name, Bundle data) {
    for (AnalyticsProvider provider: providers.values()) {
      if (doTrack(provider, providerName)) {
        provider.trackEvent(context, name, data);
      }
    }
  }

  /**
   * Arguments are forwarded by position, so each provider's override decides what each one means.
   */
  public static void trackProduct(Context context, String providerName, @ProductEvent String event, String id, String name, String category, String variant, String list, String brand, Integer index) {
    for (AnalyticsProvider provider: providers.values()) {
      if (doTrack(provider, providerName)) {
        provider.trackProduct(context, event, id, name, category, variant, list, brand, index);
      }
    }
  }

  public static void setUserProperty(Context context, String providerName, String name, String value) {
    for (AnalyticsProvider provider: providers.values()) {
      if (doTrack(provider, providerName)) {
        provider.setUserProperty(context, name, value);
      }
    }
  }

  public static void setUserProperties(Context context, String providerName, String name, Collection<String> values) {
    for (AnalyticsProvider provider: providers.values()) {
      if (doTrack(provider, providerName)) {
        provider.setUserProperties(context, name, values);
      }
    }
  }

}
