/*
 * Routes a click on a story fragment's button by the action code it was built with. It reads the
 * pager view model and the story's view model, then does one of four things: dispatches the page
 * action, asks the pager to finish, toggles the stories' mute state, or opens search. The action
 * dispatch runs on the fragment's lifecycleScope, so it is cancelled when that lifecycle is
 * destroyed.
 */
package com.torsano.ui.pager

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torsano.data.SearchScope
import com.torsano.domain.audio.AudioSource
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.SearchFrom
import com.torsano.ui.compose.components.cards.ActionWrapper
import com.torsano.ui.search.SearchArguments
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.SearchNavigator
import kotlinx.coroutines.launch

/**
 * The story fragment's buttons (written in source form from the R8-named app/callbacks
 * StoriesClickListener): 0 the page's action button, 1 close, 2 sound, any other value search.
 */
internal class StoryClickListener(private val fragment: StoryFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val pagerViewModel = fragment.storyPagerViewModel
        when (action) {
            0 -> {
                // The shown page's action goes to the action manager, with the pager's analytics
                // context; a page without an action does nothing.
                val activity = fragment.requireActivity()
                // The activity is taken before the coroutine starts, so the dispatch uses the
                // activity as it was at the click.
                val pageAction = fragment.viewModel.pageState.page.value.action ?: return
                fragment.lifecycleScope.launch {
                    // A null pageLookup becomes an empty map, so the dispatch always gets a
                    // context map.
                    fragment.viewModel.actionManager.dispatchAction(
                        activity,
                        ActionWrapper.Story(pageAction, pagerViewModel.pageLookup ?: HashMap<String, Any>())
                    )
                }
            }

            1 -> pagerViewModel.requestFinish(ClosedReason.CLOSE_BUTTON_TAPPED)

            2 -> {
                // The new state is the inverse of the stories' current mute state.
                val muteState = pagerViewModel.globalMuteStateManager
                val theme = SettingsThemeProvider(pagerViewModel)()
                val muted = !muteState.isMuted(AudioSource.STORIES)
                // With no theme, both sharing and remembering the mute fall back to false.
                muteState.setMuted(muted, AudioSource.STORIES, theme?.isMuteShared() ?: false, theme?.isMuteRemembered() ?: false)
                val tracker = pagerViewModel.analyticsUseCasesLazy.value
                // The tracker reads the state back from the manager, so it records what the
                // manager holds after setMuted.
                tracker.isMuted = muteState.isMuted(AudioSource.STORIES)
                // With no current page, the mute change is not tracked.
                pagerViewModel.getCurrentPage()?.let { page ->
                    tracker.trackMuteToggle(page, pagerViewModel.getCurrentStory())
                }
            }

            else -> {
                val pageState = fragment.viewModel.pageState
                val story = pageState.story
                val page = pageState.page.value
                // indexOf gives -1 when the item is missing; a story absent from pagerStoriesFlow
                // is passed with storyIndex -1.
                val pageIndex = pageState.pages.value.indexOf(page)
                val storyIndex = fragment.viewModel.storiesDataModel.pagerStoriesFlow.value.indexOf(story)
                // Search opens with an empty input, and the pager's lookup map is passed as it is,
                // even when null.
                SearchNavigator().startSearch(
                    fragment.requireContext(),
                    SearchFrom.STORIES_PLAYER,
                    SearchScope(SearchInput.EMPTY),
                    pagerViewModel.pageLookup,
                    SearchArguments(story, storyIndex, page, pageIndex, story.categoryNames, false)
                )
            }
        }
    }
}
