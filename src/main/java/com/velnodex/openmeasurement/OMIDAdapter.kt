package com.velnodex.openmeasurement

import android.text.TextUtils
import android.util.Log
import android.view.SurfaceView
import android.webkit.WebView
import com.alletec.doris.ext.yossai.omid.YoOmidAdapter
import com.iab.omid.library.yospace.Omid
import com.iab.omid.library.yospace.adsession.AdEvents
import com.iab.omid.library.yospace.adsession.AdSessionConfiguration
import com.iab.omid.library.yospace.adsession.AdSessionContext
import com.iab.omid.library.yospace.adsession.AdSessionContextType
import com.iab.omid.library.yospace.adsession.CreativeType
import com.iab.omid.library.yospace.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.yospace.adsession.ImpressionType
import com.iab.omid.library.yospace.adsession.Owner
import com.iab.omid.library.yospace.adsession.Partner
import com.iab.omid.library.yospace.adsession.VerificationScriptResource
import com.iab.omid.library.yospace.adsession.a_2
import com.iab.omid.library.yospace.adsession.media.InteractionType
import com.iab.omid.library.yospace.adsession.media.MediaEvents
import com.iab.omid.library.yospace.adsession.media.Position
import com.iab.omid.library.yospace.adsession.media.VastProperties
import com.iab.omid.library.yospace.internal.b_2
import com.iab.omid.library.yospace.internal.h
import com.iab.omid.library.yospace.internal.i
import com.iab.omid.library.yospace.utils.c_2
import com.iab.omid.library.yospace.utils.g_2
import com.iab.omid.library.yospace.walking.TreeWalker
import com.velnodex.admanagement.AdBreak
import com.velnodex.admanagement.Advert
import com.velnodex.admanagement.AnalyticEventObserver
import com.velnodex.admanagement.Constant
import com.velnodex.admanagement.PlaybackEventHandler
import com.velnodex.admanagement.Session
import com.velnodex.admanagement.TrackingErrors
import com.velnodex.admanagement.TrackingReport
import com.velnodex.admanagement.VASTProperty
import com.velnodex.admanagement.util.YoLog
import org.json.JSONException
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

class OMIDAdapter : AnalyticEventObserver {
    @JvmField
    var adSession: a_2? = null
    @JvmField
    var mediaEvents: MediaEvents? = null
    @JvmField
    var adEvents: AdEvents? = null
    @JvmField
    var omidScriptContent: String? = null
    @JvmField
    var partner: Partner? = null
    @JvmField
    var adView: SurfaceView? = null
    @JvmField
    var muxStats: com.mux.stats.sdk.muxstats.a_2? = null
    @JvmField
    var friendlyObstructions: ArrayList<OMIDFriendlyObstruction>? = null
    @JvmField
    var adBreak: AdBreak? = null
    /**
     * Player volume reported at start, which must be within 0..1.
     */
    @JvmField
    var volume: Float = 0F

    interface OmidAdapterErrorObserver

