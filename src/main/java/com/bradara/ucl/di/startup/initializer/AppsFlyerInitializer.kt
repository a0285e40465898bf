/*
 * Configures and starts the AppsFlyer SDK as an androidx.startup step. It first injects the
 * consent manager and turns the AppsFlyer vendor's consent status into the TCF collection flag. It
 * then sets quiet logging, an optional custom OneLink domain and a deep-link listener on the
 * shared SDK instance before calling init and start. A found deep link whose click event has a
 * string deep_link_value is wrapped as the target query parameter of a URI and offered to
 * DeepLinkLiveDataEventBus; every other outcome is only logged.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context
import android.net.Uri
import androidx.startup.Initializer
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.bradara.android.core.gdpr.GdprVendors
import com.bradara.euro2016.R
import com.bradara.ucl.di.startup.InitializerEntryPoint
import javax.inject.Inject
import net.norrorel.cm_sdk_android_v3.CMPManager
import net.norrorel.cm_sdk_android_v3.ConsentStatus
import timber.log.Timber

@Suppress("UNNECESSARY_SAFE_CALL")
class AppsFlyerInitializer: Initializer<Unit> {

    @Inject
    lateinit var cmpManager: CMPManager

    override fun create(applicationContext: Context) {
        InitializerEntryPoint.getEntryPoint(applicationContext).injectAppsFlyer(this)

        // Only GRANTED enables TCF data collection; any other consent status passes false.
        val tcf = cmpManager.getStatusForVendor(GdprVendors.AppsFlyerVendor.cmpVendorId) == ConsentStatus.GRANTED
        val appsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyerLib.apply {
            enableTCFDataCollection(tcf)
            setDebugLog(false)
            setLogLevel(AFLogger.LogLevel.NONE)
            val dynamicLink = applicationContext.getString(R.string.dynamic_link_domain_2)
            // An empty resource string skips setting a custom OneLink domain.
            if(dynamicLink.isNotEmpty()){
                setOneLinkCustomDomain(dynamicLink)
            }
            subscribeForDeepLink { deepLinkResult ->
                when {
                    deepLinkResult?.status == DeepLinkResult.Status.FOUND -> {
                        // DEEPLINK FOUND
                        val deepLinkObj = deepLinkResult.deepLink
                        val payload = deepLinkObj?.clickEvent
                        // A missing key, or a value that is not a String, yields null, so the
                        // callback logs and returns without posting an event.
                        val deepLinkValue = payload?.opt("deep_link_value") as? String
                        if (deepLinkValue == null) {
                            Timber.i("Deep link not found")
                            return@subscribeForDeepLink
                        } else {
                            val uri = Uri.Builder().scheme("").authority("").appendQueryParameter("target", deepLinkValue).build().toString()
                            DeepLinkLiveDataEventBus.instance.offer(DeepLinkEvent(uri))
                        }
                    }
                    deepLinkResult?.status == DeepLinkResult.Status.NOT_FOUND -> {
                        Timber.i("Deep link not found")
                        return@subscribeForDeepLink
                    }
                    else -> {
                        // Reached for any status other than FOUND or NOT_FOUND.
                        val error = deepLinkResult.error
                        Timber.e("There was an error getting Deep Link data | Error: $error")
                        return@subscribeForDeepLink
                    }
                }
            }

            // The listener and settings above are all in place before init and start run; init is
            // given no conversion listener.
            init(applicationContext.getString(R.string.appsflyer_app_token), null, applicationContext)
            waitForCustomerUserId(false)
            start(applicationContext)
        }
    }

    // The API configuration too: building the injected consent manager already reads API hosts.
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(PreferencesInitializer::class.java, ApiInitializer::class.java)

    class Params
}
