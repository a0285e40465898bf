/*
 * Provides a static newProvider that wraps the given MomentsHubOpener in a new
 * StorytellerMomentsNavigationItemFactory on each call. The returned concrete class is the
 * NavigationItemFactory that the Factory signature declares.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.navigation.MomentsHubOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class StorytellerMomentsItemDelegate_ProvideFactory : Factory<NavigationItemFactory?> {
    override fun get(): NavigationItemFactory {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun newProvider(
            instance: StorytellerMomentsItemDelegate,
            momentsHubOpener: MomentsHubOpener
        ): StorytellerMomentsNavigationItemFactory {
            return StorytellerMomentsNavigationItemFactory(momentsHubOpener)
        }
    }
}
