package com.bradara.feature.core.tracking.global

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.AudioTrackingDefinition
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTracking
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.TicketHoldersTrackingDefinition
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.core.tracking.UniversalLinkTrackingParameters
import com.bradara.feature.core.tracking.VideoVisibilityTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import java.util.Locale

/**
 * Builds tracking events and sends them to [GlobalTracker].
 */
object GlobalTrackerHelper {

    /**
     * Returns the name of the screen tracked last, or an empty string if none was tracked yet.
     */
    fun getCurrentScreenName(): String {
        return GlobalTracker.screenNames.lastOrNull().orEmpty()
    }

    private val utmParameterKeys: List<String> = listOf(
        "utm_campaign", "utm_source"
    )

    /**
     * The last screen passed to [trackScreen].
     */
    private var lastTrackedScreen: ScreenTrackingDefinition? = null

    /**
     * The last screen passed to [trackScreen], as the card and hero trackers read it.
     */
    val screenTracking: ScreenTracking?
        get() = lastTrackedScreen

    /**
     * Tracks a screen: sends a [ScreenTrackingEvent] and a "screen_view" app event that carries the screen properties.
     * Screen properties that get no value are sent as null.
     *
     * @param trackingScreen The [ScreenTrackingDefinition] instance which holds all the data required to track this screen.
     * @param trackingConfig The [TrackingConfig] instance necessary because of specific data chunks which are to be tracked for the screen.
     */
    fun trackScreen(
        trackingScreen: ScreenTrackingDefinition,
        trackingConfig: TrackingConfig
    ) {
        val screenName = trackingScreen.buildScreenName(trackingConfig)
        Bundle().also {
            val pageName = trackingScreen.buildScreenName(trackingConfig)
            it.putString(
                TrackingKey.ScreenProperty.SCREEN_NAME.parameterKey,
                pageName
            )
            it.putString(
                TrackingKey.ScreenProperty.PAGE_NAME.parameterKey,
                pageName
            )
            it.putString(
                TrackingKey.ScreenProperty.PAGE_TYPE.parameterKey,
                trackingScreen.pageType
            )
            it.putString(
                TrackingKey.ScreenProperty.PAGE_SUB_TYPE.parameterKey, trackingScreen.innerPageSubType
            )
            it.putString(
                TrackingKey.ScreenProperty.COMPETITION.parameterKey,
                trackingConfig.resolveSection(trackingScreen.competition?.competitionId)
            )
            // Content section 1 is sent only when the definition asks for it. It falls back to the
            // competition name only when contentSection1 is null; an empty string is sent as it
            // is.
            if (trackingScreen.addContentSection1) {
                if (trackingScreen.contentSection1 != null) {
                    it.putString(
                        TrackingKey.ScreenProperty.CONTENT_SECTION_1.parameterKey,
                        trackingScreen.contentSection1
                    )
                } else {
                    it.putString(
                        TrackingKey.ScreenProperty.CONTENT_SECTION_1.parameterKey,
                        trackingConfig.resolveSection(trackingScreen.competition?.competitionId)
                    )
                }
            }
            // An empty or null section 2 or 3 is skipped here and later sent as null.
            trackingScreen.contentSection2?.let { contentSection2 ->
                if (contentSection2.isNotEmpty()) {
                    it.putString(
                        TrackingKey.ScreenProperty.CONTENT_SECTION_2.parameterKey,
                        contentSection2
                    )
                }
            }
            trackingScreen.contentSection3?.let { contentSection3 ->
                if (contentSection3.isNotEmpty()) {
                    it.putString(
                        TrackingKey.ScreenProperty.CONTENT_SECTION_3.parameterKey,
                        contentSection3
                    )
                }
            }
            // Mixed competitions are looked up only when the screen has a content type, and sent
            // only when non-empty.
            val mixedCompetitions = trackingScreen.screenContentType?.let { trackingConfig.resolveCategory(it) }
            if (!mixedCompetitions.isNullOrEmpty()) {
                it.putString(
                    TrackingKey.ScreenProperty.MIXED_COMPETITIONS.parameterKey,
                    mixedCompetitions
                )
            }
            val competitionDate = trackingConfig.resolveVariant(trackingScreen.competition?.competitionId)
            if (!competitionDate.isNullOrEmpty()) {
                it.putString(
                    TrackingKey.ScreenProperty.COMPETITION_DATE.parameterKey,
                    competitionDate
                )
            }
            // Extra parameters are copied after the built-in screen properties, so a key they
            // share overrides the built-in value. Each value is read as a String: a null value, or
            // one of another type, is sent as "".
            trackingScreen.extraParameters?.let { bundle ->
                for (key in bundle.keySet() ?: return@let) {
                    it.putString(key, bundle.getString(key, ""))
                }
            }
            when {
                // The current language is used only when the extra parameters gave no non-empty
                // page language. Locale.ROOT keeps the uppercasing the same on every device
                // locale, so "en" is always sent as "EN".
                it.getString(TrackingKey.ScreenProperty.PAGE_LANGUAGE.parameterKey)
                    .isNullOrEmpty() ->
                    it.putString(
                        TrackingKey.ScreenProperty.PAGE_LANGUAGE.parameterKey,
                        LanguageHelper.currentLanguageString.uppercase(Locale.ROOT)
                    )
            }
            // Setting null value for all not mapped values
            TrackingKey.ScreenProperty.values().map { it.parameterKey }.forEach { key ->
                when {
                    // Runs last, so that every ScreenProperty key is in the event even when
                    // nothing set it. A key that is already present stays as it is, even if its
                    // value is null. Moving this above the extra parameters or the page language
                    // would block those values: a key pre-filled with null counts as present for
                    // containsKey, and a null PAGE_LANGUAGE would still be replaced.
                    !it.containsKey(key) -> it.putString(key, null)
                }
            }
        }.also { bundle ->
            GlobalTracker.trackEvent(ScreenTrackingEvent(screenName = screenName))
            trackAppEvent(bundle, "screen_view")
        }.also {
            lastTrackedScreen = trackingScreen
        }
    }

