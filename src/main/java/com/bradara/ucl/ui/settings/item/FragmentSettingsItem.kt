/*
 * A debug entry that creates a fragment from a class by reflection and attaches it through the
 * navigator.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.settings.DebugItemCallback

@StabilityInferred(parameters = 1)
class FragmentSettingsItem(
  title: String,
  val navigator: Navigator,
  val target: Class<*>
) : BaseSettingsItem(title) {

  override fun perform(context: Context, callback: DebugItemCallback) {
    // The target must have a public no-argument constructor and must be a Fragment. Otherwise this
    // throws, either when the instance is created or at the cast.
    val newInstance = target.newInstance() as Fragment
    navigator.attachFragment(newInstance)
  }
}
