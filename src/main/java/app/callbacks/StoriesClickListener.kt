/*
 * Handles a click on the stories player in one of four ways, picked by action. Action 0 calls u1
 * on the fragment's q3_2 view model, and action 1 passes CLOSE_BUTTON_TAPPED to F2.u1. Action 2
 * flips the audio state reported for the STORIES context and reports it to the g0 analytics
 * object. Every other value gathers the pager state into E0 search arguments and starts
 * SearchActivity from STORIES_PLAYER.
 */
package app.callbacks

import android.view.View
import com.torsano.data.C1
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.data.z0_2
import com.torsano.domain.audio.f
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.analytics.g0
import com.torsano.ui.b_2
import com.torsano.ui.customviews.L
import com.torsano.ui.customviews.c0
import com.torsano.ui.di.r
import com.torsano.ui.pager.F2
import com.torsano.ui.pager.q3_2
import com.torsano.ui.pager.s1_2
import com.torsano.ui.search.E0
import com.torsano.ui.search.SearchActivity
import com.torsano.ui.search.Y
import javax.inject.Provider

class StoriesClickListener(val fragment: s1_2, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Codes other than 0, 1 and 2, including negative ones, all take the search branch at the
        // end.
        if (action == 0) {
            (fragment.r.value as q3_2).u1(fragment.requireActivity())
            return
        } else if (action == 1) {
            F2.u1(fragment.x(), ClosedReason.CLOSE_BUTTON_TAPPED)
            return
        } else if (action == 2) {
            val pagerViewModel = fragment.x()
            val audioManager = pagerViewModel.h
            val theme: SettingsTheme? = (pagerViewModel.c as r).a().a()
            // A null theme makes both flags false, so only audioTarget.b(false) runs.
            val updateBoth = theme?.e() ?: false
            val themeSetting = theme?.d() ?: false
            val audioContext = f.STORIES
            val audioTarget = audioManager.b
            // This is read before any write, so newState is the inverse of the current STORIES
            // state; it is used only when updateBoth is true.
            val newState = !audioManager.c(audioContext)
            if (updateBoth) {
                audioManager.a.c(newState, themeSetting)
                audioTarget.c(newState, themeSetting)
            } else {
                audioTarget.b(themeSetting)
            }
            (pagerViewModel.o.value as g0).o = audioManager.c(audioContext)
            val page = pagerViewModel.t1()
            // Without a current page the h call is skipped, even though g0.o has already been
            // updated.
            if (page != null) {
                (pagerViewModel.o.value as g0).h(page, pagerViewModel.w1())
            }
            return
        } else {
            val input = Y.d
            val logger = z0_2(input, 4)
            val dataSource = (fragment.c.value as Provider<*>).get() as C1
            val source = dataSource.d(logger, fragment.e_3) as r
            val props = source.M.get()
            (props as b_2).a = (fragment.h.value as b_2).a
            val binder = fragment.o
                ?: throw UninitializedPropertyAccessException("lateinit property storytellerPlayer has not been initialized")
            L.d(binder, c0.a(fragment))
            val context = fragment.requireContext()
            val viewModel = fragment.r.value as q3_2
            val pagerState = viewModel.H
            val storyIndexSource = viewModel.o
            val story: Story = pagerState.a
            val currentPageFlow = pagerState.c
            val initialStoryIndex = storyIndexSource.j(story)
            val initialPage = currentPageFlow.value as Page
            // indexOf yields -1 when the current page is not in the list held by pagerState.b.
            val initialPageIndex = (pagerState.b.value as List<*>).indexOf(currentPageFlow.value)
            val stories = viewModel.a.a.z
            val isRead = storyIndexSource.m(pagerState.a)
            val searchArguments = E0(story, initialStoryIndex, initialPage, initialPageIndex, stories, isRead)
            com.torsano.ui.search.f.a(
                SearchActivity.Companion,
                context,
                SearchFrom.STORIES_PLAYER,
                logger,
                fragment.x().f_3,
                searchArguments,
                null,
                32
            )
        }
    }
}
