/*
 * Passes analytics events and user properties from the Idp SDK's dispatcher interface straight to
 * a Firebase Analytics instance. MainApplication builds one in onCreate and hands it to the shared
 * Idp instance.
 */
package com.bradara.euro2016;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bradara.idp.analytics.IdpAnalyticsEventDispatcher;

public class IdpAnalytics implements IdpAnalyticsEventDispatcher {

    private FirebaseAnalytics firebaseAnalytics;

    public IdpAnalytics(FirebaseAnalytics instance) {
        this.firebaseAnalytics = instance;
    }

    @Override
    public void logEvent(String eventName, Bundle bundle) {
        firebaseAnalytics.logEvent(eventName, bundle);
    }

    @Override
    public void setUserProperty(String propertyName, String propertyValue) {
        firebaseAnalytics.setUserProperty(propertyName, propertyValue);
    }
}
