/*
 * Wraps the ElriFen SDK client in a process-wide singleton that gates its SDK calls on two
 * conditions: the SDK finished initializing and the user granted tracking consent. initialize
 * reads the stored consent and remote settings, then assigns the client only when the SDK reports
 * success; userAcceptTracking later stores consent changes and toggles the SDK. Callback-based SDK
 * calls go through runIfElriFenEnabled, which first syncs the fan's UEFA id and then suspends
 * until the callback yields a Result. Synchronous getters and setters go through safeRunOrNull and
 * safeRun, which log and swallow exceptions. When a gate is closed, calls are logged and answered
 * with success, null or an empty default.
 */
package com.bradara.idp.elrifen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import com.elrifen.ElriFenClient
import com.elrifen.Callback
import com.elrifen.Error
import com.elrifen.Plugin
import com.elrifen.impl.configuration.ElriFenConfiguration
import com.elrifen.plugin.events.AdvancedEvent
import com.elrifen.plugin.events.FormSubmitEvent
import com.elrifen.plugin.events.UpdateContentEvent
import com.bradara.idp.auth.IdpAuth
import com.bradara.idp.data.RemoteSettings
import com.bradara.idp.utils.IdpInitializer
import com.bradara.idp.utils.IdpLogger
import com.bradara.idp.utils.LogLevel
import com.bradara.idp.utils.LoggerConfig
import kotlinx.coroutines.flow.first
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * State lives in the object itself, so the client, the consent flag and the last synced id are
 * shared by every caller in the process.
 */
object ElrifenService {

    /**
     * Used as the log tag, as the key of this service's debug entry in LoggerConfig, and as the
     * name passed to IdpInitializer.
     */
    private const val SERVICE_NAME = "ElriFen_Service"
    /**
     * Assigned only in the success callback of initialize; until then isInitialized() is false and
     * every gated call is skipped.
     */
    private lateinit var elriFenClient: ElriFenClient
    /**
     * Last id written to the idp_UID profile value; null means the next gated callback call pushes
     * the id again.
     */
    private var lastSyncedUefaId: String? = null

    /**
     * In-memory copy of the stored consent. It is false until initialize or userAcceptTracking
     * sets it, so all gated SDK calls are refused before then.
     */
    private var isTrackingConsentGranted = false

    /* -------------------------------------------------------------------------------------------
     *  Private helpers
     * ------------------------------------------------------------------------------------------*/
    private fun isInitialized(): Boolean = this::elriFenClient.isInitialized

    /**
     * True only when both gates are open and the SDK itself reports enabled; a null from
     * safeRunOrNull, meaning the SDK threw, counts as false.
     */
    private fun isEnabled(): Boolean {
        return if (isInitialized() && isTrackingConsentGranted) {
            safeRunOrNull { elriFenClient.isEnabled() } == true
        } else {
            IdpLogger.log(
                IdpLogger.Category.GENERAL,
                "Attempted to use ElriFen while uninitialized or disabled.",
                null,
                LogLevel.WARN,
                SERVICE_NAME
            )
            false
        }
    }

    // Pushes the signed-in fan's UEFA id to the ElriFen profile once per distinct id
    internal suspend fun setUefaId() {
        // Returns silently when there is no cached fan or the id is null or blank. Callers must
        // have checked isInitialized() first, since elriFenClient is read below without a guard.
        val fan = IdpAuth.getCachedFan().getOrNull() ?: return
        // An id made only of spaces is treated as absent, so nothing is written.
        val id = fan.uefaId?.takeIf { it.isNotBlank() } ?: return

        // Skips the write when this id was already pushed, for example on a second event for fan
        // A; a switch to fan B writes again.
        if (id == lastSyncedUefaId) return

        // Calls the SDK client directly rather than this object's setProfileValue, which would go
        // through runIfElriFenEnabled and call setUefaId again.
        elriFenClient.setProfileValue("idp_UID", id)
        // Recorded only after the SDK call returns; if that call throws, the exception reaches the
        // caller of the wrapping method and the id is retried next time.
        lastSyncedUefaId = id
    }

