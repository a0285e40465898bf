/*
 * Function object that yields the home dependencies by calling homeComponent() on the component
 * currently stored in StorytellerComponentHolder.
 */
package com.torsano.ui.home

import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.compose.home.HomeDependencies

internal object CreateHomeComponent: (StorytellerComponent) -> HomeDependencies {
    override fun invoke(scope: StorytellerComponent): HomeDependencies {
        val component = StorytellerComponentHolder.component
        return component.homeComponent()
    }
}