    fun trackInstallEvent(context: Context, eventName: String) {
        val appPackageName = context.packageName
        // Null when no installer is recorded for this app. It is then sent as a null value.
        val installerPackageName: String? =
            context.packageManager.getInstallerPackageName(appPackageName)
        trackAppEvent(
            // Set install related data
            Bundle().apply {
                putString("installerPackageName", installerPackageName)
            },
            eventName
        )
    }

    /**
     * Tracks a promotion link that a user who already has an account followed: the link's
     * tracking value is kept until the login and reported once then. link is the followed address
     * when it is known.
     */
    fun trackLinkClickEventExistingUser(link: String?, trackingValue: String) {
        Bundle().apply {
            putString("ua_event_name", "gaEvent")
            putString("ua_event_category", "Link click")
            putString("ua_event_action", "Existing user")
            putString("ua_event_label", trackingValue)
            link?.let { putString("destination_link", it) }
        }.also { bundle ->
            trackAppEvent(bundle, "link_click")
        }
    }

    /**
     * Tracks an opened universal link: its address, the app it came from and its utm values.
     * Values that are null are left out of the event.
     */
    fun logUniversalLinkEvent(parameters: UniversalLinkTrackingParameters) {
        Bundle().apply {
            parameters.link?.let { putString("destination_link", it) }
            parameters.sourceApp?.let { putString("source_app", it) }
            parameters.utmSource?.let { putString("utm_source", it) }
            parameters.utmMedium?.let { putString("utm_medium", it) }
            parameters.utmCampaign?.let { putString("utm_campaign", it) }
        }.also { bundle ->
            trackAppEvent(bundle, "universal_link")
        }
    }

    fun trackAppEvent(bundle: Bundle?,
                      eventName: String) {
        GlobalTracker.trackEvent(DataTrackingEvent.fromBundle(EventType.APP_EVENT, eventName, bundle))
    }

