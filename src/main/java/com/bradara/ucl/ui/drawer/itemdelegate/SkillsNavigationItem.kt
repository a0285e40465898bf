/*
 * Skills-video menu item that shows no fragment; navigateTo tracks the click and starts playback
 * through VideosOpener, using a playlist kind taken from the settings content for the entry's
 * type.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.menu.models.NavigationItemDelegate

class SkillsNavigationItem(
  private val entry: MenuEntry?,
  private val videosOpener: VideosOpener,
  private val settingsHelper: SettingsHelperV2
) : NavigationItemDelegate() {
  override fun getEntry(): MenuEntry? {
    return entry;
  }

  override fun createFragment(isNewEntry: Boolean): Fragment? {
    return null;
  }

  override fun getOrder(): Int {
    return R.drawable.ic_drawer_skills;
  }

  override fun navigateTo(
    navigator: Navigator,
    competitionTrackingName: String
  ) {
    // With a null entry nothing happens, not even click tracking.
    entry?.let {
      trackClick(competitionTrackingName)
      val entryTitle = getTitle()
      // Null when settings hold no content for this type or the content has no videoPlaylistKind;
      // that null is passed on in VideoParams.
      val playlistKind =
        settingsHelper.getContent(entry.type, null)?.videoPlaylistKind

      videosOpener.playVideo(
        VideoParams(
          playlistSubType = playlistKind,
          competitionId = entry.competitionId,
          screenTitle = entryTitle
        )
      )
    }
  }
}
