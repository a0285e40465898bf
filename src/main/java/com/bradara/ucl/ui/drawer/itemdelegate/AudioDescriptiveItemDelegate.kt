/*
 * Puts a factory for AUDIO_DESCRIPTIVE into the Dagger map of navigation item factories, so the
 * navigation can map that entry type to an item that works through the audio descriptive opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.audiodescriptive.AudioDescriptiveOpener
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

/**
 * The AUDIO_DESCRIPTIVE menu entry's item, in the app's navigation (bottom navigation and more menu).
 */
@Module
@InstallIn(SingletonComponent::class)
class AudioDescriptiveItemDelegate {

    @Provides
    @IntoMap
    @NavigationItemKey(CoreContent.Type.AUDIO_DESCRIPTIVE)
    fun provide(audioDescriptiveOpener: AudioDescriptiveOpener): NavigationItemFactory = object : NavigationItemFactory {
        // Each call returns a new delegate. The entry may be null and is passed on as it is, with
        // the opener captured at provide time.
        override fun createItemDelegate(entry: MenuEntry?) = AudioDescriptiveItemDelegateProvide1CreateItemDelegate1(entry, audioDescriptiveOpener)
    }
}
