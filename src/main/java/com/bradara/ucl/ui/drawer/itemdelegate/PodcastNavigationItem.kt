/*
 * Podcast menu item whose title switches to a live title from settings while isLive is set; its
 * fragment comes from PodcastOpener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.podcast.presentation.PodcastOpener

class PodcastNavigationItem(
  private val entry: MenuEntry?,
  private val settingsHelper: SettingsHelperV2,
  private val podcastOpener: PodcastOpener
) : NavigationItemDelegate() {
  override fun getEntry(): MenuEntry? {
    return entry
  }

  /**
   * Null when entry is null; when live, also null if settings have no PODCAST content or that
   * content has no liveTitle, with no fallback to the entry title.
   */
  override fun getTitle(): String? {
    return entry?.let {
      if (isLive) {
        settingsHelper.getContent(CoreContent.Type.PODCAST, null)?.liveTitle
      } else {
        entry.titleForLang()
      }
    }
  }


  /**
   * Ignores both the entry and isNewEntry, and passes null to createPodcastFragment.
   */
  override fun createFragment(isNewEntry: Boolean): Fragment? {
    return podcastOpener.createPodcastFragment(null)
  }

  override fun getOrder(): Int {
    return R.drawable.ic_podcast
  }
}
