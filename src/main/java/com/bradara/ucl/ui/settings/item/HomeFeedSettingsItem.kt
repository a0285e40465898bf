/*
 * A debug entry that makes the home feed visible each time it is tapped, using a new opener built
 * on the navigator.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.di.openers.HomeV2OpenerImpl
import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class HomeFeedSettingsItem(val navigator: Navigator) : BaseSettingsItem(
  title = "Example Feed - V2"
) {
  /**
   * This is always true, so each tap only turns the feed on and never hides it.
   */
  val v2Enabled = true

  override fun perform(context: Context, callback: DebugItemCallback) {
    val opener = HomeV2OpenerImpl(navigator)
    opener.setHomeFeedVisible(v2Enabled)
  }
}
