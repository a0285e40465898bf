/*
 * Lambda that returns the theme settings provider; the cast needs the fragment's component to be a
 * StorytellerComponentImpl.
 */
package com.torsano.ui.pager

import com.torsano.ui.di.StorytellerComponentImpl

internal class ResolveDataSourceLambda(
  private val fragment: StoryFragment
) : () -> ThemeProvider? {
  override fun invoke(): ThemeProvider? {
    return (fragment.storytellerComponent as StorytellerComponentImpl).themeSettings.provider()
  }
}
