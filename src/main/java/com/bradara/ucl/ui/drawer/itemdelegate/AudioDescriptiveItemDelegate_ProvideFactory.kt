/*
 * Dagger Factory typed for NavigationItemFactory, for the audio descriptive menu entry. The
 * companion createProvider takes the AudioDescriptiveItemDelegate and the opener and wraps the
 * opener in a new AudioDescriptiveItemDelegateProvide1.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.audiodescriptive.AudioDescriptiveOpener
import com.bradara.feature.menu.NavigationItemFactory

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class AudioDescriptiveItemDelegate_ProvideFactory : Factory<NavigationItemFactory> {
  override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun createProvider(
        delegate: AudioDescriptiveItemDelegate, audioDescriptiveOpener: AudioDescriptiveOpener): AudioDescriptiveItemDelegateProvide1 {
      return AudioDescriptiveItemDelegateProvide1(audioDescriptiveOpener)
    }
  }
}
