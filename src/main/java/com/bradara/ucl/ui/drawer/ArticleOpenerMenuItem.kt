/*
 * Debug drawer entry whose fragment comes from the article selector debug screen, fetched through
 * the shared DebugMenuItems holder each time createFragment runs.
 */
package com.bradara.ucl.ui.drawer

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

class ArticleOpenerMenuItem(private val items: DebugMenuItems) : NavigationItemDelegate() {
    /**
     * Created once per instance, so every getEntry call returns this same debug entry object.
     */
    private val menuEntry: MenuEntry = MenuEntry.createDebug(CoreContent.Type.DEBUG_ARTICLE_OPENER_SCREEN)

    override fun getTitle(): String = "Article Opener"

    override fun getEntry(): MenuEntry = menuEntry

    override fun createFragment(clearingHistory: Boolean): Fragment? =
        items.debugScreensOpener.openArticleSelectorDebug()

    override fun trackClick(competitionTrackingName: String) {
        // no tracking for this debug entry
    }

    override fun getOrder(): Int = 0
}
