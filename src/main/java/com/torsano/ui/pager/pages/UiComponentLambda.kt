/*
 * Produces a ThemeHolder by casting the fragment's adsStateLazy value to StorytellerComponentImpl
 * and taking its story screen provider's object. A value of any other type makes a cast throw
 * ClassCastException.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.StorytellerComponentImpl
import com.torsano.ui.di.datasource.ScopeContainer

internal class UiComponentLambda(
    val fragment: StoryBannerAdFragment,
) : () -> ThemeHolder {
    override fun invoke(): ThemeHolder {
        val scopeContainer = fragment.adsStateLazy.value as ScopeContainer
        val scopeContainer2 = scopeContainer as StorytellerComponentImpl
        val obj = scopeContainer2.storyScreenProvider.get()
        return obj as ThemeHolder
    }
}
