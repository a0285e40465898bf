/*
 * Acts as a one-argument callback bound to a VideosListComposeFragment, with kind picking the
 * action. Kind 0 treats the argument as a VideosListViewModel.Factory and creates the view model.
 * Kind 1 enters full screen and any other kind exits it, both reading the argument as a Boolean.
 * An argument of the wrong type fails with ClassCastException.
 */
package app.videos

import android.content.pm.ActivityInfo
import com.bradara.feature.eidos.video.VideosListViewModel
import com.bradara.ucl.ui.videoplayer.VideosListComposeFragment

class VideosListFactoryAction(
    val fragment: VideosListComposeFragment,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                val factory = obj as VideosListViewModel.Factory
                val params = fragment.videoParams
                var competitionId = fragment.videoParams.competitionId
                // A competition id in the video params takes priority, and the switcher's selected
                // competition is used only when that id is null.
                if (competitionId == null) {
                    val switcher = fragment.competitionSwitcher
                    competitionId =
                        switcher.selectedCompetition.competitionId
                }
                return factory.create(params, competitionId)
            }
            1 -> {
                val booleanValue = obj as Boolean
                fragment.navigator.enterFullScreen()
                // With false, the activity is set to sensor landscape. With true, the orientation
                // is left unchanged.
                if (!booleanValue) {
                    fragment.requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                return Unit
            }
            else -> {
                val booleanValue = obj as Boolean
                fragment.navigator.exitFullScreen()
                if (!booleanValue) {
                    fragment.requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                return Unit
            }
        }
    }
}
