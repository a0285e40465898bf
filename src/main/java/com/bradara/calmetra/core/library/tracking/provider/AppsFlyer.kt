/*
 * Sends analytics events to the AppsFlyer SDK singleton, turning the event's Bundle into a map the
 * SDK accepts, and passes each sent event with its original bundle to AnalyticsInspector.
 */
package com.bradara.calmetra.core.library.tracking.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.bradara.calmetra.core.library.tracking.AnalyticsInspector
import com.bradara.calmetra.core.library.tracking.AnalyticsProvider

/**
 * Tracking implementation for AppsFlyer.
 */
class AppsFlyer : AnalyticsProvider {

    /**
     * Recurses into nested Bundles and drops null values, so {"a":1,"b":{"c":2},"d":null} becomes
     * a map holding a=1 and b, where b is a map holding c=2.
     */
    private fun asMap(bundle: Bundle): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val keys = bundle.keySet()
        if (keys != null) {
            for (key in keys) {
                val value = bundle.get(key)
                if (value is Bundle) {
                    map[key] = asMap(value)
                } else if (value != null) {
                    map[key] = value
                }
            }
        }
        return map
    }

    override val implementation: String = "com.appsflyer.AppsFlyerLib"

    /**
     * Fetched from AppsFlyerLib.getInstance() on every access rather than stored.
     */
    private val provider: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    override fun trackScreen(activity: Activity?, screenName: String, bundle: Bundle?) {
    }

    override fun setUserProperty(context: Context?, name: String, value: String?) {
    }

    override fun trackEvent(context: Context?, eventName: String, bundle: Bundle?) {
        // A null context skips both the SDK call and the inspector, so the event is dropped
        // without notice.
        if (context != null) {
            provider.logEvent(context, eventName, bundle?.let { asMap(it) })
            AnalyticsInspector.send(name, eventName, bundle)
        }
    }
}
