package com.bradara.ucl.ui.debug.goalcelebration

import com.bradara.ucl.ui.base.ComposeScreenFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.bradara.feature.core.panenka.compose.provideTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeScreenFragment::class)
class GoalCelebrationDebugComposeFragment : Hilt_GoalCelebrationDebugComposeFragment() {
  internal val viewModel by viewModels<GoalCelebrationDebugComposeViewModel>()

  @Composable
  override fun Content() {
    // The theme is read from themeProvider when composed, so the screen follows the current theme.
    provideTheme(themeProvider.theme) {
      GoalCelebrationContent(this)
    }
  }
}
