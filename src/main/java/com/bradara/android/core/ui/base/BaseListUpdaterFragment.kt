/*
 * Ties a BaseUpdater to the resume cycle. onResume schedules an update with 1000, and the final
 * onPause removes any pending task from the updater's handler before the base pause runs.
 */
package com.bradara.android.core.ui.base

import com.bradara.android.core.helper.BaseUpdater

abstract class BaseListUpdaterFragment : BaseRefreshableListFragment() {

    protected var updater: BaseUpdater? = null

    final override fun onPause() {
        updater?.let {
            it.pendingTask?.let { task ->
                it.handler.removeCallbacks(task)
                it.pendingTask = null
            }
        }
        super.onPause()
    }

    override fun onResume() {
        updater?.scheduleUpdate(1000)
        super.onResume()
    }

    override fun onLoadingChanged() {
        isLoading = true
    }
}
