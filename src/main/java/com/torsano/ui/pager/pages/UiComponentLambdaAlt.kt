/*
 * Casts the fragment's lazily resolved component to StorytellerComponentImpl and returns its story
 * screen provider's object as a ThemeHolder. A mismatched type throws ClassCastException.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.StorytellerComponentImpl
import com.torsano.ui.di.datasource.ScopeContainer

private class UiComponentLambdaAlt(
    val fragment: EngagementPageFragment,
) : () -> ThemeHolder {
    override fun invoke(): ThemeHolder {
        return (
            fragment.componentLazy.value as ScopeContainer
            as StorytellerComponentImpl
            ).storyScreenProvider.get()
            as ThemeHolder
    }
}
