/*
 * Shows each emitted string in the page's subtitle view, replacing the previous text.
 */
package com.torsano.ui.pager.pages

import android.view.View
import com.torsano.ui.customviews.StorytellerSubtitleView
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerEventSink(
    private val holder: StorytellerVideoPageFragment,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // binding!! throws once the fragment's binding is null, so emissions must stop when the
        // view is gone.
        val subtitleView: StorytellerSubtitleView = this.holder.binding!!.subtitleView
        subtitleView.setText(value)
        // Subtitles are hidden while there is no text to show.
        subtitleView.visibility = if (value.length > 0) View.VISIBLE else View.GONE
    }
}
