/*
 * Supplies a clip data source on demand by passing the fragment's current ad state and logger to
 * its lazily resolved provider.
 */
package com.torsano.ui.pager

import com.torsano.data.ClipDataSource

internal class DatasourceFromProvider(private val fragment: StoryFragment) : () -> ClipDataSource {
    override fun invoke(): ClipDataSource {
        return fragment.analyticsProviderLazy.value.get().getSourceFor(
            fragment.adState.value,
            fragment.logger
        )
    }
}
