/*
 * Dagger Factory for the podcast provider: newInstance forwards the module, settings helper and
 * PodcastOpener to provide in that order and returns its PodcastNavigationItemFactory unchanged.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.podcast.presentation.PodcastOpener
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class PodcastNavigationItemDelegate_ProvideFactory :
  Factory<NavigationItemFactory> {
  @Override
  public override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Each call runs provide once; this class keeps no instance between calls.
     */
    @JvmStatic
    public fun newInstance(
      module: PodcastNavigationItemDelegate,
      settingsHelperV2: SettingsHelperV2,
      podcastOpener: PodcastOpener
    ): PodcastNavigationItemFactory = module.provide(settingsHelperV2, podcastOpener)
  }
}
