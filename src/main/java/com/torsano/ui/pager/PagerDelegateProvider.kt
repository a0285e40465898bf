/*
 * Fetches the ad delegate from the shared component's provider on each call and casts it to
 * AdDelegate.
 */
package com.torsano.ui.pager

import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.delegates.AdDelegate

object PagerDelegateProvider : Function0<AdDelegate> {
    override fun invoke(): AdDelegate = StorytellerComponentHolder.component.adDelegateProvider.get() as AdDelegate
}
