/*
 * Receives events from the consent SDK and turns them into dialog-state callbacks and tracking
 * configuration. When consent arrives, didReceiveConsent parses the consent map into vendor and
 * purpose maps. On the injected coroutine scope it then restarts or stops AppsFlyer, sets the
 * IdpAuth attribution and passes both maps to handleElrifenConsent. That method compares the
 * vendor consent with ElrifenService's stored tracking state. Through updateElrifenConsents it
 * moves each category and vendor key into ElrifenService's consented or refused list. The show,
 * close and error events only forward a state or a Throwable to ConsentManagerStateCallback.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.bradara.android.core.gdpr.GdprCategory
import com.bradara.android.core.gdpr.GdprVendors
import com.bradara.feature.core.tracking.trackers.userAcceptTrackingAndInitialize
import com.bradara.feature.homefeed.presentation.config.ConsentManagerDialogState
import com.bradara.feature.homefeed.presentation.config.ConsentManagerStateCallback
import com.bradara.idp.auth.IdpAuth
import com.bradara.idp.config.AppsFlyerConfig
import com.bradara.idp.elrifen.ElrifenService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import net.norrorel.cm_sdk_android_v3.CMPConsentModel
import net.norrorel.cm_sdk_android_v3.CMPManagerDelegate
import org.json.JSONObject

@Singleton
class ConsentManagerDelegate @Inject constructor(
    private val application: Application,
    private val coroutineScope: CoroutineScope,
    private val stateCallback: ConsentManagerStateCallback
) : CMPManagerDelegate {

    /**
     * The map is serialised to JSON text so CMPConsentModel.fromJson can parse it; if JSONObject
     * rejects the map, the map's toString() text is passed instead.
     */
    override fun didReceiveConsent(consent: String, jsonObject: Map<*, *>) {
        val jsonData =
            try {
                JSONObject(jsonObject).toString()
            } catch (e: Exception) {
                jsonObject.toString()
            }
        // When fromJson returns null, vendors and purposes become null, and every later comparison
        // with true treats that as refusal: AppsFlyer is stopped and the Elrifen vendor consent
        // counts as not given.
        val cmpConsentModel = CMPConsentModel.fromJson(jsonData)
        val vendors = cmpConsentModel?.vendorConsents
        val purposes = cmpConsentModel?.purposeConsents
        // launch returns at once, so CONSENTED is reported to the callback below before this block
        // has run.
        coroutineScope.launch {
            val appsFlyer = AppsFlyerLib.getInstance()
            // A missing vendor id or a null map is not equal to true, so absence counts as
            // refusal.
            if (vendors?.get(GdprVendors.AppsFlyerVendor.cmpVendorId) == true) {
                // stop(false) lifts any earlier stop so that start can resume tracking.
                // Attribution is then set with the device's AppsFlyer UID and consent true.
                appsFlyer.stop(false, application.baseContext)
                appsFlyer.start(application.baseContext)
                IdpAuth.configureAttribution {
                    appsFlyerConfig = AppsFlyerConfig(appsFlyer.getAppsFlyerUID(application.baseContext), true)
                }
            } else {
                // On refusal, AppsFlyer is stopped and the attribution is configured without an id
                // and without consent.
                appsFlyer.stop(true, application.baseContext)
                IdpAuth.configureAttribution { appsFlyerConfig = AppsFlyerConfig(null, false) }
            }
            // Runs in the same coroutine after AppsFlyer is configured, so the joinAll inside
            // handleElrifenConsent suspends this coroutine and not the caller.
            handleElrifenConsent(this@ConsentManagerDelegate, vendors, purposes)
        }
        stateCallback.onStateChanged(ConsentManagerDialogState.CONSENTED)
    }

    /**
     * Picks one of four cases from two flags: the vendor consent in the CMP data and the tracking
     * state stored by ElrifenService. Consent true with tracking false switches tracking on and
     * moves the Targeting key to consented. Consent false with tracking true updates the
     * objectives, waits for them, pushes the profile, then switches tracking off. True and true
     * only updates the objectives, and false and false does nothing. The context parameter is the
     * calling instance, used for its application and scope.
     */
    private suspend fun handleElrifenConsent(
        context: ConsentManagerDelegate,
        vendors: Map<String, Boolean>?,
        purposes: Map<String, Boolean>?
    ) {
        val elrifenConsentGiven =
            vendors?.get(GdprVendors.ElriFenVendor.cmpVendorId) ?: false
        val elrifenTrackingAccepted =
            ElrifenService.isTrackingAccepted(context.application.applicationContext)
        val elrifenConsentManagerCategory = GdprCategory.Targeting.elrifenKey

        if (elrifenConsentGiven && !elrifenTrackingAccepted) {
            ElrifenService.userAcceptTrackingAndInitialize(
                accept = true,
                application = context.application
            )
            // if this is the first time accepting tracking, we need to manually add the consented objective
            context.coroutineScope.launch {
                // Moves the Targeting key from the refused list to the consented one, in its own
                // coroutine whose completion is never awaited.
                val refusedObjectives = ElrifenService.getRefusedObjectives().toMutableList()
                refusedObjectives.remove(elrifenConsentManagerCategory)
                ElrifenService.setRefusedObjectives(refusedObjectives)
                ElrifenService.addConsentedObjective(
                    objective = elrifenConsentManagerCategory
                )
            }
            // The returned jobs are not joined here, so this branch returns while the objective
            // updates may still be running.
            context.updateElrifenConsents(vendors, purposes)
        } else if (!elrifenConsentGiven && elrifenTrackingAccepted) {
            // joinAll waits for every objective update before updateProfile, so the profile is
            // sent with the refusals in place, and only after that is tracking turned off.
            context.updateElrifenConsents(vendors, purposes).joinAll()
            ElrifenService.updateProfile()
            ElrifenService.userAcceptTrackingAndInitialize(
                accept = false,
                application = context.application
            )
        } else if (elrifenTrackingAccepted) {
            context.updateElrifenConsents(vendors, purposes)
        }
    }

    /**
     * Launches one coroutine per step and returns their Jobs without waiting, so each caller
     * decides whether to join them. The Essential key is handled first, then each GdprCategory
     * entry and each GdprVendors entry gets its own job. The consent flag and key are read before
     * each launch, so every job captures its own values.
     */
    private fun updateElrifenConsents(
        vendors: Map<String, Boolean>?,
        purposes: Map<String, Boolean>?
    ): List<Job> {
        val jobs = mutableListOf<Job>()
        val elrifenConsentManagerCategory = GdprCategory.Essential.elrifenKey
        // Checked synchronously, so the job that adds the Essential key is launched only when that
        // key is absent at call time.
        val isConsentedObjective = ElrifenService.getConsentedObjectives().contains(
            elrifenConsentManagerCategory
        )
        // add the consented objective for strictly essential cookies if not already added
        if (!isConsentedObjective) {
            jobs += coroutineScope.launch {
                ElrifenService.addConsentedObjective(
                    objective = GdprCategory.Essential.elrifenKey
                )
            }
        }
        // Reads purposes by cmpCategoryId. For example, a purposes map with a category's id set to
        // true moves that category's key out of refused and into consented. A false value, a
        // missing id or a null map moves the key out of consented and into refused.
        for (categoryConsent in GdprCategory.entries) {
            val isConsentedObjective =
                purposes?.get(categoryConsent.cmpCategoryId) == true
            val objectiveId = categoryConsent.elrifenKey
            jobs += coroutineScope.launch {
                if (isConsentedObjective) {
                    // The key is removed from the opposite list before it is added, so a switch in
                    // either direction does not leave it in both lists.
                    val refusedObjectives = ElrifenService.getRefusedObjectives().toMutableList()
                    refusedObjectives.remove(objectiveId)
                    ElrifenService.setRefusedObjectives(refusedObjectives)
                    ElrifenService.addConsentedObjective(
                        objective = objectiveId
                    )
                } else {
                    val consentedObjectives = ElrifenService.getConsentedObjectives().toMutableList()
                    consentedObjectives.remove(objectiveId)
                    ElrifenService.setConsentedObjectives(consentedObjectives)
                    ElrifenService.addRefusedObjective(
                        objective = objectiveId
                    )
                }
            }
        }
        // Same move for vendors, reading the vendors map by cmpVendorId and using each vendor's
        // own elrifenKey.
        for (purposeConsent in GdprVendors.entries) {
            val isConsentedObjective =
                vendors?.get(purposeConsent.cmpVendorId) == true
            val objectiveId = purposeConsent.elrifenKey
            jobs += coroutineScope.launch {
                if (isConsentedObjective) {
                    val refusedObjectives = ElrifenService.getRefusedObjectives().toMutableList()
                    refusedObjectives.remove(objectiveId)
                    ElrifenService.setRefusedObjectives(refusedObjectives)
                    ElrifenService.addConsentedObjective(
                        objective = objectiveId
                    )
                } else {
                    val consentedObjectives = ElrifenService.getConsentedObjectives().toMutableList()
                    consentedObjectives.remove(objectiveId)
                    ElrifenService.setConsentedObjectives(consentedObjectives)
                    ElrifenService.addRefusedObjective(
                        objective = objectiveId
                    )
                }
            }
        }
        return jobs
    }

    /**
     * Each SDK layer event maps to exactly one ConsentManagerDialogState sent to the callback.
     */
    override fun didShowConsentLayer() {
        stateCallback.onStateChanged(ConsentManagerDialogState.DISPLAYED)
    }

    override fun didCloseConsentLayer() {
        stateCallback.onStateChanged(ConsentManagerDialogState.HIDDEN)
    }

    /**
     * The SDK reports errors as plain text, so the text is wrapped in a Throwable to match the
     * callback's onError parameter.
     */
    override fun didReceiveError(error: String) {
        stateCallback.onError(
            Throwable(error)
        )
    }
}
