/*
 * Handles a click on a native ad view by either starting playback or toggling it on the shared
 * presenter, depending on kind.
 */
package ui.listeners

import android.view.View
import com.google.android.gms.ads.VideoController
import com.torsano.domain.ads.ports.AdContext
import com.torsano.modules.ads.binding.AdView2
import com.torsano.modules.ads.events.NativeAdPresenter
import com.torsano.modules.ads.logging.AdLogger

class AdClickListener(
    val player: NativeAdPresenter,
    val adView: AdView2?,
    val videoController: VideoController?,
    val adContext: AdContext,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only kind 0 starts playback, while kind 1, negatives and any other value toggle it;
        // every kind needs a non-null adView.
        when (kind) {
            0 -> {
                AdLogger.log("Play button clicked")
                player.playAd(adView!!, videoController, adContext)
                // The button is hidden only after playAd returns.
                adView.storytellerClipFragmentPlayBtn.visibility = View.GONE
            }

            1 -> {
                NativeAdPresenter.handlePlaybackToggle(player, adView!!, videoController, adContext)
            }

            else -> NativeAdPresenter.handlePlaybackToggle(player, adView!!, videoController, adContext)
        }
    }
}