    object App {

        fun trackInstallEvent(context: Context, eventName: String) {
            GlobalTrackerHelper.trackInstallEvent(context, eventName)
        }
    }

    object Audio {

        fun track(definition: AudioTrackingDefinition) {
            with(definition) {
                Bundle().apply {
                    putString("ua_event_name", "audio_event")
                    putString("ua_event_category", "Audio")
                    putString("ua_event_action", action)
                    putString("ua_event_label", label)
                    // Id, title, duration, type and competition are left out when null. The
                    // interaction and streaming types are always written, even when null.
                    audioId?.let { audioId ->
                        putString("audio_id", audioId)
                    }
                    audioTitle?.let { audioTitle ->
                        putString("audio_title", audioTitle)
                    }
                    audioDuration?.let { audioDuration ->
                        putString("audio_duration", audioDuration)
                    }
                    audioType?.let { audioType ->
                        putString("audio_type", audioType)
                    }
                    putString("interaction_type", interactionType)
                    putString("streaming_type", streamingType)
                    competitionTrackingName?.let { competition ->
                        putString(TrackingKey.ScreenProperty.COMPETITION.parameterKey, competition)
                    }
                    // Watch time is sent as the string of its toLong() value, so it is always a
                    // whole number.
                    watchTimeInSeconds?.let { watchTime ->
                        putString("watch_time_in_seconds", watchTime.toLong().toString())
                    }
                }.also { bundle ->
                    GlobalTrackerHelper.trackAppEvent(bundle, eventName)
                }
            }
        }
    }

    object Click {

        /**
         * Tracks a click. Parameters of the definition with a null value are removed from the event.
         */
        fun track(clickDefinition: ClickTrackingDefinition) {
            with(clickDefinition) {
                Bundle().apply {
                    putString(
                        "ua_event_name", "gaEvent"
                    )
                    putString(
                        "ua_event_category",
                        "Click"
                    )
                    putString("ua_event_action", action)
                    putString("ua_event_label", label)
                    putString("section_reference", sectionReference)

                    // Entries are applied after the fixed keys, so a parameter can override them.
                    // A null value removes the key, so a definition can drop even
                    // "ua_event_action", "ua_event_label" or "section_reference" from the event.
                    extraMetadata?.takeIf { it.isNotEmpty() }?.forEach { entry ->
                        val key = entry.key
                        val value = entry.value
                        if (value == null) {
                            this.remove(key)
                        } else {
                            putString(key, value)
                        }
                    }
                }.also { bundle ->
                    GlobalTrackerHelper.trackAppEvent(bundle, eventName)
                }
            }
        }

        /**
         * Tracks a click that opens another app's screen, such as the system notification
         * settings: [element] is the clicked text, [intent] the class name of the activity that
         * opens. It is an outbound link to that activity.
         */
        fun track(element: String, intent: String) = trackOutboundLink(element, intent)

        /**
         * Tracks a click on an outbound link.
         */
        fun trackOutboundLink(
            destinationText: String?,
            destinationURL: String
        ) {
            // Event category
            // Outbound link

            // Event action
            // Destination text

            // Event label
            // Destination URL
            Bundle().apply {
                putString("ua_event_name", "gaEvent")
                putString("ua_event_category", "Outbound link")
                putString("destination_link", destinationURL)
                putString("destination_text", destinationText)
                // The action is set only for non-empty text. "destination_text" is always written,
                // possibly as null.
                if (!destinationText.isNullOrEmpty()) {
                    putString("ua_event_action", destinationText)
                }
                putString("ua_event_label", destinationURL)
            }.also { bundle ->
                GlobalTrackerHelper.trackAppEvent(bundle, "outbound_link")
            }
        }
    }

    object Impression {

