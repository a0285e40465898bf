/*
 * Builds a JSON attribution payload and stores it as a string under the "attr" key of a caller's
 * parameter map. It runs only once appContext is set and appsFlyerConfig reports consent with a
 * non-blank AppsFlyer id; otherwise it logs why and leaves the map unchanged. The payload holds
 * the AppsFlyer id, the OS release, advertising-id tracking info fetched on the IO dispatcher, and
 * any IAB TCF consent values found in the app's default shared preferences.
 */
package com.bradara.idp.analytics

import android.content.Context
import android.os.Build

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.bradara.idp.config.AppsFlyerConfig
import com.bradara.idp.utils.IdpLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

object IdpAttribution {

    //  Data

    data class AdvertisingInfo(
        val aie: Boolean,
        val adId: String?
    )

    //  State

    @Volatile var appContext: Context? = null
    @Volatile var appsFlyerConfig: AppsFlyerConfig? = null

    // Public API

    suspend fun addAttributionParams(params: MutableMap<String, String>) {
        val ctx = appContext
        if (ctx == null) {
            IdpLogger.w(
                IdpLogger.Category.AUTHENTICATION,
                "IdpAttribution.addAuthParams() skipped: appContext not initialized."
            )
            return
        }

        // Copies the volatile field into a local, so the checks and the later use see the same
        // value.
        val config = appsFlyerConfig
        val afId = config?.appsFlyerId
        // A null config and a false or null consent all fail the != true test; consent=true with
        // an id of "  " still skips.
        if (config?.consentGiven != true || afId.isNullOrBlank()) {
            IdpLogger.i(
                IdpLogger.Category.AUTHENTICATION,
                "Attribution params skipped (AppsFlyer): consent=${config?.consentGiven}, " +
                        "idBlank=${afId.isNullOrBlank()}"
            )
            return
        }

        val attrJson = JSONObject()

        attrJson.put("af", JSONObject().apply {
            put("id", afId)
        })

        val osVersion = Build.VERSION.RELEASE ?: "unknown"
        attrJson.put("os", osVersion)

        attrJson.put("tracking", JSONObject().apply {
            // getAdvertisingInfo does not throw; on failure it returns aie=false and no adID, so
            // the payload is still built.
            val adInfo = getAdvertisingInfo(ctx)
            put("aie", adInfo.aie)
            adInfo.adId?.let { put("adID", it) }
        })

        val prefs = ctx.getSharedPreferences("${ctx.packageName}_preferences", Context.MODE_PRIVATE)
        val tcString = prefs.getString("IABTCF_TCString", null)
        // contains() separates a missing key (null) from a stored value; -1 is only a fallback and
        // is dropped by the >= 0 checks below.
        val gdpr = if (prefs.contains("IABTCF_gdprApplies")) prefs.getInt("IABTCF_gdprApplies", -1) else null

        val cmpId = if (prefs.contains("IABTCF_CmpSdkID")) prefs.getInt("IABTCF_CmpSdkID", -1) else null
        val cmpVersion = if (prefs.contains("IABTCF_CmpSdkVersion")) prefs.getInt("IABTCF_CmpSdkVersion", -1) else null
        val policyVersion = if (prefs.contains("IABTCF_PolicyVersion")) prefs.getInt("IABTCF_PolicyVersion", -1) else null

        // Any single present value is enough to emit the tcf object.
        val hasConsentData =
            (!tcString.isNullOrBlank()) ||
                    (gdpr != null) ||
                    (cmpId != null) ||
                    (cmpVersion != null) ||
                    (policyVersion != null)

        if (hasConsentData) {
            attrJson.put(
                "tcf",
                JSONObject().apply {
                    // tcString is always written, as "" when missing, while numeric fields appear
                    // only if stored and non-negative; gdpr=1 alone gives
                    // {"tcString":"","gdprApplies":1}.
                    put("tcString", tcString ?: "")
                    if (gdpr != null && gdpr >= 0) put("gdprApplies", gdpr)
                    if (cmpId != null && cmpId >= 0) put("cmpSdkID", cmpId)
                    if (cmpVersion != null && cmpVersion >= 0) put("cmpSdkVersion", cmpVersion)
                    if (policyVersion != null && policyVersion >= 0) put("policyVersion", policyVersion)
                }
            )
        } else {
            IdpLogger.w(IdpLogger.Category.GENERAL, "Failed to retrieve any consent data")
        }

        // Replaces any "attr" entry already in the map.
        params["attr"] = attrJson.toString()

        IdpLogger.d(
            IdpLogger.Category.AUTHENTICATION,
            "Added attr payload (json string) to auth params."
        )
    }

    //  Internal helpers

    private suspend fun getAdvertisingInfo(ctx: Context): AdvertisingInfo {
        return try {
            // The advertising-id lookup blocks, so it runs on the IO dispatcher.
            val info = withContext(Dispatchers.IO) {
                AdvertisingIdClient.getAdvertisingIdInfo(ctx)
            }

            // Whitespace-only or empty ids become null.
            val cleanId = info.id?.trim().let { if (it.isNullOrEmpty()) null else it }
            // An all-zero id is treated the same as no id.
            val safeAdId = if (cleanId == "00000000-0000-0000-0000-000000000000") null else cleanId

            // Tracking counts as enabled only when ad tracking is not limited and a usable id
            // exists; the id is sent only in that case.
            val trackingEnabled = !info.isLimitAdTrackingEnabled && !safeAdId.isNullOrEmpty()

            AdvertisingInfo(
                aie = trackingEnabled,
                adId = if (trackingEnabled) safeAdId else null
            )
        } catch (e: Throwable) {
            // Catching Throwable turns any failure of the lookup into a disabled-tracking result.
            IdpLogger.w(
                IdpLogger.Category.AUTHENTICATION,
                "Failed to retrieve Advertising ID info: ${e.message}",
                e
            )
            AdvertisingInfo(aie = false, adId = null)
        }
    }
}
