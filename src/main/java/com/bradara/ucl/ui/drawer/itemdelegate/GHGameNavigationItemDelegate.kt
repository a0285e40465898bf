/*
 * Registers one navigation item factory for each gaming hub game type in the Dagger map, six keys
 * in all. Five of them go through the private factory helper, which wraps a delegate constructor
 * so that a null entry yields no item. MORE_OR_LESS uses its own factory class instead. Each
 * provider gets the same two dependency types, the settings helper and the game opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The gaming hub's games in the app's navigation. Each game item needs its menu entry, so a null
 * entry gives no item.
 */
@Module
@InstallIn(SingletonComponent::class)
class GHGameNavigationItemDelegate {

    /**
     * Turns a constructor that needs a non-null entry into a NavigationItemFactory. The lambda
     * captures the dependencies of the provider that calls this helper, so each game gets its own
     * factory object.
     */
    private fun factory(create: (MenuEntry) -> NavigationItemDelegate) = object : NavigationItemFactory {
        // let runs create only for a non-null entry. For example, a null entry gives a null
        // delegate, and an entry e gives create(e).
        override fun createItemDelegate(entry: MenuEntry?) = entry?.let(create)
    }

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.BRACKET)
    fun provideBracket(settingsHelper: SettingsHelperV2, gameOpener: GameOpener): NavigationItemFactory =
        factory { BracketItemDelegate(it, settingsHelper, gameOpener) }

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.KNOCKOUT_BRACKET)
    fun provideKnockoutBracket(settingsHelper: SettingsHelperV2, gameOpener: GameOpener): NavigationItemFactory =
        factory { KnockoutBracketItemDelegate(it, settingsHelper, gameOpener) }

    /**
     * This key does not use the factory helper, so the null-entry rule in the overview comes from
     * MoreOrLessItemFactory itself, not from this module.
     */
    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.MORE_OR_LESS)
    fun provideMoreOrLess(settingsHelper: SettingsHelperV2, gameOpener: GameOpener): NavigationItemFactory =
        MoreOrLessItemFactory(settingsHelper, gameOpener)

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.PREDICTOR_V2)
    fun providePredictor(settingsHelper: SettingsHelperV2, gameOpener: GameOpener): NavigationItemFactory =
        factory { PredictorItemDelegate(it, settingsHelper, gameOpener) }

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.QUIZ)
    fun provideQuiz(settingsHelper: SettingsHelperV2, gameOpener: GameOpener): NavigationItemFactory =
        factory { QuizItemDelegate(it, settingsHelper, gameOpener) }

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.TOURNAMENT_BRACKET)
    fun provideTournamentBracket(settingsHelper: SettingsHelperV2, gameOpener: GameOpener): NavigationItemFactory =
        factory { TournamentBracketItemDelegate(it, settingsHelper, gameOpener) }
}
