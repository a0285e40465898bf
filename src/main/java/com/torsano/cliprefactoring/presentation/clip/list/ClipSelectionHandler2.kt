/*
 * Handles a clip selection. It records the selected clip (or null) in the view model's state,
 * forwards the selection, and reports whether the feed is empty. For a non-null clip it prepares
 * the screen's event data. Two states are involved: the view model's _state gets currentClip,
 * while feed contents and mute status are read from feedState.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.tabs.OnClipSelectedLambda
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.cliprefactoring.presentation.model.EventData
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.flow.update

class ClipSelectionHandler2(
    private val viewModel: ClipListViewModel,
    private val onClipSelected: OnClipSelectedLambda,
    private val onEmptyChanged: (Boolean) -> Unit,
    private val presentationModel: ClipScreenState,
    private val clipKey: ClipKey,
    private val searchContext: SearchInput,
    private val feedState: MutableState<ClipListState>,
) : (ClipModel?) -> Unit {
    override fun invoke(model: ClipModel?) {
        // Runs even for a null model, so clearing the selection also clears currentClip.
        viewModel._state.update { it.copy(currentClip = model) }

        with(onClipSelected) { invoke(model) }

        // A missing feed counts as empty, so null clipFeed reports true.
        onEmptyChanged(
            feedState.value.clipFeed?.clips?.isEmpty() ?: true
        )

        model?.let {
            // A non-null selection requires feedState to hold a feed at that moment; otherwise
            // this throws.
            val clipFeedModel = feedState.value.clipFeed!!
            // A clip with an empty id still overwrites eventData, setting it to null. The two
            // callbacks are left as they were in that case.
            val eventData = if (model.id.isEmpty()) {
                null
            } else {
                // New callback instances are installed on every selection of a clip with an id,
                // replacing any earlier ones.
                presentationModel.listItemHandler = DurationViewedCallback(viewModel)
                presentationModel.listItemListener = ViewedClipIdsCallback(viewModel)
                // totalClips is the number of clips loaded in the list, not the feed's reported
                // total.
                EventData(
                    clipModel = it,
                    clipKey = clipKey,
                    searchInput = searchContext,
                    isMuted = feedState.value.isMuted,
                    totalClips = clipFeedModel.clips.size,
                    carouselTabs = emptyList(),
                    extras = presentationModel.extras,
                )
            }
            presentationModel.eventData = eventData
        }
    }
}
