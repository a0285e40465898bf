/*
 * Fetches a ShareManager from the view model's scope container, which must be a
 * StorytellerComponentImpl or the cast throws ClassCastException.
 */
package com.torsano.ui.pager

import com.torsano.device.sharing.ShareManager
import com.torsano.ui.di.StorytellerComponentImpl

class SharingServiceProvider(private val viewModel: StoryViewModel) : () -> ShareManager {
    override fun invoke(): ShareManager {
        return (viewModel.scopeContainer as StorytellerComponentImpl).shareManagerProvider.get()
    }
}
