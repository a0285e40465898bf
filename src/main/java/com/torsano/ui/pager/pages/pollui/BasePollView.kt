package com.torsano.ui.pager.pages.pollui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.torsano.ui.ThemeHolder
import com.torsano.ui.pager.pages.PageViewModel
import com.bradara.euro2016.R

internal abstract class BasePollView(
    val host: FrameLayout,
    val pollViewModel: PageViewModel,
    val themeHolder: ThemeHolder,
    val viewCoroutineScope: LifecycleCoroutineScope,
    val uiMapper: PollUi
) {
    val context: Context = host.context
    /**
     * Seeded once from the vote the page holds when the view is built; set again when a vote is
     * shown.
     */
    var voted: Boolean = pollViewModel.pageState.value != null
    /**
     * Both elevations are resolved once, in pixels, from the host's resources.
     */
    val elevationVoted = context.resources
        .getDimension(R.dimen.storyteller_poll_container_elevation_voted)
    val elevationUnvoted = context.resources
        .getDimension(R.dimen.storyteller_poll_container_elevation_unvoted)

}
