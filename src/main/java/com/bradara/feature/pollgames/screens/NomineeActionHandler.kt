/*
 * Bundles three unrelated callbacks behind one function type, choosing the branch by an integer
 * action fixed at construction. The three generic fields mean different things in each branch. For
 * actions 0 and 1 they hold the context, the competition id and the page, and the input is the
 * clicked NomineeInfo. For the lifecycle branch they hold the owner, the ExoPlayer and the
 * VideoPlayerManager, and the input is a DisposableEffectScope. Both click branches log the same
 * tracking event before navigating and return Unit, while the lifecycle branch returns the
 * onDispose result so it can serve as a DisposableEffect body.
 */
package com.bradara.feature.pollgames.screens

import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.pollgames.PollgamesTracking
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PageModel
import com.bradara.feature.pollgames.vm.PollGamesViewModel

/**
 * Action 0 opens the nominee's player detail, action 1 the nominee's match detail,
 * action 2 binds the video player to the lifecycle of a DisposableEffect.
 */
internal class NomineeActionHandler private constructor(
    private val action: Int,
    private val viewModel: PollGamesViewModel,
    private val contextOrOwner: Any?,
    private val competitionIdOrPlayer: Any?,
    private val pageOrPlayerManager: Any?
) : (Any?) -> Any? {

    /**
     * Always selects the lifecycle branch, storing the owner, player and manager in the generic
     * fields that the branch casts back.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        viewModel: PollGamesViewModel,
        exoPlayer: ExoPlayer,
        videoPlayerManager: VideoPlayerManager
    ) : this(2, viewModel, lifecycleOwner, exoPlayer, videoPlayerManager)

    /**
     * Passes the caller's action through unchanged. Only 0 and 1 fit the String and PageModel
     * stored here, because any other value reaches the lifecycle branch, which casts the fields to
     * other types.
     */
    constructor(
        viewModel: PollGamesViewModel,
        context: Context,
        competitionId: String,
        page: PageModel,
        action: Int
    ) : this(action, viewModel, context, competitionId, page)

    override fun invoke(input: Any?): Any? {
        return when (action) {
            0 -> {
                val competitionId = competitionIdOrPlayer as String
                val page = pageOrPlayerManager as PageModel
                val nomineeInfo = input as NomineeInfo
                val poll = page.pollInfo
                val pageIndex = viewModel.getPageIndex()
                // Tracks with the page's poll, whether the user has already voted in it and the
                // view model's page index as read at click time.
                PollgamesTracking.Detail.trackNomineeDetailClick(
                    poll,
                    viewModel.hasVotedInPage(poll.id),
                    nomineeInfo,
                    pageIndex
                )
                // Opens the detail by player and competition alone, with match and team left null.
                viewModel.pollgamesConfig.playerDetailOpener.openPlayerDetail(
                    playerId = nomineeInfo.player.id,
                    matchId = null,
                    teamId = null,
                    playerDetailParams = listOf(PlayerDetailParams(competitionId = competitionId)),
                )
                Unit
            }

            1 -> {
                val competitionId = competitionIdOrPlayer as String
                val page = pageOrPlayerManager as PageModel
                val nomineeInfo = input as NomineeInfo
                val poll = page.pollInfo
                val pageIndex = viewModel.getPageIndex()
                PollgamesTracking.Detail.trackNomineeDetailClick(
                    poll,
                    viewModel.hasVotedInPage(poll.id),
                    nomineeInfo,
                    pageIndex
                )
                val matchInfo = nomineeInfo.matchInfo
                // seasonYear goes through toIntOrNull, so a missing or non-numeric year such as
                // "abc" is passed as null instead of throwing.
                viewModel.pollgamesConfig.matchDetailOpener.openMatchDetail(
                    MatchDetailOpenerData(
                        matchId = matchInfo.id,
                        competitionId = competitionId,
                        seasonYear = matchInfo.seasonYear?.toIntOrNull(),
                        hasBottomNavigation = false
                    )
                )
                Unit
            }

            else -> {
                // Reached for any action other than 0 or 1, not only 2.
                val lifecycleOwner = contextOrOwner as LifecycleOwner
                val exoPlayer = competitionIdOrPlayer as ExoPlayer
                val videoPlayerManager = pageOrPlayerManager as VideoPlayerManager
                val scope = input as DisposableEffectScope
                val lifecycleObserver = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_STOP -> {
                            exoPlayer.pause()
                            // The position is read after pausing, so the manager holds the point
                            // where playback stopped.
                            videoPlayerManager.setCurrentPosition(exoPlayer.currentPosition)
                        }

                        Lifecycle.Event.ON_DESTROY -> viewModel.setPlayState(VideoPlayState.PAUSED)
                        else -> Unit
                    }
                }
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                // Removing the observer when the effect leaves composition stops it from firing
                // on, and keeping references to, a player that is no longer shown.
                scope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                }
            }
        }
    }
}
