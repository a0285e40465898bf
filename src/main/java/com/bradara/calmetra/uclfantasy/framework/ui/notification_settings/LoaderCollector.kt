/*
 * Swaps between the channel list and the progress layout whenever the loading flag changes, fading
 * each swap over 150 ms; it reaches the views through the fragment's binding, so values must only
 * arrive while that view exists.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.notification_settings

import android.view.ViewGroup
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import kotlinx.coroutines.flow.FlowCollector

class LoaderCollector(private val fragment: NotificationChannelSettingsDialogFragment) :
	FlowCollector<Boolean> {

	override suspend fun emit(value: Boolean) {
		// The transition has to begin before the visibility changes, or they apply at once instead
		// of fading.
		TransitionManager.beginDelayedTransition(fragment.binding.root as ViewGroup, Fade().setDuration(150))
		// true means loading: the list goes invisible and the progress layout shows; false
		// restores the list and hides the progress.
		if (value) {
			fragment.binding.rvChannels.invisible()
			fragment.binding.flProgressLayout.show()
		} else {
			fragment.binding.rvChannels.show()
			fragment.binding.flProgressLayout.hide()
		}
	}
}
