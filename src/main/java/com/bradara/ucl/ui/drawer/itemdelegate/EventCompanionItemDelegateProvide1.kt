/*
 * NavigationItemFactory for the event companion menu entry. It holds the language service, the
 * remote settings repository, the opener and the preferences it was built with, and on each
 * createItemDelegate call it passes all four, together with the entry, into a new
 * EventCompanionItemDelegateProvide1CreateItemDelegate1.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.eventcompanion.preferences.IECPreferences

class EventCompanionItemDelegateProvide1(private val ecLanguageService: ECLanguageService, private val rsRepository: RSRepository, private val eventCompanionOpener: EventCompanionOpener, private val eventCompanionPreferences: IECPreferences) :
    NavigationItemFactory {
    /**
     * A fresh delegate is made on each call. A null entry is passed through as it is, and the
     * delegate then gives a null title and a null fragment.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
        return EventCompanionItemDelegateProvide1CreateItemDelegate1(entry, ecLanguageService, rsRepository, eventCompanionOpener, eventCompanionPreferences)
    }
}
