/*
 * Sets up analytics at app startup as an androidx.startup Initializer, which runs only after
 * CoreInitializer and PreferencesInitializer. create first fills the injected fields, then starts
 * Firebase Remote Config. When running outside the main process, it gives WebView a
 * process-specific data directory. It then registers the trackers with GlobalTracker and sends
 * user properties: environment, language, followed teams per gender, geo status and region. The
 * tracker registration comes before the trackEvent calls so those events have trackers to reach,
 * and the injected coroutineScope is shared by the trackers and the deferred ElriFen registration.
 */
package com.bradara.ucl.di.startup.initializer

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.util.trackFavTeams
import com.bradara.android.core.util.trackInterestedTeams
import com.bradara.euro2016.R
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.GlobalTrackerHelperExt
import com.bradara.feature.core.tracking.trackers.AppsFlyerTracker
import com.bradara.feature.core.tracking.trackers.ElriFenTracker
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import com.bradara.feature.core.tracking.trackers.GATracker
import com.bradara.feature.core.utils.getGeoRegion
import com.bradara.feature.core.utils.isGeoEnabled
import com.bradara.ucl.di.startup.InitializerEntryPoint
import com.bradara.ucl.tracker.VideoPlayerManagerTrackerWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Initializer that sets up the trackers
 *
 * @property rSRepository the injected [RSRepository]
 * @property followedTeamsController the injected [FollowedTeamsController]
 * @property trackingConfig the injected [TrackingConfig]
 * @property competitionFallbacks the injected [ICompetitionFallbacks]
 * @property videoPlayerManagerTrackerWrapper the injected [VideoPlayerManagerTrackerWrapper]
 */
internal class TrackersInitializer : Initializer<Unit> {
    /**
     * Injects the dependencies and initializes the trackers
     *
     * @param applicationContext the context of the application
     */
    override fun create(applicationContext: Context) {
        // Must run first: every lateinit field below stays unset until this call fills it, and
        // reading one earlier throws UninitializedPropertyAccessException.
        InitializerEntryPoint.getEntryPoint(applicationContext).injectTrackers(this)

        // initializeApp returns null when no default Firebase options can be loaded, and then the
        // whole Remote Config block is skipped.
        FirebaseApp
            .initializeApp(applicationContext)
            ?.let {
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance(it)

                // With a minimum interval of 3600 seconds, a fetch within one hour of the last
                // successful one is served from the cache instead of the network.
                val builder =
                    FirebaseRemoteConfigSettings
                        .Builder()
                        .setMinimumFetchIntervalInSeconds(3600)
                val remoteConfigSettings = builder.build()
                firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)

                // These XML defaults answer every key until fetched values are activated.
                firebaseRemoteConfig.setDefaultsAsync(R.xml.firebase_ab_test_default_values)
                // The returned Task is not awaited, so fetched values may become active only after
                // create has returned.
                firebaseRemoteConfig.fetchAndActivate()
            }

        // Application.getProcessName exists only from API 28, hence this check; older devices skip
        // the suffix step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = Application.getProcessName()
                // The process name equals the package name only in the main process, so only
                // secondary processes get a WebView data directory suffix.
                if (applicationContext.packageName != processName) {
                    val blackerMessage = "WebView.setDataDirectorySuffix ($processName);"
                    Timber.i(blackerMessage)
                    CrashlyticsTracker.log(blackerMessage)
                    // This call throws if WebView was already used in this process; the catch
                    // below logs the failure and lets startup continue.
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (e: Exception) {
                Timber.e(e, "WebView.setDataDirectorySuffix failed")
                CrashlyticsTracker.log("WebView.setDataDirectorySuffix failed")
            }
        }

        // globalTracker needs to be initialized at some point before any GlobalTrackerHelper.* is used
        val app = applicationContext as Application
        // The same report tool is handed to each tracker built below.
        val analyticsReportTool = UefaCoreConfiguration.getInstance().analyticsReportTool

        // ElriFen is registered from a coroutine after its initialize() returns, so it may join
        // after the other trackers and after the events tracked below.
        GlobalTracker.addTracker(GATracker(app, analyticsReportTool, coroutineScope))
        GlobalTracker.addTracker(CrashlyticsTracker)
        coroutineScope.launch {
            GlobalTracker.addTracker(ElriFenTracker(app, analyticsReportTool, coroutineScope).apply { initialize() })
        }
        GlobalTracker.addTracker(videoPlayerManagerTrackerWrapper)
        GlobalTracker.addTracker(AppsFlyerTracker(app, analyticsReportTool, coroutineScope))

        // Both static holders receive the same injected config instance.
        CardClickTracker.trackingConfig = trackingConfig
        GlobalTrackerHelperExt.trackingConfig = trackingConfig
        GlobalTracker.trackEvent(
            DataTrackingEvent.create(
                eventType = EventType.USER_PROPERTY,
                key = "environment",
                value = "production",
            ),
        )

        // Uppercased before sending, so a language string of "en" is reported as "EN".
        val language = LanguageHelper.getCurrentLanguageString().uppercase()
        GlobalTracker.trackEvent(
            DataTrackingEvent.create(
                eventType = EventType.USER_PROPERTY,
                key = "language",
                value = language,
            ),
        )

        // Genders are collected across all FAVOURITE_FOLLOWED competitions and deduplicated, so
        // each gender is tracked once; with no such competitions, no team properties are sent.
        rSRepository
            .getCompetitionsByType(CoreContent.Type.FAVOURITE_FOLLOWED, null)
            .flatMap { it.gender }
            .distinct()
            .forEach { gender ->
                trackFavTeams(
                    favTeams = followedTeamsController.getFavouriteTeamsByGender(gender),
                    gender = gender,
                )
                // Favourite and followed teams are tracked separately for the same gender, each
                // read from the controller.
                trackInterestedTeams(
                    allFollowedTeams = followedTeamsController.getFollowedTeamsByGender(gender),
                    gender = gender,
                )
            }

        // Sent as the string "true" or "false" through toString below.
        val geoEnabled = isGeoEnabled(applicationContext)
        GlobalTracker.trackEvent(
            DataTrackingEvent.create(
                eventType = EventType.USER_PROPERTY,
                key = "geo_status",
                value = geoEnabled.toString(),
            ),
        )
        // The geo region goes through the user-property helper rather than a direct trackEvent
        // call.
        GlobalTrackerHelper.UserProperty.setGeoRegion(getGeoRegion(applicationContext))
    }

    /**
     * @return the list of dependencies
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(CoreInitializer::class.java, PreferencesInitializer::class.java)

    @Inject
    lateinit var rSRepository: RSRepository

    @Inject
    lateinit var followedTeamsController: FollowedTeamsController

    @Inject
    lateinit var trackingConfig: TrackingConfig

    @Inject
    lateinit var competitionFallbacks: ICompetitionFallbacks

    @Inject
    lateinit var videoPlayerManagerTrackerWrapper: VideoPlayerManagerTrackerWrapper

    /**
     * Shared scope: the GA, ElriFen and AppsFlyer trackers receive it, and the ElriFen
     * registration is launched in it.
     */
    @Inject
    lateinit var coroutineScope: CoroutineScope
}
