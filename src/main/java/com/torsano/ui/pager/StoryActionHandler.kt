/*
 * Forwards the page's action, wrapped as a story action with the view model's map, to the action
 * manager together with the given activity.
 */
package com.torsano.ui.pager

import androidx.fragment.app.FragmentActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.ui.compose.components.cards.ActionWrapper

class StoryActionHandler(
    private val viewModel: StoryViewModel,
    private val activity: FragmentActivity,
    private val page: Page,
) {
    suspend fun handle() {
        viewModel.actionManager.handleAction(activity, ActionWrapper.Story(page.getAction(), viewModel.map))
    }
}
