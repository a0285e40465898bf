/*
 * Adds a factory for COEFFICIENTS_TABLE to the Dagger map of navigation item factories. Its
 * delegates work through the coefficients opener that Dagger injects.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.coefficients.presentation.CoefficientsOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The COEFFICIENTS_TABLE menu entry's item, in the app's navigation (bottom navigation and more
 * menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class CoefficientsNavigationItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.COEFFICIENTS_TABLE)
    fun provide(coefficientsOpener: CoefficientsOpener): NavigationItemFactory = object : NavigationItemFactory {
        // A new delegate is built for each entry, including a null one. All of them share the
        // single opener captured when the factory was provided.
        override fun createItemDelegate(entry: MenuEntry?) =
            CoefficientsNavigationItemDelegateProvide1CreateItemDelegate1(entry, coefficientsOpener)
    }
}
