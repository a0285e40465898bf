/*
 * Connects ad-management analytics callbacks to Open Measurement through the OM SDK. When an
 * advert starts, it builds an ad session from the advert's verification scripts, registers the ad
 * view and friendly obstructions, starts the session and sends the loaded, impression and start
 * events. Later tracking strings and player stall or continue events become media events on that
 * session. A null advert sends complete and finishes it. adSession, mediaEvents and adEvents are
 * set in advertStarted and cleared together in finishSession, while adBreak and volume carry
 * values from other callbacks into the next session.
 */
package com.velnodex.openmeasurement

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceView
import com.iab.omid.library.yospace.Omid
import com.iab.omid.library.yospace.adsession.AdEvents
import com.iab.omid.library.yospace.adsession.AdSession
import com.iab.omid.library.yospace.adsession.AdSessionConfiguration
import com.iab.omid.library.yospace.adsession.AdSessionContext
import com.iab.omid.library.yospace.adsession.CreativeType
import com.iab.omid.library.yospace.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.yospace.adsession.ImpressionType
import com.iab.omid.library.yospace.adsession.Owner
import com.iab.omid.library.yospace.adsession.Partner
import com.iab.omid.library.yospace.adsession.VerificationScriptResource
import com.iab.omid.library.yospace.adsession.media.InteractionType
import com.iab.omid.library.yospace.adsession.media.MediaEvents
import com.iab.omid.library.yospace.adsession.media.Position
import com.iab.omid.library.yospace.adsession.media.VastProperties
import com.velnodex.admanagement.AdBreak
import com.velnodex.admanagement.Advert
import com.velnodex.admanagement.AnalyticEventObserver
import com.velnodex.admanagement.Constant
import com.velnodex.admanagement.Event
import com.velnodex.admanagement.PlaybackEventHandler
import com.velnodex.admanagement.Session
import com.velnodex.admanagement.TrackingErrors
import com.velnodex.admanagement.TrackingReport
import com.velnodex.admanagement.VASTProperty
import com.velnodex.admanagement.util.YoLog
import java.net.MalformedURLException
import java.net.URL

/**
 * Activates the OM SDK and creates the partner; [owner] hears of each session start.
 */