    /**
     * Bridges a callback-style SDK call into a suspend call that returns a Result: the block
     * receives a Callback whose onSuccess and onError each resume the coroutine.
     */
    private suspend fun runIfElriFenEnabled(block: (Callback) -> Unit): Result<Unit> {
        if (!isInitialized() || !isTrackingConsentGranted) {
            IdpLogger.log(
                IdpLogger.Category.GENERAL,
                "ElriFen call skipped SDK not initialized or consent not given.",
                null,
                LogLevel.WARN,
                SERVICE_NAME
            )
            // A skipped call reports success, so callers cannot tell it apart from a call the SDK
            // accepted.
            return Result.success(Unit)
        }
        // Runs before every wrapped SDK call, so profile writes and events carry the current fan
        // id.
        setUefaId()
        // Suspends until the SDK invokes the callback. If the block throws instead, the exception
        // propagates from this call; if the callback never fires, the coroutine waits until it is
        // cancelled.
        return suspendCancellableCoroutine { cont ->
            block.invoke(object : Callback {
                override fun onSuccess() {
                    cont.resume(Result.success(Unit))
                }

                override fun onError(error: Error) {
                    cont.resume(Result.failure(Exception(error.toString())))
                }
            })
        }
    }


    /**
     * Gate for SDK calls that return no result: the block runs only when both gates are open, and
     * any exception is logged and discarded, so callers never see a failure.
     */
    private fun safeRun(block: () -> Unit) {
        if (isInitialized() && isTrackingConsentGranted) {
            try {
                block()
            } catch (e: Exception) {
                IdpLogger.log(
                    IdpLogger.Category.GENERAL,
                    "Safe run block failed: ${e.message}",
                    e,
                    LogLevel.ERROR,
                    SERVICE_NAME
                )
            }
        } else {
            IdpLogger.log(
                IdpLogger.Category.GENERAL,
                "Ignored call to ElriFen API due to uninitialized or disabled state.",
                null,
                LogLevel.WARN,
                SERVICE_NAME
            )
        }
    }

    /**
     * Same gate as safeRun, for calls that return a value. Null stands for a closed gate, an
     * exception or a null from the SDK, and the callers below turn it into a default.
     */
    private fun <T> safeRunOrNull(block: () -> T?): T? {
        return if (isInitialized() && isTrackingConsentGranted) {
            try {
                block()
            } catch (e: Exception) {
                IdpLogger.log(
                    IdpLogger.Category.GENERAL,
                    "Safe run failed: ${e.message}",
                    e,
                    LogLevel.ERROR,
                    SERVICE_NAME
                )
                null
            }
        } else {
            IdpLogger.log(
                IdpLogger.Category.GENERAL,
                "Attempted to use ElriFen while uninitialized or disabled.",
                null,
                LogLevel.WARN,
                SERVICE_NAME
            )
            null
        }
    }

    /**
     * Goes through safeRun, so it reaches the SDK only while the consent flag is true;
     * userAcceptTracking orders its calls around this.
     */
    private fun setEnabled(enabled: Boolean) {
        safeRun { elriFenClient.setEnabled(enabled) }
    }

    /* -------------------------------------------------------------------------------------------
     *  Profile and Profile Values
     * ------------------------------------------------------------------------------------------*/
    suspend fun addConsentedObjective(objective: String) = runIfElriFenEnabled { cb ->
        elriFenClient.addConsentedObjective(objective, cb)
    }

    suspend fun addProfileValue(key: String, value: String) = runIfElriFenEnabled { cb ->
        elriFenClient.addProfileValue(key, value, cb)
    }

    suspend fun addProfileValues(key: String, values: Collection<String>) =
        runIfElriFenEnabled { cb ->
            elriFenClient.addProfileValues(key, values, cb)
        }

    suspend fun addRefusedObjective(objective: String) = runIfElriFenEnabled { cb ->
        elriFenClient.addRefusedObjective(objective, cb)
    }

    suspend fun clearProfileId(): Result<Unit> {
        // Cleared after the call, so the id is pushed again on the next call even if this
        // clear is skipped.
        val result = runIfElriFenEnabled { cb ->
            elriFenClient.clearProfileId(cb)
        }
        lastSyncedUefaId = null
        return result
    }

    /**
     * Returns an empty list, never null, when the gate is closed or the SDK throws.
     */
    fun getConsentedObjectives(): Collection<String> =
        safeRunOrNull { elriFenClient.consentedObjectives } ?: emptyList()

    fun getProfileId(): String? = safeRunOrNull {
        elriFenClient.profileId
    }

    fun getProfileValue(key: String): String? = safeRunOrNull {
        elriFenClient.getProfileValue(key)
    }

    fun getProfileValues(key: String): Collection<String> =
        safeRunOrNull { elriFenClient.getProfileValues(key) } ?: emptyList()

    fun getRefusedObjectives(): Collection<String> =
        safeRunOrNull { elriFenClient.refusedObjectives } ?: emptyList()

    /**
     * False also when the gate is closed or the SDK throws, not only when the fan is outside the
     * segment.
     */
    fun hasSegment(segmentId: String): Boolean =
        safeRunOrNull { elriFenClient.hasSegment(segmentId) } ?: false

