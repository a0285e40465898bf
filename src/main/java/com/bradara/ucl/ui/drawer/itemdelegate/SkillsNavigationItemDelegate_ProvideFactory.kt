/*
 * Dagger Factory for the skills provider: newInstance forwards the module, VideosOpener and
 * settings helper to provide and returns its SkillsNavigationItemFactory unchanged.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.menu.NavigationItemFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class SkillsNavigationItemDelegate_ProvideFactory :
  Factory<NavigationItemFactory> {
  @Override
  public override fun get(): NavigationItemFactory {
    throw NullPointerException()
  }

  public companion object {
    /**
     * The videos opener comes before the settings helper, matching provide's parameters.
     */
    @JvmStatic
    public fun newInstance(
      module: SkillsNavigationItemDelegate,
      videosOpener: VideosOpener,
      settingsHelperV2: SettingsHelperV2
    ): SkillsNavigationItemFactory = module.provide(videosOpener, settingsHelperV2)
  }
}
