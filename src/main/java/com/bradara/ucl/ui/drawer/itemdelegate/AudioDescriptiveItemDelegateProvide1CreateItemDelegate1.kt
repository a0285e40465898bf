/*
 * Drawer menu item for the audio descriptive entry. It hands back the menu entry it was built
 * with, reports the audio_descriptions drawable id from getOrder, and builds its screen through
 * the audio descriptive opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment

import com.bradara.euro2016.R
import com.bradara.feature.audiodescriptive.AudioDescriptiveOpener
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

/**
 * Menu item created by [AudioDescriptiveItemDelegate] that opens the audio descriptive screen.
 */
class AudioDescriptiveItemDelegateProvide1CreateItemDelegate1(private val entry: MenuEntry?, private val audioDescriptiveOpener: AudioDescriptiveOpener): NavigationItemDelegate() {
    override fun getEntry(): MenuEntry? = entry

    override fun getOrder(): Int = R.drawable.audio_descriptions

    /**
     * Neither isSelected nor the entry is checked, so a fragment is requested from the opener even
     * when the entry is null.
     */
    override fun createFragment(isSelected: Boolean): Fragment? {
      return  audioDescriptiveOpener.build()
    }
}
