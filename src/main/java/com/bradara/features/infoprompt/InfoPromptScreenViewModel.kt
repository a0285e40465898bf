/*
 * Turns button presses on info prompt sheets into app actions, and builds the in-app review prompt
 * and its follow-up feedback prompt. buildReviewPrompt gates the review sheet on a remote-settings
 * flag and on counters and timestamps held in InfoPromptPreferences, and gives its buttons the
 * IN_APP_REVIEW_POSIIVE and IN_APP_REVIEW_NEGATIVE CTAs. When the negative one reaches handleCta,
 * a second sheet is shown whose CTAs come back through handleCta again. The feedback-positive path
 * then opens a URL built by buildFeedbackUrl. The previous screen name travels in each model's
 * extraData and returns in trackingData, so every click event reports the screen the flow started
 * from.
 */
package com.bradara.features.infoprompt

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.ActionablePromptContentCtaType
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptFragmentCta
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.navigation.SimulatorOpener
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.features.infoprompt.data.local.InfoPromptPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Keeps no state of its own: all persistence goes through preferences, and work that needs an
 * activity is deferred to navigator callbacks.
 */
@HiltViewModel
class InfoPromptScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val rsRepository: RSRepository,
    private val inAppBrowserOpener: InAppBrowserOpener,
    private val landeLiaOpener: LandeLiaOpener,
    private val simulatorOpener: SimulatorOpener,
    private val competitionSwitcher: CompetitionSwitcher,
    private val loginManagerProvider: LoginManagerProvider,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val preferences: InfoPromptPreferences,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * Dispatches on the CTA type. A null cta, a null type or an unlisted type falls to the empty
     * else branch and does nothing. trackingData is read only for its previous_screen entry, and
     * phaseOfCompetition matters only to the simulator branch.
     */
    fun handleCta(cta: InfoPromptFragmentCta?, trackingData: Map<String, Any>?, phaseOfCompetition: String?) {
        when (cta?.type) {
            ActionablePromptContentCtaType.FAVOURITE_FOLLOWED -> {
                // Passes the first element of the selected competition's gender, or null when that
                // is empty.
                landeLiaOpener.openLandeLia(
                    LandeLiaUsage.YOUR_TEAMS,
                    showHeader = false,
                    gender = competitionSwitcher.getSelectedCompetition().gender.firstOrNull()
                )
            }

            ActionablePromptContentCtaType.STORE -> {
                // ctaData holds the package name to open; without it, nothing happens.
                cta.ctaData?.let { packageName ->
                    navigator.navigateWithCallback { activity ->
                        activity as AppCompatActivity
                        // The market scheme is tried first. If no installed activity handles it,
                        // the same package is opened as a Play Store web page instead.
                        try {
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                            )
                        } catch (e: ActivityNotFoundException) {
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                )
                            )
                        }
                    }
                }
            }

            ActionablePromptContentCtaType.SIMULATOR -> {
                // Without a phase, the simulator is not opened.
                phaseOfCompetition?.let {
                    simulatorOpener.openSimulator(it)
                }
            }

            ActionablePromptContentCtaType.IN_APP_REVIEW_POSIIVE -> {
                // Either review answer sets the rejected flag, and buildReviewPrompt returns null
                // while that flag reads as set.
                preferences.setUserRejected()
                InAppReviewTrackingHelper.Event.trackFeedbackClick(
                    "rating_positive",
                    getPreviousScreen(trackingData)
                )
                navigator.navigateWithCallback { activity ->
                    activity as AppCompatActivity
                    // The Play In-App Review library itself decides whether a review dialog
                    // actually appears.
                    val reviewManager = ReviewManagerFactory.create(activity)
                    // launchReviewFlow is only started on success, and its outcome is not awaited.
                    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            reviewManager.launchReviewFlow(activity, task.result)
                        }
                    }
                }
            }

            ActionablePromptContentCtaType.IN_APP_REVIEW_NEGATIVE -> {
                preferences.setUserRejected()
                InAppReviewTrackingHelper.Event.trackFeedbackClick(
                    "rating_negative",
                    getPreviousScreen(trackingData)
                )
                // Carried into the feedback prompt's extraData so its feedback click events
                // still report the original screen.
                val previousScreen = getPreviousScreen(trackingData)
                // Builds the priming-for-feedback sheet from string resources. Its two buttons
                // carry the IN_APP_FEEDBACK CTAs, which are handled further down in this same
                // method.
                val title = context.resources.getString(R.string.in_app_feedback_title)
                val body = context.resources.getString(R.string.in_app_feedback_description)
                val positive = context.resources.getString(R.string.in_app_feedback_positive)
                val positiveCta =
                    InfoPromptFragmentCta(ActionablePromptContentCtaType.IN_APP_FEEDBACK_POSITIVE)
                val negative = context.resources.getString(R.string.in_app_feedback_negative)
                val negativeCta =
                    InfoPromptFragmentCta(ActionablePromptContentCtaType.IN_APP_FEEDBACK_NEGATIVE)

                navigator.showInfoPrompt(
                    InfoPromptDataModel(
                        title = title,
                        description = body,
                        firstButton = positive,
                        firstButtonAction = positiveCta,
                        secondButtonText = negative,
                        secondButtonAction = negativeCta,
                        extraData = mapOf(InfoPromptDataModel.EXTRA_KEY_PREVIOUS_SCREEN to previousScreen)
                    )
                )

                val competition = competitionSwitcher.getSelectedCompetition()
                // Tracks the feedback sheet as its own screen under the selected competition,
                // right after navigator is asked to show it.
                GlobalTrackerHelper.trackScreenWithConfig(
                    ScreenTrackingDefinition(
                        pageType = "user feedback",
                        innerPageSubType = "priming for feedback",
                        contentSection1 = "user feedback",
                        competition = competition,
                        screenNameSuffix = "userfeedback/primingforfeedback/"
                    )
                )
            }

            ActionablePromptContentCtaType.IN_APP_FEEDBACK_POSITIVE -> {
                InAppReviewTrackingHelper.Event.trackFeedbackClick(
                    "feedback_positive",
                    getPreviousScreen(trackingData)
                )
                // A null anywhere along the remote-settings chain, or a base URL that
                // buildFeedbackUrl rejects, means no browser opens. The click has already been
                // tracked above.
                rsRepository.getDistribution(context)?.inAppReview?.feedbackUrl?.let { feedbackUrl ->
                    buildFeedbackUrl(context, feedbackUrl)?.let { url ->
                        inAppBrowserOpener.openInAppBrowser(url, false)
                    }
                }
            }

            ActionablePromptContentCtaType.IN_APP_FEEDBACK_NEGATIVE -> {
                // Only tracks the click; no other action is taken.
                InAppReviewTrackingHelper.Event.trackFeedbackClick(
                    "feedback_negative",
                    getPreviousScreen(trackingData)
                )
            }

            ActionablePromptContentCtaType.PING_RE_LOGIN -> {
                // Login is offered only to a logged-out user whose preferences record an earlier
                // Gygia login, so users who never logged in are not asked.
                if (!loginManagerProvider.isLoggedIn() && preferences.isWasLoggedInWithGygia()) {
                    loginManagerProvider.startLoginFlow(
                        LoginManagerProvider.LoginPageType.LOGIN,
                        RegCampaignConstants.PING_RE_LOGIN
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * The sheet of [model] was closed (by a button or dismissed): runs the prompt's own dismiss
     * action (the review prompt records the dismissal, the simulator prompt stops showing).
     */
    fun onInfoPromptClosed(model: InfoPromptDataModel) {
        model.onDismiss()
    }

    /**
     * Reads the previous_screen entry from trackingData. A null map or a missing entry falls back
     * to an empty String.
     */
    private fun getPreviousScreen(trackingData: Map<String, Any>?) =
        trackingData?.get("previous_screen") as String? ?: String()

    /**
     * Returns the review sheet model, or null as soon as a gate fails. The gates run in this
     * order: remote settings present and enabled, user not rejected, past any dismissal waiting
     * period, shown fewer than 3 times with more than one consecutive day of app opens, and more
     * than two days since the last showing. A non-null result has already passed
     * preferences.recordShown, whether or not the caller displays it.
     */
    fun buildReviewPrompt(previousScreen: String): InfoPromptDataModel? {

        // A missing distribution, a missing inAppReview section or a null enabled flag all return
        // null, the same as a false flag.
        val appDistribution = rsRepository.getDistribution(context) ?: return null
        val isReviewEnabled = appDistribution.inAppReview?.enabled ?: return null

        if (isReviewEnabled.not()) {
            return null
        }

        if (preferences.isUserRejected()) {
            return null
        }

        // Elapsed time since the last dismissal, truncated to whole days. For example, a dismissal
        // 6 days and 23 hours ago gives 6, which is below 7, so the prompt stays hidden; after 7
        // full days it may show again.
        val waitingPeriod =
            TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis - preferences.getDismissedAt()) < 7
        // A dismissedAt of zero or less counts as never dismissed, so the waiting period applies
        // only once onDismiss has stored a time.
        if (preferences.getDismissedAt() > 0 && waitingPeriod) {
            return null
        }

        // Example: 3 earlier showings, or only 1 consecutive day of app opens, returns null; 2
        // showings and 2 consecutive days pass this gate.
        if (preferences.getShownCount() >= 3 || preferences.getAppOpenedConsecutiveDays() <= 1) {
            return null
        }

        // Calendar set to the last shown time. DateTimeHelper.daysBetween for now and this time
        // must exceed 2 for the prompt to continue.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = preferences.getShownAt()
        }
        if (DateTimeHelper.daysBetween(
                Calendar.getInstance(),
                calendar
            ) <= 2
        ) {
            return null
        }

        // Called only after every gate has passed and before the model is built, so it runs for
        // each non-null result.
        preferences.recordShown()

        // The logo comes from the UI resources for the selected competition's id, using an empty
        // id when the competition has none.
        val logoImage = resourcesProvider.getResourcesForPhase(
            competitionSwitcher.getSelectedCompetition().competitionId.orEmpty(),
            null,
            null
        ).getCompetitionLogo(null)

        val header = context.resources.getString(R.string.in_app_review_title)
        val positive = context.resources.getString(R.string.in_app_review_positive)
        val positiveCta =
            InfoPromptFragmentCta(ActionablePromptContentCtaType.IN_APP_REVIEW_POSIIVE)
        val negative = context.resources.getString(R.string.in_app_review_negative)
        val negativeCta =
            InfoPromptFragmentCta(ActionablePromptContentCtaType.IN_APP_REVIEW_NEGATIVE)

        // previousScreen is kept in extraData for the button CTAs and is also captured by
        // onDismiss for the dismissal event.
        return InfoPromptDataModel(
            title = header,
            description = "",
            firstButton = positive,
            firstButtonAction = positiveCta,
            secondButtonText = negative,
            secondButtonAction = negativeCta,
            onDismiss = {
                InAppReviewTrackingHelper.Event.trackFeedbackClick("rating_dismiss_answer", previousScreen)
                // Wall-clock epoch milliseconds, as the waiting period above compares them.
                preferences.setDismissedAt(System.currentTimeMillis())
            },
            logoId = logoImage,
            extraData = mapOf(InfoPromptDataModel.EXTRA_KEY_PREVIOUS_SCREEN to previousScreen)
        )
    }

    companion object {

        /**
         * Appends the current language and, when the package info can be read, the app versionName
         * to baseUrl, giving base?sparrowLang=<name>&appVersion=<versionName>. An invalid base URL
         * returns null, which the feedback CTA treats as nothing to open.
         */
        fun buildFeedbackUrl(context: Context, baseUrl: String?): String? {
            if (!URLUtil.isValidUrl(baseUrl)) {
                return null
            }
            val language = "?sparrowLang=${LanguageHelper.currentLanguage.name}"

            // A failed package lookup is logged and drops only the appVersion parameter; the URL
            // is still returned.
            val packageInfo: PackageInfo? =
                try {
                    context.packageManager.getPackageInfo(context.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e("An error occurred while trying to get versionName and versionCode.")
                    null
                }

            val appVersion = packageInfo?.versionName
            // A null versionName leaves the parameter out entirely instead of appending it without
            // a value.
            val appVersionParam = if (appVersion == null) "" else "&appVersion=$appVersion"

            return "$baseUrl${language}$appVersionParam"
        }
    }
}