        /**
         * To track [LockedContentType] impressions, that is UEFA.tv/HIGHLIGHTS content.
         *
         * @param videoId The video id of the content.
         * @param videoTitle The video title of the content.
         * @param videoType The video type string value. Can be null.
         * @param lockedContentType One of the two [LockedContentType] items. Used to determine specific event name.
         */
        fun trackImpression(
            videoId: String,
            videoTitle: String,
            videoType: String?,
            lockedContentType: LockedContentType
        ) {
            // For id "123" and title "Final" this gives "123 : Final", used as both the label and
            // the video reference.
            val videoReference = "$videoId : $videoTitle"
            val action = when (lockedContentType) {
                LockedContentType.UEFA_TV -> "Login to watch uefatv"
                LockedContentType.HIGHLIGHTS -> "Login to watch highlights"
            }
            val eventName = when (lockedContentType) {
                LockedContentType.UEFA_TV -> {
                    "login_to_watch_uefatv_impression"
                }
                LockedContentType.HIGHLIGHTS -> {
                    "login_to_watch_highlights_impression"
                }
            }

            Bundle().apply {
                putString(
                    "ua_event_name", "gaEvent"
                )
                putString(
                    "ua_event_category", "Impression"
                )
                putString("ua_event_label", videoReference)
                putString("video_reference", videoReference)
                putString("ua_event_action", action)
                videoType?.let { putString("video_type", videoType) }
                // Only the UEFA.tv impression carries the "interaction" key.
                if (lockedContentType == LockedContentType.UEFA_TV) {
                    putString(
                        "interaction",
                        "Impression of Login to Watch Button"
                    )
                }
            }.also { bundle ->
                GlobalTrackerHelper.trackAppEvent(bundle, eventName)
            }
        }

        enum class LockedContentType {
            UEFA_TV,
            HIGHLIGHTS
        }

    }

    object Share {

        /**
         * An object function to be called to track user share interactions.
         */
        fun track(
            shareDefinition: ShareTrackingDefinition
        ) {
            Bundle().apply {
                putString(
                    "ua_event_name", "gaEvent"
                )
                putString(
                    "ua_event_category", "Share"
                )
                putString("ua_event_action", shareDefinition.action)
                putString("ua_event_label", shareDefinition.label)
                putString("section_reference", shareDefinition.sectionReference)
                putString("share_type", shareDefinition.shareType)
            }.also { bundle ->
                GlobalTrackerHelper.trackAppEvent(bundle, "share")
            }
        }
    }

    object Swipe {

        /**
         * Tracks a swipe event.
         *
         * @param definition The [SwipeTrackingDefinition] mandatory instance required to track the swipe event.
         */
        fun track(definition: SwipeTrackingDefinition) {
            Bundle().apply {
                putString("section_reference", definition.sectionReference)
                putString(
                    "ua_event_name", "gaEvent"
                )
                putString("ua_event_category", "Swipe")
                putString("ua_event_action", definition.action)
                putString("ua_event_label", definition.label)
                // Parameters can override the keys above. The definition's screenName is written
                // after them, so it wins over a "screen_name" entry in the parameters.
                definition.extraMetadata?.forEach {
                    putString(it.key, it.value)
                }
                definition.extraScreenName?.let { screenId ->
                    putString("screen_name", screenId)
                }
            }.also { bundle ->
                GlobalTrackerHelper.trackAppEvent(bundle, definition.eventName)
            }
        }

