/*
 * Tablet pager activity that sets the selected story flow to a new ConfigurationState after each
 * configuration change.
 */
package com.torsano.ui.pager

import android.content.res.Configuration

internal open class StoryPagerActivityTablet : StoryPagerActivity() {

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        pagerViewModel.value.selectedStoryFlow.value = ConfigurationState()
    }
}
