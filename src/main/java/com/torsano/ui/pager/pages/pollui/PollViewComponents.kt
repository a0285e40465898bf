package com.torsano.ui.pager.pages.pollui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.torsano.data.stories.VoteStore
import com.torsano.ui.ThemeHolder
import com.torsano.ui.pager.pages.PageViewModel
import com.torsano.ui.util.FocusNavigator

/**
 * Holds the dependencies for building poll views. viewHelper may be null.
 */
class PollViewComponents(
    val host: FrameLayout,
    val pollViewModel: PageViewModel,
    val themeHolder: ThemeHolder,
    val viewCoroutineScope: LifecycleCoroutineScopeImpl,
    val inMemoryVoteService: VoteStore,
    val viewHelper: FocusNavigator?
) {
    /**
     * The inflater uses the host's context, so inflated views take that theme.
     */
    val inflater = LayoutInflater.from(host.context)

}
