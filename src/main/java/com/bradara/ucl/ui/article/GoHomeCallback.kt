/*
 * Wraps Navigator.goHome as a no-argument function value for use as a callback.
 */
package com.bradara.ucl.ui.article

import com.bradara.feature.core.navigation.Navigator

internal class GoHomeCallback(private val navigator: Navigator) : () -> Unit {
  override fun invoke() {
    navigator.goHome()
  }
}
