package com.torsano.ui.pager.pages.pollui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.torsano.ui.ThemeHolder
import com.torsano.ui.pager.pages.PageViewModel
import com.bradara.euro2016.R

abstract class BasePollView(
    val host: FrameLayout,
    val pollViewModel: PageViewModel,
    val themeHolder: ThemeHolder,
    val viewCoroutineScope: LifecycleCoroutineScopeImpl,
    val uiMapper: PollUi
) {
    var pollLayout: ConstraintLayout? = null

    init {
        LayoutInflater.from(host.context)
    }

    val context: Context = host.context
    /**
     * This is seeded once from flagFlow's current value. Later emissions don't change it here.
     */
    var voted: Boolean = pollViewModel.flagFlow.value
    /**
     * Both elevations are resolved once, in pixels, from the host's resources.
     */
    val elevationVoted = context.resources
        .getDimension(R.dimen.storyteller_poll_container_elevation_voted)
    val elevationUnvoted = context.resources
        .getDimension(R.dimen.storyteller_poll_container_elevation_unvoted)

}
