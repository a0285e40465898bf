/*
 * Builds a new ClipsInjector on every call from the self reference of the shared
 * StorytellerComponentHolder component; the scope argument does not affect the result.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.ui.di.ClipsInjector
import com.torsano.ui.di.ComponentScope
import com.torsano.ui.di.StorytellerComponentHolder

internal object ComponentFactory2 : (ComponentScope) -> ClipsInjector {
    override fun invoke(scope: ComponentScope): ClipsInjector {
        val component = StorytellerComponentHolder.component.self
        return ClipsInjector(component)
    }
}
