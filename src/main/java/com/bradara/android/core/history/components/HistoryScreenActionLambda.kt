/*
 * Bundles many unrelated screen actions into one no-argument callback that keeps a target object
 * and a case number. Each call casts the target to the type its case expects and runs one action
 * on it. Depending on the case, the result is a list size, a navigation result, a new state flow,
 * a Moshi adapter, a list of sample notifications, or Unit. If the stored target has the wrong
 * type for the case, the cast throws ClassCastException. The two fields are the only state, so
 * each call works on its own and calls can come in any order.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.pager.PagerState
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.history.presentation.hub.HistoryHubScreenDataModel
import com.bradara.android.core.history.presentation.hub.HistoryHubViewModel
import com.bradara.android.core.history.presentation.season.HistorySeasonHubScreenDataModel
import com.bradara.android.core.history.presentation.season.HistorySeasonHubVewModel
import com.bradara.android.core.history.presentation.season.model.HistorySeasonMatchesModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsViewModel
import com.bradara.android.videoplayer.ui.compose.VideoHeaderViewModel
import com.bradara.android.videoplayer.ui.compose.VideoPlayerStateModel
import com.bradara.android.videoplayer.ui.compose.VideoStateUiModel
import com.bradara.feature.audiodescriptive.AudioDescriptiveViewModel
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.coefficients.presentation.model.CoefficientsScreenState
import com.bradara.feature.coefficients.presentation.paging.CoefficientsPagingSource
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.notification.permissions.FakeNotificationData
import com.bradara.feature.common.components.rankgraph.TitleRankHeaderDataData
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsRepository
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.result.IDrawResultViewModel
import com.bradara.feature.eidos.gallery.detail.GalleryDetailViewModel
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.inthezone.presentation.IInTheZoneScreenViewModel
import com.bradara.feature.match.ui.data.BroadcasterUiModel
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import com.bradara.feature.match.ui.match.center.models.StreamingUiModel
import com.bradara.feature.permissions.compose.LocationPermissionModel
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsMatchUnitUiModel
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewState
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared no-argument callback; [caseId] selects which action runs against [target].
 */
