/*
 * Declares a Dagger factory of NavigationItemFactory whose companion builds a
 * UefaTvItemDelegate.ProvideFantasy from a TV opener and a UI resources provider.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.presentation.main.UefaTvOpener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class UefaTvItemDelegate_ProvideFantasyFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory =
      throw NullPointerException()

  companion object {
    // The instance parameter is not read. The constructor receives the resources provider first
    // and the opener second, the reverse of this method's parameter order.
    @JvmStatic
    fun createFantasyInstance(
      instance: UefaTvItemDelegate,
      opener: UefaTvOpener,
      uiResourcesProvider: UefaUiResourcesProvider
    ): UefaTvItemDelegate.ProvideFantasy =
        UefaTvItemDelegate.ProvideFantasy(uiResourcesProvider, opener)
  }
}
