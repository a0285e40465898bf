package com.bradara.android.core.ui.matchdetail.statistics

import android.view.View
import com.bradara.android.core.ui.base.BaseListUpdaterFragment
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope

/**
 * A refreshable list with an updater that loads its data itself: loadData runs when the fragment
 * resumes and nothing was asked for yet, and on every pull-to-refresh. With retainState false, a
 * new view asks for the data again.
 */
abstract class BaseFragmentV2 : BaseListUpdaterFragment() {

    protected var retainState = true

    /** Set by loadData once it has asked for the data. */
    protected var isDataRequested = false

    protected val coroutineScopeProvider: Lazy<CoroutineScope>
        get() = coroutineScope

    abstract fun loadData()

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!retainState) {
            isDataRequested = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isDataRequested) {
            loadData()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        loadData()
    }

    /** Loaded, but nothing to show: the no-info message with its retry. */
    fun showEmptyState() {
        showError()
    }
}
