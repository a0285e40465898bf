/*
 * Routes many unrelated callbacks through one Function1 class. Each DispatchLambda instance
 * carries a case index and up to two bound values, and invoke(argument) picks a branch by that
 * index. Most branches cast the argument and the bound values to the types that branch expects,
 * then hand them to a screen, fragment, view model or library helper. A few branches do the work
 * inline: building an ad unit id, setting screen orientation, placing layout children, or tying
 * lifecycle observers to a DisposableEffect. The index must be paired with bound values of the
 * matching types, because a mismatch only fails, with ClassCastException, when the lambda runs.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.bradara.feature.permissions.compose.NotificationPermissionStateChangeData
import com.bradara.feature.permissions.temp.INotificationSettingsScreenViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.StandingsComposeLambda
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyEditTeamNameFragmentBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPlaying11Binding
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MVIMatchDetailViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.MatchDetailScreenKt
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.viewholders.MOMMatchStatsViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.potm.POTMFragment
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterEvent
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterUiState
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.stats.PlayerStatsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.eleven.Playing11Fragment
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import com.bradara.calmetra.ui.shared.editorial.ArticlesComponentKt
import com.bradara.calmetra.ui.shared.editorial.EditorialViewModel
import com.bradara.idp.auth.IdpConfig
import com.bradara.idp.data.OidcEndpoints
import com.bradara.ucl.applinker.adapters.UniversalLink
import com.bradara.ucl.applinker.links.SiblingAppLink
import com.bradara.ucl.helper.SiblingAppHelper
import com.bradara.ucl.helper.StorytellerInitializer
import com.bradara.ucl.ui.MainActivity
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment
import com.bradara.ucl.ui.alviro.AlviRoBackViewModel
import com.bradara.ucl.ui.highlights.HighlightsLoginViewModel
import com.bradara.ucl.ui.matchesScreen.MatchesFragment
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragmentViewModel
import com.bradara.ucl.ui.podcastfragment.PodcastScreenViewModel
import com.bradara.ucl.ui.settings.item.OnGameNotifiedSettingsItem
import com.bradara.ucl.ui.webview.InAppBrowserFragment
import com.bradara.ucl.ui.webview.InAppBrowserFragmentBuilder

import java.io.IOException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.android.HandlerContext

import me.onebone.toolbar.AppbarMeasurePolicy

import net.norrorel.cm_sdk_android_v3.CMPManager
import net.norrorel.cm_sdk_android_v3.RetryManager

import okhttp3.internal.cache.DiskLruCache

import org.forgerock.android.auth.FROptionsBuilder

import timber.log.Timber

/**
 * A single-argument function whose behaviour is fixed at construction by caseIndex, with
 * boundFirst and boundSecond as captured values for that case; all state is immutable after
 * construction.
 */
