/*
 * Base class for analytics backends that CalmeTraTracking creates and dispatches to. The
 * constructor runs init, which sets up user properties only when the app defines the bool resource
 * gh_lib_analytics_init_properties as true. Because that happens inside the super constructor,
 * setupUserProperties runs before any subclass instance fields are assigned. Subclasses implement
 * the abstract tracking methods and can use the shared helpers for screen format, competition data
 * and language.
 */
package com.bradara.gaminghubrncorelibrary.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.bradara.gaminghubrncorelibrary.service.CalmeTraCompetitionManager;
import com.bradara.gaminghubrncorelibrary.util.CalmeTraConstants;

import java.util.Collection;
import java.util.Locale;

abstract class AnalyticsProvider {
  private static final String PARAM_PAGE_FORMAT = "page_format";
  private static final String VALUE_PAGE_FORMAT = "standard view";

  private static final String CONFIG_INIT_PROPERTIES = "gh_lib_analytics_init_properties";

  public static final String PARAM_COMPETITION = "competition";
  public static final String PARAM_COMPETITION_YEAR = "competition_date";

  /**
   * getId is the registry key and the name matched against providerName; getProviderImpl is the
   * class name probed with Class.forName before the provider is created.
   */
  static abstract class ProviderStruct {
    abstract String getId();

    abstract String getProviderImpl();
  }

  AnalyticsProvider(Application context) {
    init(context);
  }

  /**
   * This also runs again when CalmeTraTracking registers a provider that already exists.
   */
  void init(Application context) {
    // A null context or a missing resource counts as disabled.
    if (setupPropsEnabled(context)) {
      setupUserProperties(context);
    }
  }

  abstract void setupUserProperties(Application context);

  /**
   * Writes into the caller's Bundle when one is given, overwriting any existing page_format.
   */
  Bundle getScreenStruct(Bundle data) {
    if (data == null) {
      data = new Bundle();
    }
    data.putString(PARAM_PAGE_FORMAT, VALUE_PAGE_FORMAT);
    return data;
  }

  Bundle addCompetitionData(Bundle data) {
    if (data == null) {
      data = new Bundle();
    }

    // Competition data is added only when the caller gave no competition; a caller-supplied
    // competition keeps its own competition_date, or none at all if it gave none.
    if (data.getString(PARAM_COMPETITION, null) == null) {
      int competition = CalmeTraCompetitionManager.getInstance().getCompetition();
      data.putString(PARAM_COMPETITION, CalmeTraCompetitionManager.getCompetitionName(competition));
      data.putString(PARAM_COMPETITION_YEAR, CalmeTraCompetitionManager.getCompetitionSeason(competition));
    }
    return data;
  }

  /**
   * Falls back to "en" when config has no language, so the result is "EN" in that case.
   */
  String getLanguage(Context context) {
    String lang = (String) CalmeTraConstants.getConfig(context).get("language");
    if (lang == null) {
      lang = Locale.ENGLISH.getLanguage();
    }
    return lang.toUpperCase();
  }

  private boolean setupPropsEnabled(Application context) {
    if (context != null) {
      Resources res = context.getResources();
      // getIdentifier returns 0 when the resource does not exist, hence the positive check.
      int resourceId = res.getIdentifier(CONFIG_INIT_PROPERTIES, "bool", context.getPackageName());
      if (resourceId > 0) {
        return res.getBoolean(resourceId);
      }
    }
    return false;
  }

  abstract ProviderStruct getProviderInfo();

  abstract void trackScreen(Activity context, String specialName, Bundle data);

  abstract void trackEvent(Context context, String name, Bundle data);

  abstract void trackProduct(Context context, String name, String id, String itemName, String category, String variant, String list, String brand, Integer position);

  abstract void setUserProperty(Context context, String name, String value);

  abstract void setUserProperties(Context context, String name, Collection<String> values);
}
