package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.presentation.main.UefaTvOpener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The UEFA_TV menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class UefaTvItemDelegate {

    /**
     * No entry, no item. The item's icons are those of the entry's own competition.
     */
    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.UEFA_TV)
    fun provideFantasy(
        opener: UefaTvOpener,
        uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    ): NavigationItemFactory = ProvideFantasy(uiResourcesProvider, opener)

    class ProvideFantasy(
        private val uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
        private val opener: UefaTvOpener,
    ) : NavigationItemFactory {
        override fun createItemDelegate(entry: MenuEntry?) = entry?.let {
            UefaTvNavigationItem(it, uiResourcesProvider, it.competitionId.orEmpty(), opener)
        }
    }
}