class DispatchLambda(
    val caseIndex: Int,
    val boundFirst: Any?,
    val boundSecond: Any?
) : Function1<Any?, Any?> {
    /**
     * The when is exhaustive through its else branch, so every caseIndex outside 0 to 28 falls
     * into the last branch rather than failing. The return value is whatever the chosen branch
     * yields: Unit, a Boolean, a String or a created object.
     */
    override fun invoke(argument: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Only the Context may be null here; the bound String and Bundle are cast as
                // non-null and throw if absent.
                val context = argument as Context?
                val args = boundFirst as String
                val launcher = boundSecond as Bundle
                MatchScreenKt.openWithArguments(context, args, launcher)
            }
            1 -> {
                val playerId = argument as String
                // Case 1 reorders the values, passing the bound callback and view model before the
                // clicked player id that arrives as the argument.
                val callback = boundFirst as Function2<*, *, *>
                val viewModel = boundSecond as MVIMatchDetailViewModel
                MatchDetailScreenKt.onPlayerClick(callback, viewModel, playerId)
            }
            2 -> {
                val view = argument as View
                val uiModel = boundFirst as MatchStatsUiModel
                val viewHolder = boundSecond as MOMMatchStatsViewHolder
                // The handler takes the ui model and view holder first and the clicked View last,
                // so the runtime argument ends up in third position.
                MOMMatchStatsViewHolder.handlePlayerClick(uiModel, viewHolder, view)
            }
            3 -> {
                val selected = argument as String
                val players = boundFirst as List<*>
                val fragment = boundSecond as POTMFragment
                // The chip text that arrives at runtime is matched against the bound player list
                // inside onChipSelected.
                POTMFragment.onChipSelected(players, fragment, selected)
            }
            4 -> {
                val state = argument as TeamFilterUiState
                val teamList = boundFirst as List<*>
                val event = boundSecond as TeamFilterEvent.SelectFilterMenuItem
                // The incoming UI state is the runtime argument; the team list and selected menu
                // event are fixed when the lambda is built, so the result depends on them and on
                // the current state.
                TeamFilterViewModel.applyFilterMenuItemSelection(teamList, event, state)
            }
            5 -> {
                val playersList = argument as List<*>
                val adapter = boundFirst as SimpleListAdapter
                val fragment = boundSecond as PlayerStatsFragment
                // Each emitted players list is passed, along with the fragment, to the adapter
                // bound at construction.
                PlayerStatsFragment.submitPlayers(adapter, fragment, playersList)
            }
            6 -> {
                val event = argument as Event
                val binding = boundFirst as UclfantasyFragmentCaptainSelectionBinding
                val fragment = boundSecond as CaptainSelectionFragment
                // Cases 6 and 7 share the shape of an Event argument with a view binding and
                // fragment bound. They differ only in the binding type and the fragment method
                // called.
                CaptainSelectionFragment.handleRefreshEvent(binding, fragment, event)
            }
            7 -> {
                val event = argument as Event
                val binding = boundFirst as UclfantasyFragmentPlaying11Binding
                val fragment = boundSecond as Playing11Fragment
                Playing11Fragment.onRefreshEventAction(binding, fragment, event)
            }
            8 -> {
                val teamName = argument as String
                val fragment = boundFirst as EditTeamNameFragment
                val binding = boundSecond as UclfantasyEditTeamNameFragmentBinding
                // The new team name comes in as the argument, while fragment and binding are
                // captured; the argument order here puts the fragment first.
                EditTeamNameFragment.showUpdateSuccess(fragment, binding, teamName)
            }
            9 -> {
                val it = argument as LazyListScope
                val viewModel = boundFirst as EditorialViewModel
                val trackUrl = boundSecond as Function1<*, *>
                // Adds the article list items into the LazyListScope given at runtime, using the
                // captured view model and URL tracking callback.
                ArticlesComponentKt.articleListContent(viewModel, trackUrl, it)
            }
            10 -> {
                val owner = argument as FROptionsBuilder
                val config = boundFirst as IdpConfig
                val endpoints = boundSecond as OidcEndpoints
                // Both server and oauth take the same base URL from the config; only the URL path
                // comes from the discovered OIDC endpoints. The lambdas read the values when they
                // are invoked, not when they are passed.
                owner.server { config.idpBaseUrl }
                owner.oauth { config.idpBaseUrl }
                owner.urlPath { endpoints.authorizationEndpoint }
                Unit
            }
            11 -> {
                val helper = argument as UniversalLink?
                val siblingAppLink = boundFirst as SiblingAppLink
                val siblingAppHelper = boundSecond as SiblingAppHelper
                // A null link or missing "url" key leaves url null, so the result is false without
                // a matching package. Example: a url but an empty package name also yields false.
                val url = helper?.content?.get("url")
                val packageName = siblingAppLink.findSiblingPackage(siblingAppHelper, url, false)
                (url?.isNotEmpty() == true && packageName?.isNotEmpty() == true)
            }
            12 -> {
                val adRequestInfo = argument as StorytellerAdRequestInfo
                val siblingAppLink = boundFirst as String
                val storytellerInitializer = boundSecond as StorytellerInitializer
                // Returns an ad unit id String. Story requests may get a non-empty id, clip
                // requests always get the fixed "native_clip", and any other request type gets an
                // empty string.
                when (adRequestInfo) {
                        is StorytellerAdRequestInfo.StoriesAdRequestInfo -> {
                            val itemInfo = adRequestInfo.itemInfo
                            // External ids are gathered from the item's categories, dropping
                            // nulls, and only these are scanned for a sponsor marker.
                            val storyLinkKey = itemInfo.categories
                                .map { it.externalId }
                                .filterNotNull()
                            // Only the middle part of the id changes with the build: production
                            // builds use "native_story", and every other build uses
                            // "pre_native_story".
                            val adType = if (storytellerInitializer.buildVariantProvider.isProduction()) {
                                "native_story"
                            } else "pre_native_story"
                            // Takes the first id containing "sponsor-" and keeps the text after
                            // it. For example, "sponsor-x" gives "x", so the story counts as
                            // exclusive.
                            val storytellerPartnerCode = storyLinkKey
                                .find {
                                    it.contains("sponsor-")
                                }?.split("sponsor-")?.get(1)
                            val isExclusive = storytellerPartnerCode != null
                            val categories = adRequestInfo.categories
                            Timber.Forest.a("categories: $categories")

                            // The top-stories test uses the request's own categories, not the
                            // external ids above, and matches any entry containing "-top-stories".
                            val isTopStories = categories.any {
                                it.contains("-top-stories")
                            }
                            Timber.Forest.a("isExclusive: $isExclusive, isTopStories: $isTopStories, categories: $storyLinkKey")
                            // An id is built only for a non-exclusive top-stories request. For
                            // example, prefix "p/" in production gives "p/native_story"; a
                            // sponsored or non-top story gives an empty string.
                            if (!isExclusive && isTopStories) {
                                Timber.Forest.a("adUnitId: $siblingAppLink$adType")
                                "$siblingAppLink$adType"
                            } else {
                                Timber.Forest.a("adUnitId is not shown because isExclusive: $isExclusive, isTopStories: $isTopStories")
                                ""
                            }
                        }
                        is StorytellerAdRequestInfo.ClipsAdRequestInfo -> {
                            "native_clip"
                        }
                        else -> ""
                }
            }
            13 -> {
                val scope = argument as LazyListScope
                val tickets = boundFirst as List<*>
                val trailingItems = boundSecond as List<*>
                // Emits a leading item built from the tickets with 3, one Text row per ticket
                // using its toString, then a trailing item built from the second list with 4, in
                // that order.
                scope.item { StandingsComposeLambda(tickets, 3).invoke(this, currentComposer, 0) }
                scope.itemsIndexed(tickets) { _, ticket -> Text(ticket.toString()) }
                scope.item { StandingsComposeLambda(trailingItems, 4).invoke(this, currentComposer, 0) }
                Unit
            }
            14 -> {
                val disposableEffectScope = argument as DisposableEffectScope
                val lifecycle = boundFirst as LifecycleOwner
                val viewModel = boundSecond as DrawDetailComposeFragment
                // Cases 14, 17 and 25 share one pattern: an observer forwards every lifecycle
                // event to the bound object. It is passed to a when the effect starts and to c in
                // onDispose, so its lifetime follows the composition effect. The onDispose result
                // becomes this branch's return value.
                val lifecycleEventObserver = LifecycleEventObserver { _, event ->
                    viewModel.onLifecycleEvent(event)
                }
                lifecycle.lifecycle.a(lifecycleEventObserver)
                disposableEffectScope.onDispose {
                    lifecycle.lifecycle.c(lifecycleEventObserver)
                }
            }
            15 -> {
                val url = argument as String
                val pdfReadUrl = boundFirst as String?
                val fragment = boundSecond as EventCompanionComposeFragment
                // The incoming url is embedded into a viewer address as it arrives, without
                // separate encoding in this branch.
                val encodedPdfUrl = "https://docs.google.com/gview?embedded=true&url=$url"
                val navigator = fragment.navigator
                val args = InAppBrowserFragmentBuilder(encodedPdfUrl).args
                args.putBoolean("SHOW_TITLE_AND_URL", false)
                args.putBoolean("SHOW_ACTIONS", false)
                // URL_DESCRIPTION is only set when a non-null read URL was bound; otherwise the
                // key is absent from the arguments.
                if (pdfReadUrl != null) {
                    args.putString("URL_DESCRIPTION", pdfReadUrl)
                }
                args.putBoolean("RELOAD_UNTIL_SUCCESSFUL", true)
                val browserFragment = InAppBrowserFragment()
                browserFragment.arguments = args
                // The args Bundle must be assigned before attachFragment so the browser fragment
                // sees its options from the start.
                navigator.attachFragment(browserFragment)
                Unit
            }
            16 -> {
                val extras = argument as CreationExtras
                val assistedFactory = boundSecond as AlviRoBackViewModel.Factory
                val alviRoCtk = boundFirst as String
                // Cases 16 and 19 build the view model from the captured string through the
                // assisted factory; the returned instance is the result.
                assistedFactory.create(alviRoCtk)
            }
            17 -> {
                val disposableEffectScope = argument as DisposableEffectScope
                val lifecycle = boundFirst as LifecycleOwner
                val viewModel = boundSecond as HighlightsLoginViewModel
                val lifecycleEventObserver = LifecycleEventObserver { _, event ->
                    viewModel.onLifecycleEvent(event)
                }
                lifecycle.lifecycle.a(lifecycleEventObserver)
                disposableEffectScope.onDispose {
                    lifecycle.lifecycle.c(lifecycleEventObserver)
                }
            }
            18 -> {
                val isLocked = argument as Boolean
                val fragment = boundFirst as MatchesFragment
                val scope = boundSecond as State<*>
                // The lock flag is stored on the fragment before the orientation is chosen,
                // whichever branch runs.
                fragment.isLandscapeLocked = isLocked
                val activity = fragment.activity
                val accessType = scope.value as AllStandingsDataModel
                // An INFO_PROMPT access type wins over the lock flag and forces user portrait.
                // Otherwise unlocked gives fixed portrait and locked gives sensor rotation. A null
                // activity makes the change a no-op, while the stored flag still updates.
                if (accessType.simulatorAccessType == AllStandingsDataModel.SimulatorAccessType.INFO_PROMPT) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                } else if (!isLocked) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
                Unit
            }
            19 -> {
                val extras = argument as CreationExtras
                val assistedFactory = boundSecond as SplashScreenFragmentViewModel.Factory
                val alviRoCtk = boundFirst as String
                assistedFactory.create(alviRoCtk)
            }
            20 -> {
                val t = argument as Throwable?
                val viewModel = boundSecond as PodcastScreenViewModel
                val podcastUrl = boundFirst as String
                // The episode is replayed from the captured podcast URL; the Throwable argument
                // does not affect which URL is used.
                viewModel.playEpisode(podcastUrl)
                Unit
            }
            21 -> {
                val items = boundFirst as ArrayList<*>
                val footer = boundSecond as ComposableLambdaImpl
                val scope = argument as LazyListScope
                // Each list entry becomes one Text row from its toString, followed by a single
                // footer item invoked last.
                scope.items(items) { item -> Text(item.toString()) }
                scope.item { footer.invoke(currentComposer, 0) }
                Unit
            }
            22 -> {
                val item = boundFirst as OnGameNotifiedSettingsItem
                val context = boundSecond as Context
                val activity = argument as AppCompatActivity
                (activity as? MainActivity)?.let {
                    it.calmeTraListener.notifyGamePlayed(item.gameId, "mockedUserId", item.matchId)
                    Toast.makeText(
                        context,
                        String.format(
                            "Pushwoosh updated with %s game played (matchId: %s)",
                            item.gameName,
                            item.matchId
                        ),
                        Toast.LENGTH_LONG
                    ).show()
                }
                Unit
            }
            23 -> {
                val granted = argument as Boolean
                val viewModel = boundFirst as INotificationPermissionViewModel
                val data = boundSecond as NotificationPermissionStateChangeData
                // Exactly one of granted or denied is called with the captured data, and the
                // status is then tracked in both cases.
                if (granted) viewModel.onPermissionGranted(data) else viewModel.onPermissionDenied(data)
                viewModel.trackNotificationStatus(granted)
                Unit
            }
            24 -> {
                val t = argument as Throwable?
                val runnable = boundSecond as Runnable
                val handler = boundFirst as HandlerContext
                // Removes the captured runnable from the dispatcher's Android handler, so a post
                // that is still pending does not run.
                handler.handler.removeCallbacks(runnable)
                Unit
            }
            25 -> {
                val disposableEffectScope = argument as DisposableEffectScope
                val lifecycle = boundFirst as LifecycleOwner
                val viewModel = boundSecond as INotificationSettingsScreenViewModel
                val lifecycleEventObserver = LifecycleEventObserver { _, event ->
                    viewModel.onLifecycleEvent(event)
                }
                lifecycle.lifecycle.a(lifecycleEventObserver)
                disposableEffectScope.onDispose {
                    lifecycle.lifecycle.c(lifecycleEventObserver)
                }
            }
            26 -> {
                val placementScope = argument as Placeable.PlacementScope
                // The ObjectRef is read at placement time, so the placeable it holds then is the
                // one used, not the one present when the lambda was created.
                val placeableRef = boundFirst as Ref.ObjectRef<*>
                val placeables = boundSecond as ArrayList<*>
                val refPlaceable = placeableRef.element as Placeable?
                if (refPlaceable != null) {
                    with(placementScope) { refPlaceable.place(0, 0) }
                }
                // The body children sit below the toolbar.
                val bodyY = refPlaceable?.height ?: 0
                val iterator = placeables.iterator()
                while (iterator.hasNext()) {
                    // All children sit at x = 0 and the same y, so they overlap rather than stack.
                    val nextPlaceable = iterator.next() as Placeable
                    with(placementScope) { nextPlaceable.place(0, bodyY) }
                }
                Unit
            }
            27 -> {
                val result = argument as Result<*>
                val completion = boundSecond as Function1<Any?, Unit>
                val consentTool = boundFirst as CMPManager
                // Passes the consent manager, the completion callback and the result through
                // unchanged; the branch returns whatever e returns.
                CMPManager.e(consentTool, completion, result)
            }
            28 -> {
                val network = argument as Boolean
                val onRetry = boundSecond as Function1<Boolean, *>
                val retryManager = boundFirst as RetryManager
                // reset is only called when the flag is true, but onRetry is called with the flag
                // on every invocation.
                if (network) {
                    retryManager.reset()
                }
                onRetry(network)
                Unit
            }
            else -> {
                val editor = boundSecond as DiskLruCache.Editor
                val cache = boundFirst as DiskLruCache
                // Reached by any unlisted caseIndex. The argument is cast as a non-null
                // IOException, so a null or different type throws here.
                DiskLruCache.Editor.a(cache, editor, argument as IOException)
            }
        }
    }

    /**
     * Takes its parameters in a different order (second value, index, then a nullable String first
     * value) and reorders them for the primary constructor.
     */
    constructor(second: Any?, caseIndex: Int, first: String?) : this(caseIndex, first, second)

    /**
     * Fixes the case index to 26 for the layout placement branch, binding the placeable ref and
     * child list; the policy parameter is not stored.
     */
    constructor(placeableRef: Ref.ObjectRef<*>, policy: AppbarMeasurePolicy, placeables: ArrayList<*>) : this(26, placeableRef, placeables)
}
