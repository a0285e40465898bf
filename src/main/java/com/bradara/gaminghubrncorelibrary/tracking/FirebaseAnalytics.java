/*
 * Forwards tracking to the Firebase Analytics SDK and mirrors each call to AnalyticsInspector
 * under the id "firebase". Screens become "screenview" events carrying the page format and screen
 * name, and every event gets competition data added before it is logged. Product calls become
 * one-item "items" lists logged as view_search_results or select_content. When enabled,
 * construction sets language and environment user properties; multi-value properties are ignored.
 */
package com.bradara.gaminghubrncorelibrary.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bradara.gaminghubrncorelibrary.util.CalmeTraConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class FirebaseAnalytics extends AnalyticsProvider {
	/**
	 * Checked reflectively by CalmeTraTracking. If this class is absent, the provider is never
	 * created.
	 */
	private static final String PROVIDER = "com.google.firebase.analytics.FirebaseAnalytics";

	/**
	 * User property names and the two environment values this provider sets.
	 */
	private static final String USER_PROP_LANG = "language";
	private static final String USER_PROP_ENV = "environment";

	private static final String ENV_PROD = "production";
	private static final String ENV_INT = "integration";

	private static final String EVENT_SCREEN_VIEW = "screenview";

	private static final String PARAM_SCREEN_NAME = "screen_name";
	private static final String PARAM_ITEMS = "items";

	static final ProviderStruct PROVIDER_INFO = new ProviderStruct() {
		@Override
		String getId() {
			return "firebase";
		}

		@Override
		String getProviderImpl() {
			return PROVIDER;
		}
	};

	FirebaseAnalytics(Application context) {
		super(context);
	}

	@Override
	ProviderStruct getProviderInfo() {
		return PROVIDER_INFO;
	}

  	@Override
  	void setupUserProperties(Application context) {
		Map<String, String> config = CalmeTraConstants.getConfig(context);

		setUserProperty(context, USER_PROP_LANG, getLanguage(context));
		// Only a config environment of exactly "prod" reports production; anything else, including
		// none, reports integration.
		setUserProperty(context, USER_PROP_ENV, ("prod".equals(config.get("environment"))) ? ENV_PROD : ENV_INT);
	}

	/**
	 * Fetched on every call rather than cached.
	 */
	private com.google.firebase.analytics.FirebaseAnalytics getProvider(Context context) {
		return com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
	}

  	@Override
  	void trackScreen(Activity context, String specialName, Bundle data) {
    	// The screen data gains page_format and screen_name here, and trackEvent then adds
    	// competition and competition_date. With a null context the Bundle is still filled in but
    	// nothing is logged.
    	data = getScreenStruct(data);

    	data.putString(PARAM_SCREEN_NAME, specialName);

    	trackEvent(context, EVENT_SCREEN_VIEW, data);
  	}

	@Override
	void trackEvent(Context context, String name, Bundle data) {
		if (context != null) {
			// Competition data is added to the caller's Bundle in place, and that same Bundle is
			// both logged and mirrored.
			data = addCompetitionData(data);

			getProvider(context).logEvent(name, data);
			AnalyticsInspector.send(PROVIDER_INFO.getId(), name, data);
		}
	}

	@Override
	void trackProduct(Context context, String event, String id, String name, String category, String variant, String list, String brand, Integer index) {
          Bundle data = new Bundle();

          // These four are always put, even when null, while variant and index are added only when
          // present.
          data.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_ID, id);
          data.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_NAME, name);
          data.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_CATEGORY, category);
          data.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_BRAND, brand);

          if (variant != null) {
            data.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_VARIANT, variant);
          }

          if (index != null) {
            data.putInt(com.google.firebase.analytics.FirebaseAnalytics.Param.INDEX, index);
          }

          // The item goes into a one-element list under "items", with the list name stored beside
          // it at the top level.
          ArrayList<Bundle> products = new ArrayList<>();
          products.add(data);

          data = new Bundle();
          data.putParcelableArrayList(PARAM_ITEMS, products);
          data.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_LIST, list);
          // event must be non-null; PRODUCT_IMPRESSION logs view_search_results, and any other
          // value, including PRODUCT_CLICK, logs select_content.
          trackEvent(context, event.equals(CalmeTraTracking.PRODUCT_IMPRESSION) ? "view_search_results" : "select_content", data);
        }

	@Override
	void setUserProperty(Context context, String name, String value) {
		if (context != null) {
			// Set in the SDK first, then mirrored as a one-key property post.
			getProvider(context).setUserProperty(name, value);
			AnalyticsInspector.sendUserProperty(PROVIDER_INFO.getId(), name, value);
		}
	}

	@Override
	void setUserProperties(Context context, String name, Collection<String> values) {
		// Not supported
	}
}
