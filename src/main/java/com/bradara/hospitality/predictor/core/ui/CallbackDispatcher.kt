/*
 * Routes many unrelated one-argument callbacks through a single function type. Each instance holds
 * a target object and an integer kind, and invoke casts the target and its argument to the types
 * that kind expects before running that branch. Callers build an instance with the matching
 * pairing, through the primary constructor or one of the two secondary constructors that fix kind
 * 3 or 19, then pass it wherever a (Any?) -> Any? is accepted. Branches cover screen actions,
 * endpoint and dependency setup, serialization descriptors, string rendering and toolbar scroll
 * arithmetic. Nothing is kept between calls except what the targets themselves hold.
 */
package com.bradara.hospitality.predictor.core.ui

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.dragAndDropRequestPermission
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.core.os.bundleOf
import com.bradara.android.core.helper.toMatchDetailOpenerData
import com.bradara.android.core.ui.clubs.ClubGridViewModel
import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalCelebration
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.onboarding.models.OnboardingAction
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.feature.core.tracking.profile.FollowingTrackerHelper
import com.bradara.feature.draw.ui.knockout.KnockoutConstrainBlock
import com.bradara.feature.draw.ui.pot.PotConstraintBuilder
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.teams.presentation.model.TeamsViewType
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.gotw.GotwGameIds
import com.bradara.calmetra.potw.PotwGameIds
import com.bradara.calmetra.predictor.core.di.configureKoinApplication
import com.bradara.idp.data.OidcEndpoints
import com.bradara.ucl.helper.ArticleDetailOpenerImpl
import com.bradara.ucl.ui.article.ArticleDetailDialogFragment
import com.bradara.ucl.ui.article.ArticleDetailDialogFragmentBuilder
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenFragment
import com.bradara.ucl.ui.standingsDetail.StandingsDetailComposeFragment
import com.bradara.ucl.ui.statshub.StatsHubDetailFragment
import com.bradara.ucl.ui.teams.teams.TeamsHubFragment
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.math.abs
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import me.onebone.toolbar.CollapsingToolbarState
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path
import org.forgerock.android.auth.UrlPathBuilder
import org.forgerock.android.auth.callback.Binding
import org.forgerock.android.auth.callback.DeviceBindingAuthenticationType
import org.forgerock.android.auth.devicebind.ApplicationPinFragment
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import timber.log.Timber

