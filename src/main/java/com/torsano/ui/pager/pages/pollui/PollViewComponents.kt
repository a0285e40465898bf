/*
 * Groups the dependencies a poll view needs in one holder, with the focus helper left optional as
 * a nullable value.
 */
package com.torsano.ui.pager.pages.pollui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.pager.pages.PageViewModel
import com.torsano.ui.util.FocusNavigator

internal class PollViewComponents(
    val host: FrameLayout,
    val pollViewModel: PageViewModel,
    val themeHolder: ThemeHolder,
    val viewCoroutineScope: LifecycleCoroutineScope,
    val loadingManager: LoadingManager,
    val viewHelper: FocusNavigator?
) {
    /**
     * It is created from the host's context, so the views it inflates use that context and its
     * theme.
     */
    val inflater: LayoutInflater = LayoutInflater.from(host.context)

}
