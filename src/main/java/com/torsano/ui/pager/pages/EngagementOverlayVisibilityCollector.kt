/*
 * Reacts to overlay visibility changes on a QuizPageFragment by toggling its overlay container
 * and, only when shown, starting a UrlEmitter in the pager view model's scope.
 */
package com.torsano.ui.pager.pages

import android.view.View
import androidx.lifecycle.viewModelScope
import com.torsano.ui.pager.UrlEmitter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class EngagementOverlayVisibilityCollector(private val fragment: QuizPageFragment) {
    fun emit(visible: Boolean) {
        if (visible) {
            val storyPagerViewModel = fragment.pagerViewModel.value.storyPagerViewModel
            val pageId = fragment.quizViewModel.value.pageId
            val emitter = UrlEmitter(storyPagerViewModel, pageId)
            // UNDISPATCHED runs the emitter on the calling thread up to its first suspension
            // before the visibility below is set.
            storyPagerViewModel.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED, block = emitter)
        }
        // binding!! throws once the view is destroyed.
        fragment.binding!!.overlayContainer.visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
