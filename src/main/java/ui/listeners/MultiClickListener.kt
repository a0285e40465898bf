package ui.listeners

import android.view.View
import com.google.android.gms.ads.VideoController
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.modules.ads.binding.AdView2
import com.torsano.modules.ads.events.NativeAdPresenter
import com.torsano.modules.ads.logging.AdLogger
import kotlinx.coroutines.launch

/**
 * The native ad's mute buttons (NativeAdBinder2 passes kind 0 with the presenter, the video
 * controller and the ad's views). The fantasy adapters', season recap's, POTM chips', player
 * stats', message popup's, filter header's and stats card's clicks that shared this class stand as
 * their own lambdas in those classes.
 */
class MultiClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val presenter = first as NativeAdPresenter
        val videoController = second as VideoController?
        val adView = third as AdView2?
        AdLogger.log("Mute button clicked, current state: ${presenter.paused}")
        // This flips paused; the new value is passed as muted to the video controller, the
        // icon and the event.
        val muted = !presenter.paused
        presenter.paused = muted
        videoController?.mute(muted)
        // adView must be non-null here despite the nullable cast, otherwise this throws
        // NullPointerException.
        NativeAdPresenter.setSoundIconState(adView!!, muted)
        // The event is emitted in the presenter's scope, after the state and icon have
        // already changed.
        presenter.scope.launch {
            presenter.events.emit(StorytellerGamAdAction.MuteStateToggled(muted))
        }
    }
}
