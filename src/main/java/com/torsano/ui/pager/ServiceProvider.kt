/*
 * Resolves a ScreenProvider on each call from the fragment's appConfig value, which must be a
 * StorytellerComponentImpl for the cast to succeed.
 */
package com.torsano.ui.pager

import com.torsano.ui.ScreenProvider
import com.torsano.ui.di.StorytellerComponentImpl

private class ServiceProvider(
    private val fragment: StoryFragment,
) : () -> ScreenProvider {
    
    override fun invoke(): ScreenProvider {
        val appConfigValue = fragment.appConfig.value
        val scopeContainer = appConfigValue as StorytellerComponentImpl
        return scopeContainer.storyScreenProvider.get()
    }
}
