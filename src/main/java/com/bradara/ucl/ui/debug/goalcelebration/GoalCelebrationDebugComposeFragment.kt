package com.bradara.ucl.ui.debug.goalcelebration

import com.bradara.ucl.ui.base.ComposeScreenFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.bradara.feature.core.panenka.compose.ThemeWrapper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeScreenFragment::class)
class GoalCelebrationDebugComposeFragment : Hilt_GoalCelebrationDebugComposeFragment() {
  private val viewModel by viewModels<GoalCelebrationDebugComposeViewModel>()

  @Composable
  override fun Content() {
    // The theme comes from themeProvider() when composed, so the screen follows the current theme.
    ThemeWrapper(themeProvider().currentTheme()) {
      GoalCelebrationContent(viewModel)
    }
  }
}
