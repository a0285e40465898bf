/*
 * Routes clicks from many unrelated views to one action picked by an integer code, casting the
 * stored target to the type that code expects. Each branch calls an output callback or handler on
 * the target, dismisses a dialog, or updates view-model state. The target must be an instance of
 * the type its kind casts to; otherwise the `as` cast throws ClassCastException on the first
 * click. Any code outside 0 to 26 falls through to the match-teaser branch.
 */
package app.ui.clicks

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.mediarouter.app.MediaRouteChooserDialog

import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisAdPlaybackControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.controls.DorisRestartControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.error.DorisErrorOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.DorisExternalOverlayComponent
import com.alletec.doris.custom.ui.view.components.mobile.screencontrol.DorisScreenControlsComponent
import com.alletec.doris.custom.ui.view.components.mobile.skipmarker.DorisSkipMarkerView
import com.alletec.doris.custom.ui.view.components.mobile.topbar.DorisCloseButtonComponent
import com.alletec.doris.custom.ui.view.settings.SettingsDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torsano.databinding.LinkActivityBinding
import com.torsano.ui.onboarding.OnboardingActivity
import com.torsano.ui.onboarding.StartPager
import com.torsano.ui.pager.pages.quizui.QuizQuestionRenderer
import com.torsano.ui.search.SearchFiltersFragment
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.SideloadingDetector
import com.bradara.android.core.ui.match.MatchUnitSizeMViewModelImpl
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.calmetra.uclfantasy.framework.menu.showOptionMenuAt
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SingleItemRecommendedAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.season_stats.viewholder.SeasonStatsCardViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.model.Session

import kotlinx.coroutines.flow.update

import org.forgerock.android.auth.webauthn.WebAuthKeySelectionFragment

/**
 * Click listener shared by several views; [kind] selects the action that runs on [target].
 */