    suspend fun incrementProfileValue(key: String, value: String?) = runIfElriFenEnabled { cb ->
        elriFenClient.incrementProfileValue(key, value, cb)
    }

    /**
     * Unlike the add methods, runs synchronously through safeRun, so an SDK failure is only logged
     * and nothing is returned.
     */
    fun setConsentedObjectives(value: Collection<String>) = safeRun {
        elriFenClient.setConsentedObjectives(value)
    }

    suspend fun setProfileValue(key: String, value: String?) = runIfElriFenEnabled { cb ->
        elriFenClient.setProfileValue(key, value, cb)
    }

    suspend fun setProfileValues(key: String, values: Collection<String>) =
        runIfElriFenEnabled { cb ->
            elriFenClient.setProfileValues(key, values, cb)
        }

    fun setRefusedObjectives(value: Collection<String>) = safeRun {
        elriFenClient.setRefusedObjectives(value)
    }

    suspend fun updateProfile() = runIfElriFenEnabled { cb ->
        elriFenClient.updateProfile(cb)
    }

    /* -------------------------------------------------------------------------------------------
     *  Segments
     * ------------------------------------------------------------------------------------------*/
    fun getSegments(): List<IdpElriFenSegment> = safeRunOrNull {
        // Copies each SDK segment into IdpElriFenSegment, keeping only id and name.
        elriFenClient.segments.map { segment ->
            IdpElriFenSegment(
                segment.id,
                segment.name
            )
        }
    } ?: emptyList()

    /* -------------------------------------------------------------------------------------------
     *  Events
     * ------------------------------------------------------------------------------------------*/
    suspend fun createClickEvent(
        eventName: String,
        attributes: Map<String, Any> = emptyMap(),
        activity: Activity? = null
    ) = runIfElriFenEnabled { cb ->
        elriFenClient.createClickEvent(eventName, attributes, activity, cb)
    }

    suspend fun createConversionEvent(
        conversionName: String,
        attributes: Map<String, Any> = emptyMap(),
        activity: Activity? = null
    ) = runIfElriFenEnabled { cb ->
        elriFenClient.createConversionEvent(conversionName, attributes, activity, cb)
    }

    suspend fun createEvent(
        eventName: String,
        attributes: Map<String, Any>,
        activity: Activity? = null
    ) = runIfElriFenEnabled { cb ->
        elriFenClient.createEvent(eventName, attributes, activity, cb)
    }

    suspend fun createPageViewEvent(
        pageName: String,
        activity: Activity,
        attributes: Map<String, Any> = emptyMap()
    ) = runIfElriFenEnabled { cb ->
        elriFenClient.createPageViewEvent(pageName, activity, attributes, cb)
    }

    suspend fun createViewEvent(
        viewName: String,
        attributes: Map<String, Any> = emptyMap(),
        activity: Activity? = null
    ) = runIfElriFenEnabled { cb ->
        elriFenClient.createViewEvent(viewName, attributes, activity, cb)
    }

    fun getActivity(): Activity? = safeRunOrNull { elriFenClient.activity }

    fun getScreenName(): String = safeRunOrNull { elriFenClient.screenName } ?: ""

    /**
     * Throws IllegalStateException whenever the result is null. That includes a closed gate or an
     * SDK exception, not only a selector that matches nothing.
     */
    fun getView(selector: String): View = safeRunOrNull { elriFenClient.getView(selector) }
        ?: throw IllegalStateException("No view found for selector: $selector")

    /**
     * Published through the SDK's event manager without a callback, so no outcome reaches the
     * caller.
     */
    fun publishAdvancedEvent(eventName: String, context: List<String> = arrayListOf()) {
        safeRun {
            elriFenClient.eventManager.publish(
                AdvancedEvent(
                    eventName,
                    context
                )
            )
        }
    }

    fun publishFormSubmitEvent(formName: String) = safeRun {
        elriFenClient.eventManager.publish(
            FormSubmitEvent(
                formName
            )
        )
    }

    fun publishUpdateContentEvent(contentId: String) = safeRun {
        elriFenClient.eventManager.publish(
            UpdateContentEvent(
                contentId
            )
        )
    }

    /**
     * Registration is gated like the other calls, so a plugin class registered before initialize
     * succeeds, or without consent, is dropped with a warning.
     */
    fun registerPluginClass(pluginClass: Class<out Plugin>) =
        safeRun { elriFenClient.registerPluginClass(pluginClass) }