/**
 * Shared function object: [kind] selects which callback body [invoke] runs against [target].
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Stores params as the target and fixes kind 3, so a later invoke with an activity shows the
     * article detail dialog for those params.
     */
    constructor(opener: ArticleDetailOpenerImpl, params: ArticleDetailParams) :
        this(params, 3)

    /**
     * Stores the mutex as the target and fixes kind 19; the second argument is not kept.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) :
        this(mutex, 19)

    /**
     * The target and p1 must have exactly the types the chosen branch casts to, otherwise the cast
     * throws ClassCastException. Most branches return Unit, but some return a computed value that
     * the caller reads.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val bottomSheet = target as PredictionsModalBottomSheet
                // p1 must be a non-null Boolean; a null argument fails this cast.
                val cancel = p1 as Boolean
                bottomSheet.setCancelable(cancel)
                return Unit
            }

            1 -> {
                val urlMap = target as OidcEndpoints
                val builder = p1 as UrlPathBuilder
                // Copies all five endpoints onto the builder in one pass; the builder is mutated
                // in place and nothing is returned.
                builder.setAuthorizeEndpoint(urlMap.authorizeEndpoint)
                builder.setTokenEndpoint(urlMap.tokenEndpoint)
                builder.setUserinfoEndpoint(urlMap.userinfoEndpoint)
                builder.setRevokeEndpoint(urlMap.revokeEndpoint)
                builder.setEndSessionEndpoint(urlMap.endSessionEndpoint)
                return Unit
            }

            2 -> {
                val competition = target as Competition
                val slugPattern = p1 as String
                // Merges the slugs of every phase into one list; a null phase map yields null
                // rather than an empty list, so callers can tell "no data" from "no matches".
                val allSlugs = competition.competitionSlugsByPhase?.values?.flatten()
                    ?: return null

                // Builds one Regex per slug by substituting the literal text competitionSlug in
                // the pattern, e.g. pattern "/competitionSlug/match/.*" with slug "abc" gives
                // "/abc/match/.*". A slug that makes the pattern invalid is logged and dropped, so
                // the list can be shorter than the slug count.
                return allSlugs.mapNotNull { slug ->
                    try {
                        val replaced = slugPattern.replace("competitionSlug", slug, false)
                        Regex(replaced)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                }
            }

            3 -> {
                val params = target as ArticleDetailParams
                val activity = p1 as AppCompatActivity
                // The builder turns params into the fragment's argument bundle; the arguments must
                // be set before show so the dialog can read them when it is created.
                val builder = ArticleDetailDialogFragmentBuilder(params)
                val dialog = ArticleDetailDialogFragment().apply {
                    arguments = builder.args
                }
                // params.tag is the fragment manager tag, so a later lookup by that tag finds this
                // dialog.
                dialog.show(activity.supportFragmentManager, params.tag)
                return Unit
            }

            4 -> {
                val fragment = target as DrawDetailComposeFragment
                val isLandscapeOrientation = p1 as Boolean
                // true allows either landscape direction following the sensor, while false locks
                // the activity to portrait.
                if (isLandscapeOrientation) {
                    fragment.requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                } else {
                    fragment.requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                return Unit
            }

            5 -> {
                val item = target as MenuEntry
                // Only the exact poll types "GOT" and "POTW" map to a game id; any other value
                // leaves gameId null and nothing opens. A missing competitionId returns early from
                // the whole callback, not only from this when.
                val gameId = when (item.pollType) {
                    "GOT" -> GotwGameIds.forCompetition(item.competitionId ?: return Unit)

                    "POTW" -> PotwGameIds.forCompetition(item.competitionId ?: return Unit)

                    else -> null
                }

                if (gameId != null) {
                    // The extras pass the competition id and active phase under fixed keys, so the
                    // opened game must read these same key names.
                    val extras = bundleOf(
                        "competitionId" to item.competitionId,
                        "phase" to item.activePhase
                    )
                    CalmeTra.open(gameId, extras)
                }
                return Unit
            }

            6 -> {
                val fragment = target as NotificationPermissionScreenFragment
                val action = p1 as ToolbarActionType
                // Only the skip action reaches the view model; every other toolbar action is
                // ignored here.
                when (action) {
                    ToolbarActionType.SKIP -> {
                        val viewModel = fragment.viewModel.value
                        viewModel.dispatchOnboardingAction(
                            OnboardingAction.NOTIFICATION_PERMISSION_SKIP
                        )
                    }

                    else -> Unit
                }
                return Unit
            }

            7 -> {
                val fragment = target as StandingsDetailComposeFragment
                val teamRow = p1 as StandingsTeamRowDataModel
                // The placeholder flag is forwarded with the ids so the opener can treat
                // placeholder rows differently.
                fragment.teamDetailOpener.openTeamDetail(
                    teamRow.teamId,
                    teamRow.competitionId,
                    teamRow.isPlaceHolder
                )
                return Unit
            }

            8 -> {
                val fragment = target as TeamsHubFragment
                val gridVm = p1 as ClubGridViewModel
                val vm = fragment.viewModel
                val team = gridVm.teamDataModel
                val viewType = vm.viewType

                // In the plain teams list a tap opens team detail. When the team has no
                // competition id, the one selected in the competition switcher is used instead.
                if (viewType == TeamsViewType.TEAMS) {
                    vm.teamDetailOpener.openTeamDetail(
                        team.id,
                        team.competitionId
                            ?: vm.competitionSwitcher.selectedCompetition().competitionId
                    )
                } else {
                    val teamsByGenderFlow = vm.teamsByGenderFlow
                    // Without a current state there is no selected tab to resolve a gender from,
                    // so the tap is dropped with no change and no tracking.
                    val currentState = vm.currentState() ?: return Unit
                    val modifiedTeams = mutableListOf(team)
                    // The selected tab index must be a valid index into genders, since it picks
                    // which gender list the tap edits.
                    val selectedGender = vm.genders[currentState.selectedTabIndex]
                    // Works on a mutable copy of that gender's list (empty when the gender has no
                    // entry yet), so the flow value is not mutated before update publishes the
                    // result.
                    val currentTeams = teamsByGenderFlow.value[selectedGender]
                        ?.toMutableList()
                        ?: mutableListOf()
                    // isSelected is captured before the list is edited, so both the edit below and
                    // the tracking call after it are based on the state before the tap.
                    val isSelected = currentTeams.contains(team)

                    when (viewType) {
                        // Favourites hold at most one team: tapping the current favourite clears
                        // the list, and tapping another replaces it, e.g. [A] then tap C gives
                        // [C], and tap C again gives [].
                        TeamsViewType.FAVOURITES -> {
                            if (isSelected) {
                                currentTeams.clear()
                            } else {
                                modifiedTeams.addAll(currentTeams)
                                currentTeams.clear()
                                currentTeams.add(team)
                            }
                        }

                        TeamsViewType.FOLLOWING -> {
                            // Following toggles membership, e.g. [A, B] and tap B gives [A], tap C
                            // gives [A, B, C].
                            if (isSelected) currentTeams.remove(team) else currentTeams.add(team)
                        }

                        else -> Unit
                    }

                    when (viewType) {
                        TeamsViewType.FAVOURITES -> {
                            // Tracking mirrors the edit: a team that was not selected is reported
                            // as chosen, and one that was selected is reported as removed.
                            if (!isSelected) {
                                FavouriteTrackerHelper.selectFavourite(
                                    favouriteName = team.internationalName,
                                    trackingContext = viewType.trackingContext
                                )
                            } else {
                                FavouriteTrackerHelper.removeFavourite(
                                    favouriteName = team.internationalName,
                                    trackingContext = viewType.trackingContext
                                )
                            }
                        }

                        TeamsViewType.FOLLOWING -> {
                            if (!isSelected) {
                                FollowingTrackerHelper.selectFollowing(
                                    followingName = team.internationalName,
                                    trackingContext = viewType.trackingContext
                                )
                            } else {
                                FollowingTrackerHelper.removeFollowing(
                                    followingName = team.internationalName,
                                    trackingContext = viewType.trackingContext
                                )
                            }
                        }

                        else -> Unit
                    }

                    // Publishes a fresh map with the edited gender list replaced, so collectors of
                    // the flow see a new value instead of an in-place change.
                    teamsByGenderFlow.update { current ->
                        current
                            .toMutableMap()
                            .also { it[selectedGender] = currentTeams }
                    }
                }
                return Unit
            }

            9 -> {
                val fragment = target as HospitalityComposeFragment
                val item = p1 as MatchItem
                // Converts the tapped match into opener data with a fixed argument of 3 and hands
                // it to the view model's match detail opener.
                fragment.viewModel.matchDetailOpener.open(
                    item.toMatchDetailOpenerData(3)
                )
                return Unit
            }

            10 -> {
                val receiver = target as ReceiveContentNode
                val event = p1 as DragAndDropEvent
                receiver.dragAndDropRequestPermission(event)
                return Unit
            }

            11 -> {
                val module = target as Module
                val application = p1 as KoinApplication
                // Unlike most branches, this returns whatever configureKoinApplication returns, so
                // the caller receives that result.
                return configureKoinApplication(module, application)
            }

            12 -> {
                val fragment = target as StatsHubDetailFragment
                val teamId = p1 as String
                val competitionId = fragment.competitionId
                // The team id comes from the tap, and the competition id comes from the fragment
                // as it is when the tap happens.
                fragment.teamDetailOpener.openTeamDetail(teamId, competitionId)
                return Unit
            }

            13 -> {
                val sizes = target as UefaSizes
                val scope = p1 as ConstraintSetScope

                // All references are created before any constrain call, because the constraint
                // blocks link elements to one another and each needs the others' references.
                val scoresBackground = scope.createRefFor(GoalCelebration.ID.SCORES_BACKGROUND)
                val scoreSeparator = scope.createRefFor(GoalCelebration.ID.SCORE_SEPERATOR)
                val homeScore = scope.createRefFor(GoalCelebration.ID.SCORE_HOME)
                val awayScore = scope.createRefFor(GoalCelebration.ID.SCORE_AWAY)
                val logoHome = scope.createRefFor(GoalCelebration.ID.LOGO_HOME)
                val logoAway = scope.createRefFor(GoalCelebration.ID.LOGO_AWAY)
                val scorerText = scope.createRefFor(GoalCelebration.ID.SCORER_TEXT)
                val scorerImage = scope.createRefFor(GoalCelebration.ID.SCORER_IMAGE)
                val closeImage = scope.createRefFor(GoalCelebration.ID.CLOSE_BUTTON)
                val homeGoal = scope.createRefFor(GoalCelebration.ID.GOAL_HOME)
                val awayGoal = scope.createRefFor(GoalCelebration.ID.GOAL_AWAY)

                // Home and away scores share one builder type, anchored on the background and
                // separator, and differ only in the last argument (2 versus 3).
                scope.constrain(homeScore, PotConstraintBuilder(scoresBackground, scoreSeparator, 2))
                scope.constrain(awayScore, PotConstraintBuilder(scoresBackground, scoreSeparator, 3))

                // The score background is the anchor of the layout: 72dp below the top of the
                // parent and centred horizontally.
                scope.constrain(scoresBackground) {
                    top.linkTo(parent.top, margin = 72.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }

                // The separator is centred horizontally in the parent and vertically within the
                // background.
                scope.constrain(scoreSeparator) {
                    top.linkTo(scoresBackground.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(scoresBackground.bottom)
                }

                // The logos sit 38dp outside the background's left and right edges and are
                // vertically centred on it.
                scope.constrain(logoHome) {
                    top.linkTo(scoresBackground.top)
                    bottom.linkTo(scoresBackground.bottom)
                    end.linkTo(scoresBackground.start, margin = 38.dp)
                }

                scope.constrain(logoAway) {
                    top.linkTo(scoresBackground.top)
                    bottom.linkTo(scoresBackground.bottom)
                    start.linkTo(scoresBackground.end, margin = 38.dp)
                }

                // Each goal element is pinned to all four edges of its score, so it sits exactly
                // over that score.
                scope.constrain(homeGoal) {
                    start.linkTo(homeScore.start)
                    end.linkTo(homeScore.end)
                    top.linkTo(homeScore.top)
                    bottom.linkTo(homeScore.bottom)
                }

                scope.constrain(awayGoal) {
                    start.linkTo(awayScore.start)
                    end.linkTo(awayScore.end)
                    top.linkTo(awayScore.top)
                    bottom.linkTo(awayScore.bottom)
                }

                // The scorer text sits 16dp below the background, centred horizontally.
                scope.constrain(scorerText) {
                    top.linkTo(scoresBackground.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }

                scope.constrain(scorerImage, KnockoutConstrainBlock(scoresBackground, 6))

                // The close button uses the theme's medium spacing as its inset from the top and
                // end of the parent.
                scope.constrain(closeImage) {
                    top.linkTo(parent.top, sizes.spacing.m)
                    end.linkTo(parent.end, sizes.spacing.m)
                }
                return Unit
            }

            14 -> {
                val loginViewModel = target as ILocationPermissionViewModel
                val isMapAllPermissionGranted = p1 as Map<*, *>

                // An empty result (no permissions reported) counts as not granted, and the map is
                // still tracked.
                if (isMapAllPermissionGranted.isEmpty()) {
                    loginViewModel.onDestroy()
                    loginViewModel.trackGeoPermissions(isMapAllPermissionGranted)
                    return Unit
                }

                // A single true value is enough, e.g. {fine=false, coarse=true} leads to onCreate.
                // Each value must be a Boolean, or the cast throws.
                for ((_, value) in isMapAllPermissionGranted) {
                    if (value as Boolean) {
                        loginViewModel.onCreate()
                        loginViewModel.trackGeoPermissions(isMapAllPermissionGranted)
                        return Unit
                    }
                }

                // Reached only when every value is false, so the not-granted path runs and the map
                // is tracked.
                loginViewModel.onDestroy()
                loginViewModel.trackGeoPermissions(isMapAllPermissionGranted)
                return Unit
            }

            15 -> {
                val collection = target as AbstractCollection<*>
                val possiblySelf = p1
                // An element that is the collection itself prints as "(this Collection)" instead
                // of recursing, so a collection that contains itself can still be rendered. A null
                // element prints as "null".
                return if (possiblySelf === collection) "(this Collection)" else possiblySelf.toString()
            }

            16 -> {
                val theMap = target as AbstractMap<*, *>
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value

                // Builds "key=value", with either side replaced by "(this Map)" when it is the map
                // itself, which prevents endless recursion when a map contains itself.
                return buildString {
                    append(if (key === theMap) "(this Map)" else key.toString())
                    append('=')
                    append(if (value === theMap) "(this Map)" else value.toString())
                }
            }

            17 -> {
                val typeReference = target as TypeReference
                val projection = p1 as KTypeProjection
                return TypeReference.a(typeReference, projection)
            }

            18 -> {
                val ref = target as Ref.BooleanRef
                val isNotFinishedYet = p1
                // Returns true if the flag was already set or the argument is non-null. Only a
                // null argument with the flag still clear sets the flag and returns false, so two
                // null calls in a row give false, then true.
                if (ref.element || isNotFinishedYet != null) {
                    return true
                }

                ref.element = true
                return false
            }

            19 -> {
                val mutex = target as MutexImpl
                // The argument is ignored; only the target mutex is used.
                mutex.c(null)
                return Unit
            }

            20 -> {
                val builder = target as PolymorphicSerializer<*>
                val buildElement = p1 as ClassSerialDescriptorBuilder
                // Declares two elements in a fixed order, "type" (a String) at index 0 and "value"
                // at index 1, and encoders and decoders address them by these indices.
                buildElement.element(
                    elementName = "type",
                    descriptor = String.serializer().descriptor
                )
                buildElement.element(
                    elementName = "value",
                    descriptor = buildSerialDescriptor(
                        serialName = "kotlinx.serialization.Polymorphic<${builder.baseClass.simpleName}>",
                        kind = SerialKind.CONTEXTUAL
                    )
                )
                buildElement.annotations = builder._annotations
                return Unit
            }

            21 -> {
                val builder = target as ObjectSerializer<*>
                val mdClass = p1 as ClassSerialDescriptorBuilder
                // Only annotations are set, so the descriptor has no elements.
                mdClass.annotations = builder._annotations
                return Unit
            }

            22 -> {
                val serialDescriptor = target as SerialDescriptor
                val handleElement = p1 as Int
                // Renders one element as "name: serialName", e.g. element 0 named "id" whose
                // descriptor is kotlin.Int gives "id: kotlin.Int". The index must be within the
                // descriptor's element count.
                val currentElementDescriptor = serialDescriptor.getElementDescriptor(handleElement)
                return ("${serialDescriptor.getElementName(handleElement)}: ${currentElementDescriptor.serialName}")
            }

            23 -> {
                val builder = target as TripleSerializer<*, *, *>
                val mdClass = p1 as ClassSerialDescriptorBuilder
                // The element order first, second, third fixes indices 0, 1 and 2, which the
                // encoded form of the triple follows.
                mdClass.element("first", builder.aSerializer.descriptor)
                mdClass.element("second", builder.bSerializer.descriptor)
                mdClass.element("third", builder.cSerializer.descriptor)
                return Unit
            }

            24 -> {
                val serializer = target as KSerializer<*>
                // Returns the stored serializer unchanged and ignores the argument.
                return serializer
            }

            25 -> {
                val state = target as CollapsingToolbarState
                val offset = p1 as Float
                // Works out how much of the scroll delta to take. It is zero when state.a is set;
                // otherwise a negative delta is limited so it goes no lower than f() minus d(),
                // and a positive delta so it goes no higher than e() minus d().
                val requestedOffset = if (state.a) {
                    0f
                } else if (offset < 0f) {
                    val newCount = state.f().toFloat() - state.d()
                    maxOf(newCount, offset)
                } else {
                    val newCount = state.e().toFloat() - state.d()
                    minOf(newCount, offset)
                }
                // The fractional remainder kept in i is added to the delta, the whole part moves d
                // and the new remainder goes back into i. For example, with i = 0.4 and a delta of
                // -2.7 the sum is -2.3, so d moves by -2 and i becomes -0.3. toInt truncates
                // toward zero, so remainders keep the delta's sign.
                val offsetFraction = state.i + requestedOffset
                val offsetFractionTruncated = offsetFraction.toInt()
                // A total of zero skips every state change, so the flags and e are written only
                // when something may have moved.
                if (abs(offsetFraction) > 0) {
                    val newOffset = state.d() + offsetFractionTruncated
                    state.d.value = newOffset
                    state.i = offsetFraction - offsetFractionTruncated
                    // The flags b and c are set by which bound d now equals: b alone at e(), c
                    // alone at f(), and neither in between.
                    when {
                        state.d() == state.e() -> {
                            state.b = true
                            state.c = false
                        }

                        state.d() == state.f() -> {
                            state.b = false
                            state.c = true
                        }

                        else -> {
                            state.b = false
                            state.c = false
                        }
                    }
                    state.e = true
                }
                // Returns the clamped delta, not the whole-number amount applied, so the caller is
                // told the full amount taken, including any fraction carried over in i.
                return requestedOffset
            }

            26 -> {
                val lruCache = target as DiskLruCache
                val throwable = p1 as IOException
                return DiskLruCache.a(lruCache, throwable)
            }

            27 -> {
                val fileSystem = target as ForwardingFileSystem
                val dir = p1 as Path
                // The operation name passed with the directory is "listRecursively".
                return fileSystem.onPathResult(dir, "listRecursively")
            }

            28 -> {
                val binding = target as Binding
                val authenticationType = p1 as DeviceBindingAuthenticationType
                return Binding.a(binding, authenticationType)
            }

            else -> {
                // Every kind not matched above, including negative values and anything above 28,
                // lands here, so the target must then be an ApplicationPinFragment and the
                // argument a Throwable.
                val pinFragment = target as ApplicationPinFragment
                val throwable = p1 as Throwable
                return ApplicationPinFragment.n(pinFragment, throwable)
            }
        }
    }
}
