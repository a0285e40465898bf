/*
 * Acts as a zero-argument callback for a VideosListComposeFragment. Kind 0 returns the fragment's
 * default creation extras with a Hilt creation callback added. Kind 1 returns an orientation
 * listener for the fragment, and other kinds navigate back.
 */
package app.videos

import androidx.lifecycle.ViewModel
import com.bradara.android.core.component.extensions.createVideoOrientationListener
import com.bradara.feature.eidos.video.VideosListViewModel
import com.bradara.ucl.ui.videoplayer.VideosListComposeFragment
import dagger.hilt.android.lifecycle.withCreationCallback

class VideosListFragmentAction(
    val fragment: VideosListComposeFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val creationExtras = fragment.getDefaultViewModelCreationExtras()
                // The callback is a kind-0 VideosListFactoryAction, which turns the assisted
                // factory into the view model.
                return creationExtras.withCreationCallback(
                    VideosListFactoryAction(fragment, 0) as (VideosListViewModel.Factory) -> ViewModel
                )
            }
            1 -> return createVideoOrientationListener(fragment)
            else -> {
                fragment.navigator.navigateBack()
                return Unit
            }
        }
    }
}