class ViewClickDispatcher(
    private val target: Any?,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * target and kind are fixed at construction, so one instance runs the same branch on every
     * click.
     */
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                (target as DorisScreenControlsComponent).output.onFullScreenClick()
            }
            2 -> {
                (target as DorisExternalOverlayComponent).output.onOverlayClick(true)
            }
            0 -> {
                (target as DorisErrorOverlayComponent).output.onActionClick()
            }
            1 -> {
                (target as MediaRouteChooserDialog).dismiss()
            }
            5 -> {
                (target as DorisRestartControlsComponent).output.onRestart()
            }
            // Works as a play/pause toggle. Because playing is read at click time, pause is sent
            // while playing and play otherwise.
            4 -> {
                val comp = target as DorisAdPlaybackControlsComponent
                if (comp.playing) comp.output.onPause() else comp.output.onPlay()
            }
            6 -> {
                (target as DorisCloseButtonComponent).output.onClose()
            }
            7 -> {
                (target as SettingsDialog).dismiss()
            }
            // Flips the checked state of the switch held as target, which need not be the clicked
            // view.
            8 -> {
                (target as SwitchCompat).toggle()
            }
            9 -> {
                val activity = target as SideloadingDetector.SideloadingWarningActivity
                // The event is tracked before the store page is opened, so it is recorded even if
                // opening fails.
                GlobalTrackerHelper.App.trackInstallEvent(view.context, "app_sideloaded_play_store_button")
                try {
                    // If the extra is absent, getStringExtra returns null and the string template
                    // puts the text "null" into the query.
                    val packageName = activity.intent.getStringExtra("EXTRA_PACKAGE_NAME")
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                } catch (e: Exception) {
                    // Any exception from starting the view activity, such as no app to handle the
                    // link, is recorded to Crashlytics and shown as a short toast instead of
                    // crashing.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Toast.makeText(activity.applicationContext, "Can't open Google Play", Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                showOptionMenuAt(target as PopupWindow, view)
            }
            // Kinds 11 through 17 delegate to handlers declared on the target's type or a nested
            // type, passing both the target and the clicked view.
            11 -> {
                SingleItemRecommendedAdapter.RecommendedItemViewHolder.onTooltipClicked(target as SingleItemRecommendedAdapter, view)
            }
            12 -> {
                FixturesBottomSheetFragment.onCloseClicked(target as FixturesBottomSheetFragment, view)
            }
            13 -> {
                SeasonStatsCardViewHolder.onShowMoreClick(target as SeasonStatsCardViewHolder, view)
            }
            14 -> {
                NotificationChannelSettingsDialogFragment.onCloseClicked(target as NotificationChannelSettingsDialogFragment, view)
            }
            15 -> {
                WebViewFragment.onToolbarBackClick(target as WebViewFragment, view)
            }
            16 -> {
                PriceBottomSheetDialog.onDoneClicked(target as PriceBottomSheetDialog, view)
            }
            17 -> {
                SaveTeamNameFragment.navigateBack(target as SaveTeamNameFragment, view)
            }
            18 -> {
                val activity = target as MoreOrLessActivity
                val model = activity.viewModel.value
                // copyWithUserPoints gets null and 251. When there is no session yet, `let` yields
                // null and the value is set to null again, so no session is created.
                model.session.value = model.session.value?.let { Session.copyWithUserPoints(it, null, 251) }
            }
            19 -> {
                val skipMarkerView = target as DorisSkipMarkerView
                // output may be null, so the skip is reported only when a listener is attached. It
                // uses the marker end read at click time, and the button is hidden either way.
                skipMarkerView.output?.onSkipClick(skipMarkerView.activeMarkerEnd)
                skipMarkerView.skipButton?.visibility = View.GONE
            }
            20 -> {
                (target as LinkActivityBinding).webView.reload()
            }
            21 -> {
                val onboardingActivity = target as OnboardingActivity
                val currentState = onboardingActivity.viewModel.value
                // Resets the UI state to StartPager, reusing the content the view model already
                // holds.
                currentState.uiState.value = StartPager(currentState.content)
            }
            22 -> {
                (target as QuizQuestionRenderer).pageListener?.invoke()
            }
            23 -> {
                val fragment = target as SearchFiltersFragment
                // If the applied filter already equals the fragment's pending one, the sheet just
                // closes. Otherwise the filter is applied, a refresh is posted and hasResults is
                // set before closing.
                if (fragment.viewModel.value.filterState.value == fragment.filterState) {
                    fragment.dismiss()
                } else {
                    fragment.viewModel.value.filterState.value = fragment.filterState
                    fragment.viewModel.value.refreshEvents.post(Unit)
                    // dismissHandled is set before dismiss(), so it is already true while the
                    // dismissal runs.
                    fragment.dismissHandled = true
                    fragment.viewModel.value.hasResults.update { true }
                    fragment.dismiss()
                }
            }
            24 -> {
                WebAuthKeySelectionFragment.n(target as WebAuthKeySelectionFragment, view)
            }
            25 -> {
                // The wrapped listener may be null.
                (target as View.OnClickListener?)?.onClick(view)
            }
            26 -> {
                val model = target as MatchUnitSizeMViewModelImpl
                val wrapper = model.matchWrapper
                // The opener is fetched from the configuration singleton on each click, and the
                // model's current match wrapper is converted to opener data at that moment.
                UefaCoreConfiguration.instance.openers.matchDetailOpener().open(
                    wrapper.toMatchDetailOpenerData(),
                )
            }
            else -> {
                // Default branch: the target must be a MatchWrapper. With no content teaser,
                // nothing happens. Otherwise the teaser opens with the competition id, the season
                // year as a string and the round's phase name, which is null when the round or
                // phase is missing.
                val wrapper = target as MatchWrapper
                val data = wrapper.contentTeaser
                if (data != null) {
                    UefaCoreConfiguration.instance.openers.videosOpener()
                        .openTeaser(
                            competitionId = wrapper.matchData.competitionId,
                            teaser = data,
                            seasonYear = wrapper.matchData.seasonYear.toString(),
                            stageName = wrapper.matchData.round?.phase?.name,
                        )
                }
            }
        }
    }
}
