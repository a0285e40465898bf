/*
 * Supplies a static newProvider that creates a new TicketsNavigationItemFactory on each call. The
 * article detail opener arrives as the first argument but is passed to the constructor second,
 * after the settings helper.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class TicketsItemDelegate_ProvideFactory : Factory<NavigationItemFactory?> {
    override fun get(): NavigationItemFactory {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun newProvider(
            instance: TicketsItemDelegate,
            articleDetailOpener: ArticleDetailOpener,
            settingsHelper: SettingsHelperV2
        ): TicketsNavigationItemFactory {
            return TicketsNavigationItemFactory(settingsHelper, articleDetailOpener)
        }
    }
}