class HistoryScreenActionLambda(
    val target: Any,
    val caseId: Int,
) : () -> Any? {
    /**
     * Callers have to cast the result themselves, because its type depends on the case. Any case
     * number outside 0 to 28, negatives included, falls into the final branch, so the target must
     * then be a PlayerDetailsOverviewViewModel.
     */
    override fun invoke(): Any? =
        when (caseId) {
            // Cases 0, 1, 2, 3, 5, 9, 18 and 25 return an Int count; for example, a model holding
            // three matches yields 3, and an empty list yields 0.
            0 -> (target as HistorySeasonMatchesModel).matches.size
            1 -> (target as HistoryStandingsCardViewModel).cards.size
            2 -> (target as StatisticsViewModel).rows.size
            3 -> (target as HistoryHubScreenDataModel).tabItems.size
            // Whatever navigateBack returns is passed through as the result of invoke.
            4 -> (target as HistoryHubViewModel).navigator.navigateBack()
            5 -> (target as HistorySeasonHubScreenDataModel).tabItems.size
            6 -> (target as HistorySeasonHubVewModel).navigator.navigateBack()
            7 -> {
                val view = target as VideoHeaderViewModel
                // Every call builds a new flow with a fresh VideoPlayerStateModel, so two calls
                // never share state; a caller that needs one flow must keep the first result.
                MutableStateFlow(
                    VideoStateUiModel(
                        video = view.videoAsset,
                        player = view.videoPlayerViewModel,
                        playerUI = VideoPlayerStateModel(),
                    ),
                )
            }
            8 -> (target as AudioDescriptiveViewModel).navigator.navigateBack()
            // Here the target is the Success wrapper, not the state itself. The data inside must
            // be a CoefficientsScreenState, so passing any other UIState variant fails on the
            // cast.
            9 -> ((target as UIState.Success<*>).data as CoefficientsScreenState).availableTabs.size
            10 -> (target as CoefficientsScreenViewModel).navigator.navigateBack()
            // Returns the target itself, and the cast makes a wrongly typed target fail at once.
            11 -> target as CoefficientsPagingSource
            12 -> {
                val pager = target as PagerState
                pager.f() + pager.g()
            }
            13 -> (target as TitleRankHeaderDataData.CTA).onClick.invoke()
            14 -> (target as SnackbarData.Action).onActionClick.invoke()
            // The parameterized type keeps Sponsor as the element type, which List::class alone
            // would lose to erasure. No qualifier annotations and no field name are used, so the
            // plain List<Sponsor> adapter is requested.
            15 -> (target as SponsorsRepository).moshi.adapter<List<Sponsor>>(
                Types.newParameterizedType(List::class.java, Sponsor::class.java),
                Util.NO_ANNOTATIONS,
                null,
            )
            16 -> (target as IDrawResultViewModel).onRetry()
            17 -> {
                val model = target as GalleryDetailViewModel
                // The close click is tracked before navigateBack runs, so it is recorded before
                // the screen is left.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "photo_detail",
                        "Close image",
                        "photo detail",
                        parameters = mapOf("interaction" to "Close image"),
                    ),
                )
                model.navigator.navigateBack()
            }
            18 -> (target as AllEcSettingsPages).pages.size
            19 -> {
                val model = target as LocationPermissionModel
                // This tracking fires on every click, even when the permission is already granted
                // and nothing else happens.
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "spectator",
                        "Accept location services",
                        "spectator",
                    ),
                )
                // The denied-twice handler runs only when no rationale is to be shown and the
                // permission was asked for before. A first-time request also has no rationale,
                // which is why the requested flag is checked as well; in every other case the
                // permission is requested.
                if (!model.permissionGranted.value) {
                    if (!model.shouldShowRationale.value && model.isLocationPermissionAlreadyRequested.value) {
                        model.onAndroidLocationPermissionDeniedTwice()
                    } else {
                        model.permissionRequest()
                    }
                }
                // Returns Unit, so the result is the same whichever branch ran.
                Unit
            }
            20 -> {
                val screen = target as ECOSubScreen.LocationPermissionScreen
                GlobalTrackerHelper.Click.track(
                    ClickTrackingDefinition(
                        "spectator",
                        "Skip location services",
                        "spectator",
                    ),
                )
                // The skip is tracked first and the screen's own handler runs afterwards.
                screen.onSkipClick()
            }
            21 -> {
                val model = target as NotificationPermissionModel
                if (!model.permissionGranted.value) {
                    // Unlike case 19, there is no click tracking here, and the model's
                    // shouldRequestPermission decides between asking again and the denied-twice
                    // handler.
                    if (model.shouldRequestPermission()) {
                        model.permissionRequest()
                    } else {
                        model.onAndroidNotificationPermissionDeniedTwice()
                    }
                }
                Unit
            }
            22 -> {
                val vm = target as HospitalityRegistrationViewModel
                // This assumes the provider holds a CoreUiResources; any other implementation
                // throws here.
                val appIconId = (vm.uiResourcesProvider.value as CoreUiResources).getLauncherIcon()
                // The app name is upper-cased with Kotlin's locale-independent uppercase before it
                // is wrapped.
                val appName = ComposeStringBuilder(vm.appName.get().uppercase())
                // Each call returns a new one-element list with a sample notification built from
                // the launcher icon, the app name and two fixed string resources.
                listOf(
                    FakeNotificationData(
                        appIcon = appIconId,
                        appName = appName,
                        title = ComposeStringBuilder(com.bradara.euro2016.R.string.hospitality_notifications_notification_title),
                        message = ComposeStringBuilder(com.bradara.euro2016.R.string.hospitality_notifications_notification_subtitle),
                    ),
                )
            }
            23 -> (target as IInTheZoneScreenViewModel).onRefresh()
            24 -> (target as AllMatchesCardUiModel).openMatchesScreen.invoke()
            25 -> (target as StreamingUiModel).videos.size
            26 -> (target as BroadcasterUiModel).handleLink.invoke()
            27 -> (target as MatchUnitTeamData).onTeamClicked()
            // The model's own teamId is passed to its click handler, so the click always refers to
            // this model's team.
            28 -> (target as NotificationSettingsTeamModel).let { it.onItemClick(it.teamId) }
            else -> {
                val model = target as PlayerDetailsOverviewViewModel
                // Opens the first match unit in the loaded overview, if any.
                (((model.uiState.value as? UIState.Success<*>)?.data as PlayerDetailsOverviewState?)
                    ?.items
                    ?.firstOrNull { it is PlayerDetailsMatchUnitUiModel } as? PlayerDetailsMatchUnitUiModel)?.let {
                    // When the state is not Success, the data is null, or no item is a match unit,
                    // nothing is opened and the result is null; otherwise the result is whatever
                    // openMatch returns.
                    model.playerDetailsOpenersService.openMatch(it.match)
                }
            }
        }
}
