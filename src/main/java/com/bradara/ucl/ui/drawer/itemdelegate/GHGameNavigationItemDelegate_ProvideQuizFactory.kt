/*
 * Builds the quiz NavigationItemFactory through a static forwarder. The forwarder passes a
 * SettingsHelperV2 and a GameOpener, in that order, to GHGameNavigationItemDelegate.provideQuiz
 * and returns the delegate's result.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class GHGameNavigationItemDelegate_ProvideQuizFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    /**
     * Shares its delegate type and arguments with the tournament bracket provider; only the
     * delegate method called differs.
     */
    @JvmStatic
    fun provideQuiz(
      delegate: GHGameNavigationItemDelegate,
      settingsHelper: SettingsHelperV2,
      gameOpener: GameOpener
    ): NavigationItemFactory = delegate.provideQuiz(settingsHelper, gameOpener)
  }
}
