/*
 * Dagger Factory typed for NavigationItemFactory, for the about-app menu entry. Its companion
 * createProvider receives the AboutAppItemDelegate, the settings helper and the article detail
 * opener, and builds a new AboutAppItemDelegateProvide1 from the helper and the opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AboutAppItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun createProvider(
        delegate: AboutAppItemDelegate, settingsHelper: SettingsHelperV2,
        articleDetailOpener: ArticleDetailOpener): AboutAppItemDelegateProvide1 {
      return AboutAppItemDelegateProvide1(settingsHelper, articleDetailOpener)
    }
  }
}