        /**
         * Returns a RecyclerView scroll listener that tracks a swipe each time scrolling stops.
         *
         * @param swipeDefinition The [SwipeTrackingDefinition] instance to track.
         */
        fun getRecyclerOnScrollListener(swipeDefinition: SwipeTrackingDefinition): RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // Tracks once each time scrolling settles to idle, whatever caused the
                            // scroll.
                            GlobalTrackerHelper.Swipe.track(swipeDefinition)
                        }
                    }
                }
            }

        /**
         * Returns a ViewPager page change listener that tracks a swipe each time the pager becomes idle.
         *
         * @param swipeDefinition The [SwipeTrackingDefinition] instance to track.
         */
        fun getViewPagerOnPageChangeListener(swipeDefinition: SwipeTrackingDefinition): ViewPager.OnPageChangeListener =
            object : ViewPager.OnPageChangeListener {

                // No tracking here; swipes are tracked only from onPageScrollStateChanged.
                override fun onPageSelected(position: Int) {
                }

                // No tracking here; swipes are tracked only from onPageScrollStateChanged.
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only the idle state tracks a swipe. Every other state returns without sending
                // anything.
                override fun onPageScrollStateChanged(state: Int) {
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> {
                            GlobalTrackerHelper.Swipe.track(swipeDefinition)
                        }
                        else -> return
                    }
                }
            }
    }

    object TicketHolders {

        /**
         * Tracks a "Ticket Holders" event; the action of the definition is also sent as the ticket holder specs.
         */
        fun track(definition: TicketHoldersTrackingDefinition) {
            Bundle().apply {
                putString("ua_event_name", "gaEvent")
                putString("ua_event_category", "Ticket Holders")
                putString("ua_event_action", definition.action)
                putString("ua_event_label", definition.label)
                putString("ticket_holder_specs", definition.action)
            }.also { bundle ->
                GlobalTrackerHelper.trackAppEvent(bundle, definition.eventName)
            }

        }
    }

    object UserProperty {

        class UserPropertyKey {
            companion object {
                const val USER_COUNTRY = "user_country"
                const val PUSH_STATUS = "push_status"
                const val LOG_IN_STATUS = "login_status"
                const val NL_STATUS = "nl_status"
                const val GEO_REGION = "geo_region"
            }
        }

        /**
         * Tracks the login status, user country (when known) and newsletter status user properties.
         */
        fun trackUserProperties(userCountry: String?, loggedIn: Boolean, nlStatus: Boolean) {
            GlobalTracker.trackEvent(
                DataTrackingEvent.create(
                    EventType.USER_PROPERTY, UserPropertyKey.LOG_IN_STATUS, loggedIn.toString()
                )
            )
            // A null or empty country sends no country event. Login and newsletter status are
            // always sent, as "true" or "false".
            if (!userCountry.isNullOrEmpty()) {
                GlobalTracker.trackEvent(
                    DataTrackingEvent.create(EventType.USER_PROPERTY, UserPropertyKey.USER_COUNTRY, userCountry)
                )
            }
            GlobalTracker.trackEvent(
                DataTrackingEvent.create(EventType.USER_PROPERTY, UserPropertyKey.NL_STATUS, nlStatus.toString())
            )
        }

        /**
         * Tracks only the push status user property.
         */
        fun trackPushStatus(pushStatus: Boolean) {
            GlobalTracker.trackEvent(
                DataTrackingEvent.create(
                    EventType.USER_PROPERTY, UserPropertyKey.PUSH_STATUS, pushStatus.toString()
                )
            )
        }

        /**
         * Tracks the geo region user property; a null or empty region sends nothing.
         */
        fun setGeoRegion(region: String?) {
            if (region.isNullOrEmpty()) return
            GlobalTracker.trackEvent(
                DataTrackingEvent.create(EventType.USER_PROPERTY, UserPropertyKey.GEO_REGION, region)
            )
        }
    }

    object VideoVisibility {

        /**
         * An object function to be called to track video visibility.
         */
        fun track(
            videoVisibilityDefinition: VideoVisibilityTrackingDefinition
        ) {
            Bundle().apply {
                putString(
                    "ua_event_name", "gaEvent"
                )
                putString("ua_event_action", videoVisibilityDefinition.action)
                putString("ua_event_label", videoVisibilityDefinition.label)
                putString("section_reference", videoVisibilityDefinition.sectionReference)
                putString("interaction", videoVisibilityDefinition.interaction)
            }.also { bundle ->
                getCurrentScreenName().let { screenName ->
                    bundle.putString("screen_name", screenName)
                }
                // "screen_name" was added just above from getCurrentScreenName(), so it is "" when
                // GlobalTracker holds no screen names.
                GlobalTrackerHelper.trackAppEvent(bundle, videoVisibilityDefinition.eventName)
            }
        }
    }

}