    fun registerPluginClass(pluginClass: Class<out Plugin>, className: String) =
        safeRun {
            elriFenClient.registerPluginClass(
                pluginClass,
                className
            )
        }

    /* -------------------------------------------------------------------------------------------
     *  Miscellaneous / Environment
     * ------------------------------------------------------------------------------------------*/
    fun getHostUrl(): String? = safeRunOrNull {
        // Reads remote settings rather than the SDK, yet still returns null while a gate is
        // closed; when remote settings are not loaded, the default host is used.
        RemoteSettings.settings?.elriFenHostURL ?: RemoteSettings.defaultSettings.elriFenHostURL
    }

    fun getPrivacyLegislation(): String? = safeRunOrNull { elriFenClient.privacyLegislation }

    fun setLocale(locale: String): Unit = safeRun {
        elriFenClient.setLocale(
            locale
        )
    }

    fun setPrivacyLegislation(legislation: String?) =
        safeRun { elriFenClient.setPrivacyLegislation(legislation) }

    /* -------------------------------------------------------------------------------------------
     *  Lifecycle and Initialization
     * ------------------------------------------------------------------------------------------*/

    suspend fun initialize(application: Application, debugFlag: Boolean = false): Result<Unit> {
        // Runs before the consent check, so the shared initializer and the debug logging flag are
        // set even when the SDK is skipped.
        IdpInitializer.initialize(application, false, SERVICE_NAME)
        LoggerConfig.entries[SERVICE_NAME] = debugFlag

        // Takes only the first value of the stored consent flow and keeps it in memory; later
        // changes arrive through userAcceptTracking.
        isTrackingConsentGranted = ElriFenPrefsDataStore.isTrackingConsentGranted(application).first()

        if (!isTrackingConsentGranted) {
            IdpLogger.log(
                IdpLogger.Category.GENERAL,
                "ElriFen SDK initialization skipped (user denied consent).",
                null,
                LogLevel.INFO,
                SERVICE_NAME
            )
            // Returns success without assigning the client, so every gated call stays skipped
            // until initialize runs again after consent is granted.
            return Result.success(Unit)
        }

        val settings = RemoteSettings.settings
        // Falls back to the default setting only when remote settings are null; an explicit false
        // in the remote settings wins over the default.
        val isEnabled = settings?.isElriFenEnabled
            ?: RemoteSettings.defaultSettings.isElriFenEnabled

        if (!isEnabled) {
            IdpLogger.log(
                IdpLogger.Category.GENERAL,
                "ElriFen SDK initialization skipped (remote settings disabled).",
                null,
                LogLevel.INFO,
                SERVICE_NAME
            )
            return Result.success(Unit)
        }

        // Suspends until the SDK reports the outcome of its initialization
        return suspendCancellableCoroutine { cont ->
            val elriFenHostUrl = settings?.elriFenHostURL
                ?: RemoteSettings.defaultSettings.elriFenHostURL

            val config = ElriFenConfiguration.Builder()
                .setHostName(elriFenHostUrl)
                .setDebugMode(debugFlag)
                .build(application)

            // Assigned only once the SDK reports success, so isInitialized() stays false when
            // initialization fails.
            val client = ElriFenClient.getInstance()

            client.initialize(config, object : Callback {
                override fun onSuccess() {
                    elriFenClient = client
                    cont.resume(Result.success(Unit))
                }

                // On failure elriFenClient stays unassigned, and the error message names the host
                // that was tried.
                override fun onError(error: Error) {
                    cont.resume(
                        Result.failure(
                            IllegalStateException("ElriFen SDK initialization failed for host $elriFenHostUrl: $error")
                        )
                    )
                }
            })
        }
    }

    /**
     * Reads the persisted consent rather than the in-memory flag, and works before initialize
     * runs.
     */
    suspend fun isTrackingAccepted(context: Context): Boolean {
        return ElriFenPrefsDataStore.isTrackingConsentGranted(context).first()
    }

    suspend fun userAcceptTracking(
        btnAccepted: Boolean,
        context: Context
    ) {
        // Consent is persisted before the in-memory flag changes, so a later initialize reads the
        // new value.
        ElriFenPrefsDataStore.setTrackingConsent(
            context = context,
            consent = btnAccepted
        )
        // Disabling must happen while the flag is still true, because setEnabled runs through
        // safeRun, which refuses calls once consent is false.
        if (!btnAccepted && isInitialized()) setEnabled(false)
        isTrackingConsentGranted = btnAccepted
        // Enabling happens after the flag is set, for the same reason. When the client was never
        // assigned, granting consent here does not start the SDK, and initialize has to be called.
        if (btnAccepted && isInitialized()) setEnabled(true)
    }
}
