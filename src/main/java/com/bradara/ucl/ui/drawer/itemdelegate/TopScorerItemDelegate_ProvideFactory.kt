/*
 * Offers a static newProvider that builds a new TopScorerNavigationItemFactory around the given
 * TopScorerOpener on each call. It returns the concrete factory class, which serves as the
 * NavigationItemFactory that the Factory type promises.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.topscorer.TopScorerOpener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class TopScorerItemDelegate_ProvideFactory : Factory<NavigationItemFactory?> {
    override fun get(): NavigationItemFactory {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun newProvider(
            instance: TopScorerItemDelegate,
            topScorerOpener: TopScorerOpener
        ): TopScorerNavigationItemFactory {
            return TopScorerNavigationItemFactory(topScorerOpener)
        }
    }
}
