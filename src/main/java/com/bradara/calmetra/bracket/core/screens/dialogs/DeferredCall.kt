/*
 * Wraps up to seven untyped values and an integer selector in a no-argument function object, so
 * that one callback type can stand for several different actions. Calling it makes the selector
 * pick a branch, and that branch casts the stored fields back to the types its target needs before
 * forwarding them. Each field means something different in each branch. For example, `colors` is a
 * Context in branches 0 and 1, a player listener in branch 2, and Instagram colors otherwise. The
 * secondary constructor always selects the Instagram share branch.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard
import com.bradara.calmetra.bracket.core.screens.home.components.shareToInstagram
import com.bradara.calmetra.bracket.core.theme.Params
import com.bradara.calmetra.bracket.core.ui.ToastDispatcher
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.viewmodel.ShareViewModel
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendData
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.onDownloadImageClick
import com.bradara.calmetra.ui.shared.theme.core.Colors
import de.obsavo.android.play_by_ear.sdk.client.listener.ListenerClient
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.MediasoupPlayer
import de.obsavo.android.play_by_ear.sdk.livestream.player.data.`MediasoupPlayer$play$1$receiverListener$1`
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupConsumer
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupDevice
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.MediasoupReceiver
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * Runs one of several deferred actions; [kind] selects which one and how the
 * stored values are interpreted.
 */
class DeferredCall(
    val viewModel: Any?,
    val leaderboard: Any?,
    val trackingData: Any?,
    val colors: Any?,
    val text: Any?,
    val params: Any?,
    val dispatcher: Any?,
    val kind: Int,
) : () -> Unit {
    /**
     * Fixes kind to 3 and maps the typed arguments to the primary slots that the else branch
     * reads.
     */
    constructor(
        trackingData: TrackingData,
        viewModel: ShareViewModel,
        leaderboard: SeasonLeaderboard,
        colors: Colors.InstagramColors,
        params: Params,
        dispatcher: ToastDispatcher,
        text: String,
    ) : this(viewModel, leaderboard, trackingData, colors, text, params, dispatcher, 3)

    override operator fun invoke() {
        // Any kind other than 0, 1 or 2 falls through to the Instagram share, including 3 and
        // negative values. Casts are checked only here, so a wrongly typed or null field throws
        // when invoke runs, not at construction.
        when (kind) {
            // Kind 0 hands the first two fields to shareNative as callbacks and passes
            // `dispatcher` as ShareData.
            0 -> shareNative(
                viewModel as () -> Unit,
                leaderboard as () -> Unit,
                trackingData as TrackingData,
                colors as Context,
                text as String,
                params as Params,
                dispatcher as ShareData,
            )
            // In kind 1, `text` holds an activity result launcher and `params` holds a
            // one-argument callback, not a String and Params.
            1 -> onDownloadImageClick(
                viewModel as Track,
                leaderboard as Bundle,
                trackingData as Ref.ObjectRef<*>,
                colors as Context,
                text as ManagedActivityResultLauncher<*, *>,
                params as (Any?) -> Unit,
                dispatcher as InviteYourFriendData,
            )
            2 -> {
                // Kind 2 ignores viewModel. All six casts run before the log line, so a mismatched
                // field throws before anything is logged.
                val job = leaderboard as Job
                val client = trackingData as ListenerClient
                val listener = colors as `MediasoupPlayer$play$1$receiverListener$1`
                val audioConsumer = text as MediasoupConsumer
                val audioReceiver = params as MediasoupReceiver
                val audioDevice = dispatcher as MediasoupDevice

                PlayByEarLog.b("MediasoupPlayer", "Clean up due to received close.")

                // The log line above is written before this call, so it is recorded even if
                // cleanup throws.
                MediasoupPlayer.b(
                    job,
                    client,
                    listener,
                    audioConsumer,
                    audioReceiver,
                    audioDevice
                )
            }
            else -> shareToInstagram(
                trackingData = trackingData as TrackingData,
                viewModel = viewModel as ShareViewModel,
                leaderboard = leaderboard as SeasonLeaderboard,
                colors = colors as Colors.InstagramColors,
                params = params as Params,
                dispatcher = dispatcher as ToastDispatcher,
                text = text as String,
            )
        }
    }
}
