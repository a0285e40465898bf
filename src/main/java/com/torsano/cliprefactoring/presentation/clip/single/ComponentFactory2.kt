/*
 * Builds a ClipDetailSubcomponentImpl for one clip by combining the shared component from
 * StorytellerComponentHolder with the clip model, key, themes, search state, index and parameters
 * stored at construction.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.di.ClipDetailSubcomponentImpl
import com.torsano.ui.di.ComponentScope
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.search.SearchInput
import kotlin.jvm.functions.Function1

class ComponentFactory2(
    val clipModel: ClipModel,
    val clipKey: ClipKey,
    val theme: UiTheme.Theme,
    val settingsTheme: SettingsTheme,
    val searchState: SearchInput?,
    val index: Int,
    val parameters: HashMap<*, *>
) : Function1<ComponentScope, ClipDetailSubcomponentImpl> {
    override fun invoke(scope: ComponentScope): ClipDetailSubcomponentImpl {
        val component = StorytellerComponentHolder.getComponent()
        // Every call creates a new subcomponent. Only self comes from the holder's component;
        // everything else is this factory's stored values, so repeated calls differ only if the
        // holder returns a different component.
        return ClipDetailSubcomponentImpl(
            self = component.self,
            clipModel = clipModel,
            clipKey = clipKey,
            theme = theme,
            settingsTheme = settingsTheme,
            searchState = searchState,
            index = index,
            parameters = parameters
        )
    }
}