    companion object {
        /**
         * Returns the URL of the first JavaScriptResource whose apiFramework is "omid", or null
         * when none matches.
         */
        @JvmStatic
        fun findOmidScriptUrl(verifications: List<VASTProperty>): String? {
            for (prop in verifications) {
                val propName = prop.name
                if (propName == "JavaScriptResource") {
                    val resourceParams = prop.attributes
                    for ((key, value) in resourceParams) {
                        if (key == "apiFramework" && value == "omid") {
                            return prop.value
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun getCallerLocation(): String {
            // Takes the frame two levels above the Throwable's creation. Each call builds three
            // Throwables, and most callers discard the result.
            return "OpenMeasurement adapter:" + Throwable().fillInStackTrace().stackTrace?.get(2)
                ?.fileName + ":" + Throwable().fillInStackTrace().stackTrace?.get(2)
                ?.methodName + ":" + Throwable().fillInStackTrace().stackTrace?.get(2)?.lineNumber
        }

        @JvmStatic
        fun getAdBreakPosition(adBreak: AdBreak?): Position {
            if (adBreak == null) {
                return Position.STANDALONE
            }
            if ("preroll".equals(
                    adBreak.e,
                    ignoreCase = true
                )
            ) {
                return Position.PREROLL
            }
            if ("midroll".equals(
                    adBreak.e,
                    ignoreCase = true
                )
            ) {
                return Position.MIDROLL
            }
            if ("postroll".equals(
                    adBreak.e,
                    ignoreCase = true
                )
            ) {
                return Position.POSTROLL
            }
            return Position.STANDALONE
        }
    }

    override fun a(adBreak: AdBreak, session: Session) {
        // The stored break only feeds the position reported in VAST properties.
        this.adBreak = adBreak
    }

    override fun b(type: AnalyticEventObserver.SessionError, session: Session) {
    }

    /**
     * The completion event is sent from here rather than from f's "complete" branch, and then the
     * session is torn down. Friendly obstructions are cleared, so they must be supplied again for
     * the next advert.
     */
    override fun c(session: Session) {
        if (adSession != null && mediaEvents != null) {
            getCallerLocation()
            val completeSession = mediaEvents!!.a
            g_2.a(completeSession)
            completeSession.e.d("complete", null)
            getCallerLocation()
            finishSession()
            getCallerLocation()
            friendlyObstructions!!.clear()
        }
    }

    override fun d(advert: Advert, session: Session) {
        // Returns without building a session when advert.d is false or advert.e is true.
        if (!advert.d) {
            getCallerLocation()
            return
        }
        if (advert.e) {
            getCallerLocation()
            return
        }
        getCallerLocation()
        val verificationResources: MutableList<VerificationScriptResource> = ArrayList()

        val verifications = advert.o
        for (verification in verifications) {
            var resource: VerificationScriptResource? = null
            try {
                val omidScriptUrl = findOmidScriptUrl(verification.b)
                val url = URL(omidScriptUrl)
                val verificationParameters = verification.d
                val scriptResource: VerificationScriptResource
                if (TextUtils.isEmpty(verificationParameters)) {
                    scriptResource = VerificationScriptResource(null, url, null)
                } else {
                    val vendorKey = verification.a
                    if (TextUtils.isEmpty(vendorKey)) {
                        // These exceptions are not caught in this loop, so an empty vendor key
                        // with non-empty parameters escapes from d.
                        throw IllegalArgumentException("VendorKey is null or empty")
                    }
                    if (TextUtils.isEmpty(verificationParameters)) {
                        throw IllegalArgumentException("VerificationParameters is null or empty")
                    }
                    scriptResource = VerificationScriptResource(vendorKey, url, verificationParameters)
                }
                getCallerLocation()
                resource = scriptResource
            } catch (ex: MalformedURLException) {
                Log.w(
                    getCallerLocation(),
                    "Invalid resource URL: $ex"
                )
            }
            if (resource != null) {
                verificationResources.add(resource)
            } else {
                val aem = verification.e
                val analyticBroker = verification.f
                if (analyticBroker == null) {
                    YoLog.f(
                        Constant.a(),
                        "Warning : AnalyticBroker is null - can't signal VerificationEvent"
                    )
                } else if (aem.a.isEmpty()) {
                    YoLog.f(
                        Constant.a(),
                        "Warning : No event listeners - can't signal VerificationEvent"
                    )
                } else {
                    val report = (verification.c["verificationNotExecuted"]) as TrackingReport?
                    if (report != null) {
                        aem.a(3)
                        analyticBroker.e(report)
                    }
                }
            }
        }

        // Without at least one verification script no OMID session is created, and the mutable
        // fields keep their earlier values.
        if (verificationResources.isNotEmpty() == false) {
            getCallerLocation()
            // No valid verification scripts found
            return
        }

        var context: AdSessionContext? = null
        try {
            val p = partner
            val script = omidScriptContent
            g_2.b(p, "Partner is null")
            g_2.b(script, "OM SDK JS script content is null")
            context = AdSessionContext(
                p,
                script,
                verificationResources,
                "",
                AdSessionContextType.NATIVE
            )
        } catch (e: IllegalArgumentException) {
            logError("AdSessionContext.createNativeAdSessionContext failed:$e")
            return
        }

        var config: AdSessionConfiguration? = null
        val configOwner = Owner.NATIVE
        try {
            config = AdSessionConfiguration.a(
                CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER,
                configOwner, configOwner
            )
        } catch (e: IllegalArgumentException) {
            logError("AdSessionConfiguration.createAdSessionConfiguration failed:$e")
            return
        }

        // Failures from here on call finishSession, because a session may already exist. The
        // context and config steps above just return, since nothing needs tearing down yet.
        try {
            val activState = Omid.a
            if (!activState.a) {
                throw java.lang.IllegalStateException("Method called before OM SDK activation")
            }
            adSession = a_2(config, context, UUID.randomUUID().toString())
        } catch (e: IllegalArgumentException) {
            logError("AdSession.createAdSession failed:$e")
            finishSession()
            return
        }

        try {
            val adSession = adSession
            mediaEvents = MediaEvents.a(adSession)
        } catch (e: IllegalArgumentException) {
            logError("MediaEvents.createMediaEvents failed:$e")
            finishSession()
            return
        } catch (e: IllegalStateException) {
            logError("MediaEvents.createMediaEvents failed:$e")
            finishSession()
            return
        }

        try {
            val adSession = adSession
            adEvents = AdEvents.a(adSession)
        } catch (e: IllegalArgumentException) {
            logError("AdEvents.createAdEvents failed:$e")
            finishSession()
            return
        } catch (e: IllegalStateException) {
            logError("AdEvents.createAdEvents failed:$e")
            finishSession()
            return
        }
        // The ad view and friendly obstructions are registered before the session starts. A
        // failure here finishes the session instead of starting it without a view.
        try {
            adSession.let {
                val view: SurfaceView? = adView
                if (it != null) {
                    getCallerLocation()
                    it.b(view)
                }
            }

            registerFriendlyObstructions()

        } catch (e: IllegalArgumentException) {
            logError("AdSession.registerAdView failed:$e")
            finishSession()
            return
        }

        getCallerLocation()
        // The session starts only after media and ad events exist. The loaded, impression and
        // start events below depend on this order.
        adSession?.c()

        val vastProperties: VastProperties
        val advertSkipOffset = advert.d()
        // A skip offset of -1 means not skippable. Otherwise milliseconds become seconds, so 5000
        // becomes 5.0.
        if (advertSkipOffset == -1L) {
            getCallerLocation()
            val position = getAdBreakPosition(adBreak)
            g_2.b(position, "Position is null")
            vastProperties = VastProperties(false, null, position)
        } else {
            getCallerLocation()
            val position = getAdBreakPosition(adBreak)
            g_2.b(position, "Position is null")
            val skipOffset = advertSkipOffset / 1000F
            vastProperties = VastProperties(true, skipOffset, position)
        }

        // Loaded event
        getCallerLocation()
        val loadedSession = adEvents!!.a
        g_2.a(loadedSession)
        // The loaded event goes out only when the configured owner is the native owner chosen
        // above.
        if (configOwner != loadedSession.b.a) {
            throw IllegalStateException("Impression event is not expected from the Native AdSession")
        }
        val skippable = vastProperties.a
        val vastJson = JSONObject()
        try {
            vastJson.put("skippable", skippable)
            // skipOffset is written only for skippable ads, and autoPlay is always true.
            if (skippable) {
                vastJson.put("skipOffset", vastProperties.b)
            }
            vastJson.put("autoPlay", true)
            vastJson.put("position", vastProperties.c)
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "VastProperties: JSON error", e)
        }
        // The j flag makes a second loaded event on the same session throw instead of publishing
        // again.
        if (loadedSession.j) {
            throw IllegalStateException("Loaded event can only be sent once")
        }
        val loadedPublisher = loadedSession.e
        val loadedView: WebView? = loadedPublisher.i()
        h.a.a(loadedView, "publishLoadedEvent", vastJson, loadedPublisher.a)
        loadedSession.j = true

        // Impression event
        getCallerLocation()
        val impressionSession = adEvents!!.a
        g_2.c(impressionSession)
        val impressionConfig = impressionSession.b
        if (Owner.NATIVE != impressionConfig.a) {
            throw IllegalStateException("Impression event is not expected from the Native AdSession")
        }
        // If the session is not started, or is already finished, it is started again here. If it
        // still is not running, no impression is published.
        if (!impressionSession.f_3 || impressionSession.g) {
            try {
                impressionSession.c()
            } catch (e: Exception) {
                // a session that fails to start simply gets no impression
            }
        }
        if (impressionSession.f_3 && !impressionSession.g) {
            // The i_3 flag allows one impression per session.
            if (impressionSession.i_3) {
                throw IllegalStateException("Impression event can only be sent once")
            }
            val impressionPublisher = impressionSession.e
            val impressionView: WebView? = impressionPublisher.i()
            h.a.a(impressionView, "publishImpressionEvent", impressionPublisher.a)
            impressionSession.i_3 = true
        }

        // Start event
        val duration: Float = advert.b().toFloat() / 1000F
        getCallerLocation()
        val events = mediaEvents!!
        val playerVolume = volume
        val startSession = events.a
        if (duration <= 0F) {
            throw IllegalArgumentException("Invalid Media duration")
        }
        if (playerVolume < 0F || playerVolume > 1F) {
            throw IllegalArgumentException("Invalid Media volume")
        }
        g_2.a(startSession)
        val startJson = JSONObject()
        c_2.c(startJson, "duration", duration)
        c_2.c(startJson, "mediaPlayerVolume", playerVolume)
        c_2.c(startJson, "deviceVolume", i.b().a)
        startSession.e.d("start", startJson)
    }

        override fun e(error: TrackingErrors.Error) {
            getCallerLocation()
            error.a()
        }

        /**
         * Events are dropped when no session is active. Other event names are ignored.
         */
        override fun f(event: String, session: Session) {
            if (adSession != null && mediaEvents != null) {
                getCallerLocation()
                when (event) {
                    "skip" -> {
                        // "skip" is reported to OMID as "skipped"
                        val omidSession = mediaEvents!!.a
                        g_2.a(omidSession)
                        omidSession.e.d("skipped", null)
                        getCallerLocation()
                    }

                    "pause" -> {
                        val omidSession = mediaEvents!!.a
                        g_2.a(omidSession)
                        omidSession.e.d("pause", null)
                        getCallerLocation()
                    }

                    "resume" -> {
                        val omidSession = mediaEvents!!.a
                        g_2.a(omidSession)
                        omidSession.e.d("resume", null)
                        getCallerLocation()
                    }

                    "firstQuartile" -> {
                        val omidSession = mediaEvents!!.a
                        g_2.a(omidSession)
                        omidSession.e.d("firstQuartile", null)
                        getCallerLocation()
                    }

                    "midpoint" -> {
                        val omidSession = mediaEvents!!.a
                        g_2.a(omidSession)
                        omidSession.e.d("midpoint", null)
                        getCallerLocation()
                    }

                    "thirdQuartile" -> {
                        val omidSession = mediaEvents!!.a
                        g_2.a(omidSession)
                        omidSession.e.d("thirdQuartile", null)
                        getCallerLocation()
                    }

                    "complete" -> {

                    }

                    "ClickTracking" -> {
                        val events = mediaEvents!!
                        val type = InteractionType.CLICK
                        g_2.b(type, "InteractionType is null")
                        val omidSession = events.a
                        g_2.a(omidSession)
                        val json = JSONObject()
                        c_2.c(json, "interactionType", type)
                        omidSession.e.d("adUserInteraction", json)
                        getCallerLocation()
                    }

                    "acceptInvitation" -> {
                        val events = mediaEvents!!
                        val type = InteractionType.INVITATION_ACCEPTED
                        g_2.b(type, "InteractionType is null")
                        val omidSession = events.a
                        g_2.a(omidSession)
                        val json = JSONObject()
                        c_2.c(json, "interactionType", type)
                        omidSession.e.d("adUserInteraction", json)
                        getCallerLocation()
                    }
                }
            }
        }

        override fun g(session: Session) {


        }

        override fun h(session: Session) {


        }

        override fun i(session: Session) {
            // Clearing the break makes adverts outside a break report STANDALONE.
            adBreak = null
        }

        fun finishSession() {
            // The g flag makes teardown run once per session, so repeated calls only reset the
            // fields.
            if (adSession != null) {
                val s = adSession
                if (s != null) {
                    if (!s.g) {
                        s.d.clear()
                        if (!s.g) {
                            s.c.a.clear()
                        }
                        s.g = true
                        val publisher = s.e
                        val view: WebView? = publisher.i()
                        h.a.a(view, "finishSession", publisher.a)
                        val registry = com.iab.omid.library.yospace.internal.c_2.c
                        val activeSessions = registry.b
                        // Tree walking and volume observation stop only when this removal empties
                        // a set that had entries. A session that was never active does not trigger
                        // it.
                        val hadActiveSessions = activeSessions.size > 0
                        registry.a.remove(s)
                        activeSessions.remove(s)
                        // the last active session stops tree walking and device volume tracking
                        if (hadActiveSessions && activeSessions.size <= 0) {
                            val deviceState = i.b()
                            TreeWalker.h_3.c()
                            val state = b_2.d
                            state.a = false
                            state.c = null
                            val volumeObserver = deviceState.c
                            volumeObserver.a.contentResolver.unregisterContentObserver(volumeObserver)
                        }
                        s.e.g()
                        s.e = null
                    }
                }
                // Clean up resources.
                adSession = null
            }
            // Event objects are cleared even without a session, so no later event reaches a
            // finished session.
            mediaEvents = null
            adEvents = null
        }

        fun onPlayerEvent(event: PlaybackEventHandler.PlayerEvent) {
            getCallerLocation()
            // STALL maps to bufferStart and CONTINUE to bufferFinish. Other player events and
            // calls without a session are ignored.
            if (adSession != null) {
                when (event) {
                    PlaybackEventHandler.PlayerEvent.STALL -> {
                        val omidSession = mediaEvents!!.a
                        g_2.a(omidSession)
                        omidSession.e.d("bufferStart", null)
                        getCallerLocation()
                    }

                    PlaybackEventHandler.PlayerEvent.CONTINUE -> {
                        val omidSession = mediaEvents!!.a
                        g_2.a(omidSession)
                        omidSession.e.d("bufferFinish", null)
                        getCallerLocation()
                    }

                    else -> {

                    }
                }


            }
        }


        fun logError(message: String?) {
            Log.e(getCallerLocation(), "$message")
            // Requires muxStats to be set and its b to be a YoOmidAdapter, otherwise logging
            // itself throws.
            muxStats!!.b as YoOmidAdapter
            es.lorretec.media3.common.util.Log.d("YoOmidAdapter", "Create OMIDAdapter failed: $message")
        }

        fun registerFriendlyObstructions() {
            // Requires friendlyObstructions to be non-null, or this throws. A failed registration
            // is logged and the remaining obstructions are still tried.
            for (obstruction in friendlyObstructions!!) {
                var adSession = adSession
                if (adSession != null) {
                    try {
                        adSession.a(
                            obstruction.a,
                            FriendlyObstructionPurpose.values()[obstruction.b.ordinal],
                            obstruction.c
                        )
                    } catch (e: IllegalArgumentException) {
                        logError("Unable to register FriendlyObstruction:$e")
                    }
                }
            }
        }
    }
