/*
 * Each call looks up this fragment's scopeId in the component's source registry.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.di.StorytellerComponentHolder

val EngagementPageFragment.ScopeDataProvider
    get() = {
        StorytellerComponentHolder.component.sourceRegistryProvider.get().getSource(scopeId)
    }
