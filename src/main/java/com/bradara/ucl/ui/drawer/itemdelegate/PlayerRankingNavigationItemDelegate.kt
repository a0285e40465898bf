/*
 * Registers, in a Hilt singleton map keyed by content type, the factory that builds the
 * PLAYER_RANKING navigation item; each call pairs the given menu entry with the one
 * PlayerRankingOpener injected into the provider.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The PLAYER_RANKING menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class PlayerRankingNavigationItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.PLAYER_RANKING)
    fun provide(playerRankingOpener: PlayerRankingOpener): NavigationItemFactory = object : NavigationItemFactory {
        // The entry is handed on as is, null included; unlike the YOUR_CLUBS factory, this one
        // does not return null for a null entry.
        override fun createItemDelegate(entry: MenuEntry?) = PlayerRankingNavigationItem(entry, playerRankingOpener)
    }
}