class OMIDAdapter(
    @JvmField var adView: SurfaceView?,
    @JvmField var volume: Float,
    @JvmField val owner: OMIDAdapterTypes.OMIDOwner,
    context: Context,
    partnerName: String,
    partnerVersion: String
) : AnalyticEventObserver {
    /**
     * Set only by a successful createAdSession in advertStarted and cleared by finishSession;
     * advertEnded, onTrackingEvent and onPlayerEvent check it before sending anything.
     */
    @JvmField
    var adSession: AdSession? = null
    /**
     * Created from adSession straight after it; each failure path after that point calls
     * finishSession, so the !! uses in onPlayerEvent depend on both fields being set or cleared
     * together.
     */
    @JvmField
    var mediaEvents: MediaEvents? = null
    @JvmField
    var adEvents: AdEvents? = null
    /**
     * Passed unchanged as the script content each time a native session context is built.
     */
    @JvmField
    var omidScriptContent: String? = null
    /**
     * Created once in init and reused for every session context.
     */
    @JvmField
    var partner: Partner? = null
    /**
     * Registered on each new session by registerFriendlyObstructions and emptied by advertEnded.
     */
    @JvmField
    val friendlyObstructions: ArrayList<OMIDFriendlyObstruction> = ArrayList()
    /**
     * Latest break from onAdBreak, cleared by onSessionEnd; getAdBreakPosition turns it into the
     * VAST position, so a null value gives STANDALONE.
     */
    @JvmField
    var adBreak: AdBreak? = null

    /**
     * The SDK is activated before the partner is created, and both happen before any session can
     * be built.
     */
    init {
        Omid.activate(context)
        partner = Partner.createPartner(partnerName, partnerVersion)
    }

    interface OmidAdapterErrorObserver

    companion object {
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
            // Builds a tag of the form "OpenMeasurement adapter:file:method:line" from the frame
            // at index 2 of three separately created stack traces. Index 0 is this method, so the
            // tag names a frame above the direct caller.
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
                    adBreak.position,
                    ignoreCase = true
                )
            ) {
                return Position.PREROLL
            }
            if ("midroll".equals(
                    adBreak.position,
                    ignoreCase = true
                )
            ) {
                return Position.MIDROLL
            }
            if ("postroll".equals(
                    adBreak.position,
                    ignoreCase = true
                )
            ) {
                return Position.POSTROLL
            }
            return Position.STANDALONE
        }
    }

    override fun onSessionStart(session: Session) {
    }

    override fun onAdBreak(adBreak: AdBreak?, session: Session) {
        // Kept for the next advertStarted, which reports the break position in its VAST
        // properties.
        this.adBreak = adBreak
    }

    override fun onSessionError(type: AnalyticEventObserver.SessionError, session: Session) {
    }

    override fun onAdvert(advert: Advert?, session: Session) {
        // A null advert ends measurement of the current advert; a non-null one starts measurement
        // for the new one.
        if (advert == null) {
            advertEnded()
        } else {
            advertStarted(advert)
        }
    }

    /**
     * The completion event is sent from here rather than from onTrackingEvent's "complete" branch,
     * and then the session is torn down. Friendly obstructions are cleared, so they must be
     * supplied again for the next advert.
     */
    private fun advertEnded() {
        // After finishSession has cleared the fields, a second null advert, or one following a
        // failed start, does nothing.
        if (adSession != null && mediaEvents != null) {
            getCallerLocation()
            mediaEvents!!.complete()
            getCallerLocation()
            finishSession()
            getCallerLocation()
            friendlyObstructions.clear()
        }
    }

    private fun advertStarted(advert: Advert) {
        // Returns without building a session when the advert is not active or is a filler.
        if (!advert.active) {
            getCallerLocation()
            return
        }
        if (advert.filler) {
            getCallerLocation()
            return
        }
        getCallerLocation()
        val verificationResources: MutableList<VerificationScriptResource> = ArrayList()

        val verifications = advert.verifications
        // Each verification contributes at most one script resource. One that yields none is
        // reported through its own broker instead of stopping the loop.
        for (verification in verifications) {
            var resource: VerificationScriptResource? = null
            try {
                val omidScriptUrl = findOmidScriptUrl(verification.executableResources)
                // When findOmidScriptUrl returns null, the URL constructor fails with
                // MalformedURLException, so that verification lands in the first catch.
                val url = URL(omidScriptUrl)
                val verificationParameters = verification.verificationParameters
                val scriptResource: VerificationScriptResource
                if (TextUtils.isEmpty(verificationParameters)) {
                    scriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url)
                } else {
                    // An empty vendor key with non-empty parameters throws
                    // IllegalArgumentException, which is caught below.
                    scriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(
                        verification.vendor, url, verificationParameters
                    )
                }
                getCallerLocation()
                resource = scriptResource
            } catch (ex: MalformedURLException) {
                Log.w(
                    getCallerLocation(),
                    "Invalid resource URL: $ex"
                )
            } catch (ex: IllegalArgumentException) {
                Log.w(
                    getCallerLocation(),
                    "Invalid verification resource: $ex"
                )
            }
            // A verification without a resource is signalled only when it has a broker, at least
            // one listener and a verificationNotExecuted report. Each listener then gets Event(3)
            // and the broker sends the report; otherwise a warning is logged.
            if (resource != null) {
                verificationResources.add(resource)
            } else {
                val notifier = verification.notifier
                val analyticBroker = verification.broker
                if (analyticBroker == null) {
                    YoLog.warnChunked(
                        Constant.getLogTag(),
                        "Warning : AnalyticBroker is null - can't signal VerificationEvent"
                    )
                } else if (notifier.listeners.isEmpty()) {
                    YoLog.warnChunked(
                        Constant.getLogTag(),
                        "Warning : No event listeners - can't signal VerificationEvent"
                    )
                } else {
                    // A missing key gives null, so neither the listeners nor the broker are
                    // called.
                    val report = (verification.trackingReports["verificationNotExecuted"]) as TrackingReport?
                    if (report != null) {
                        for (listener in notifier.listeners) {
                            listener.onEvent(Event(3))
                        }
                        analyticBroker.sendReport(report)
                    }
                }
            }
        }

        // With no usable script resource no session is created, so later tracking and player
        // events find adSession null and are dropped.
        if (verificationResources.isNotEmpty() == false) {
            getCallerLocation()
            // No valid verification scripts found
            return
        }

        val context: AdSessionContext
        try {
            context = AdSessionContext.createNativeAdSessionContext(
                partner,
                omidScriptContent,
                verificationResources,
                ""
            )
        } catch (e: IllegalArgumentException) {
            logError("AdSessionContext.createNativeAdSessionContext failed:$e")
            return
        }

        val config: AdSessionConfiguration
        // Native owns both impressions and media events, matching the loaded, impressionOccurred
        // and start calls this class makes itself.
        val configOwner = Owner.NATIVE
        try {
            config = AdSessionConfiguration.createAdSessionConfiguration(
                CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER,
                configOwner, configOwner
            )
        } catch (e: IllegalArgumentException) {
            logError("AdSessionConfiguration.createAdSessionConfiguration failed:$e")
            return
        }

        try {
            adSession = AdSession.createAdSession(config, context)
        } catch (e: IllegalArgumentException) {
            logError("AdSession.createAdSession failed:$e")
            // Every failure from here on calls finishSession, so no partly built session is left
            // in the fields.
            finishSession()
            return
        }

        try {
            mediaEvents = MediaEvents.createMediaEvents(adSession)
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
            adEvents = AdEvents.createAdEvents(adSession)
        } catch (e: IllegalArgumentException) {
            logError("AdEvents.createAdEvents failed:$e")
            finishSession()
            return
        } catch (e: IllegalStateException) {
            logError("AdEvents.createAdEvents failed:$e")
            finishSession()
            return
        }
        try {
            // registerAdView and registerFriendlyObstructions share this catch, but obstruction
            // errors are caught one by one inside registerFriendlyObstructions; only a view
            // failure ends the session.
            adSession?.let {
                getCallerLocation()
                it.registerAdView(adView)
            }

            registerFriendlyObstructions()

        } catch (e: IllegalArgumentException) {
            logError("AdSession.registerAdView failed:$e")
            finishSession()
            return
        }

        getCallerLocation()
        // The session starts after the view and obstructions are registered and before any ad or
        // media event is sent.
        adSession?.start()

        val vastProperties: VastProperties
        val advertSkipOffset = advert.getSkipOffset()
        // A skip offset of -1 means not skippable. Otherwise milliseconds become seconds, so 5000
        // becomes 5.0. autoPlay is always true.
        if (advertSkipOffset == -1L) {
            getCallerLocation()
            vastProperties = VastProperties.createVastPropertiesForNonSkippableMedia(true, getAdBreakPosition(adBreak))
        } else {
            getCallerLocation()
            val skipOffset = advertSkipOffset / 1000F
            vastProperties = VastProperties.createVastPropertiesForSkippableMedia(
                skipOffset, true, getAdBreakPosition(adBreak)
            )
        }

        // Loaded event
        getCallerLocation()
        // Each earlier failure returns, so adEvents is set once this line is reached.
        adEvents!!.loaded(vastProperties)

        // Impression event
        getCallerLocation()
        adEvents!!.impressionOccurred()

        // Start event
        val duration: Float = advert.getDuration().toFloat() / 1000F
        getCallerLocation()
        mediaEvents!!.start(duration, volume)

        // The owner replays the player's last known volume once the session has started.
        owner.onOMIDEvent(OMIDAdapterTypes.OMIDEventType.OMIDEventTypeAdSessionStart)
    }

    override fun onTrackingError(error: TrackingErrors.Error) {
        getCallerLocation()
        error.toString()
    }

    override fun onTrackingEvent(event: String, session: Session) {
        // Events that arrive with no session are dropped, and strings matching no branch are
        // ignored.
        if (adSession != null && mediaEvents != null) {
            getCallerLocation()
            val events = mediaEvents!!
            when (event) {
                "skip" -> {
                    // "skip" is reported to OMID as "skipped"
                    events.skipped()
                    getCallerLocation()
                }

                "pause" -> {
                    events.pause()
                    getCallerLocation()
                }

                "resume" -> {
                    events.resume()
                    getCallerLocation()
                }

                "firstQuartile" -> {
                    events.firstQuartile()
                    getCallerLocation()
                }

                "midpoint" -> {
                    events.midpoint()
                    getCallerLocation()
                }

                "thirdQuartile" -> {
                    events.thirdQuartile()
                    getCallerLocation()
                }

                "complete" -> {

                }

                "ClickTracking" -> {
                    // ClickTracking maps to CLICK and acceptInvitation maps to
                    // INVITATION_ACCEPTED.
                    events.adUserInteraction(InteractionType.CLICK)
                    getCallerLocation()
                }

                "acceptInvitation" -> {
                    events.adUserInteraction(InteractionType.INVITATION_ACCEPTED)
                    getCallerLocation()
                }
            }
        }
    }

    override fun onSessionEnd(session: Session) {
        // Clearing the break makes an advert outside any break report STANDALONE.
        adBreak = null
    }

    override fun onSessionTimeout(session: Session) {
    }

    override fun onSessionReset(session: Session) {
    }

    override fun onEarlyReturn(session: Session) {
    }

    override fun onAnalyticsUpdated(session: Session) {
    }

    fun finishSession() {
        // AdSession.finish runs once per session, so repeated calls only reset the fields.
        adSession?.finish()
        // Clean up resources.
        adSession = null
        // All three handles are cleared together, which the null checks in the event methods rely
        // on.
        mediaEvents = null
        adEvents = null
    }

    /**
     * Stores the player's volume for the next start event and reports it to a running session.
     */
    fun setVolume(newVolume: Float) {
        volume = newVolume
        mediaEvents?.volumeChange(newVolume)
    }

    fun onPlayerEvent(event: PlaybackEventHandler.PlayerEvent) {
        getCallerLocation()
        // Only STALL and CONTINUE are forwarded, as bufferStart and bufferFinish; all other player
        // events are ignored.
        if (adSession != null) {
            when (event) {
                PlaybackEventHandler.PlayerEvent.STALL -> {
                    mediaEvents!!.bufferStart()
                    getCallerLocation()
                }

                PlaybackEventHandler.PlayerEvent.CONTINUE -> {
                    mediaEvents!!.bufferFinish()
                    getCallerLocation()
                }

                else -> {

                }
            }


        }
    }


    fun logError(message: String?) {
        // The error-level tag comes from getCallerLocation, and the same message is also written
        // as a debug line under a fixed tag.
        Log.e(getCallerLocation(), "$message")
        es.lorretec.media3.common.util.Log.d("YoOmidAdapter", "Create OMIDAdapter failed: $message")
    }

    fun registerFriendlyObstructions() {
        // A failed registration is logged and the remaining obstructions are still tried.
        for (obstruction in friendlyObstructions) {
            // With no session, the loop registers nothing.
            val adSession = adSession
            if (adSession != null) {
                try {
                    adSession.addFriendlyObstruction(
                        obstruction.view,
                        FriendlyObstructionPurpose.values()[obstruction.purpose.ordinal],
                        obstruction.reason
                    )
                } catch (e: IllegalArgumentException) {
                    logError("Unable to register FriendlyObstruction:$e")
                }
            }
        }
    }
}
