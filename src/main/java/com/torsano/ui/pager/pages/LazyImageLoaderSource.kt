/*
 * When invoked, returns the data source for the fragment's data scope, read from the fragment at
 * call time.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.DataScope

internal class LazyImageLoaderSource(
    private val fragment: EngagementPageFragment,
) : () -> Any {
    override fun invoke(): Any {
        val manager = this.fragment.datasourceManager
        val scope = this.fragment.dataScope as DataScope
        return manager.getSource(scope)
    }
}
