/*
 * Registers the EVENT_COMPANION_V4 factory in the Dagger map of navigation item factories. Unlike
 * most of these modules, it returns a named factory class instead of an object expression, so how
 * a null entry is handled is decided by that class.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The EVENT_COMPANION_V4 menu entry's item, in the app's navigation (bottom navigation and more
 * menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class EventCompanionItemDelegate {

    /**
     * The constructor arguments are positional and do not follow the parameter order: the language
     * service comes before the remote settings repository. Keep them matched to the class's
     * constructor.
     */
    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.EVENT_COMPANION_V4)
    fun provide(
        rsRepository: RSRepository,
        ecLanguageService: ECLanguageService,
        eventCompanionOpener: EventCompanionOpener,
        eventCompanionPreferences: IECPreferences,
    ): NavigationItemFactory =
        EventCompanionItemDelegateProvide1(ecLanguageService, rsRepository, eventCompanionOpener, eventCompanionPreferences)
}
