/*
 * Fragment host for the GDPR onboarding screen: Hilt injects it through the generated base class,
 * it reports itself as not top-level, and its Content composes OnboardingGdprScreen.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class OnboardingGdprScreenFragment : Hilt_OnboardingGdprScreenFragment() {

    override fun isTopLevel(): Boolean {
        return false
    }

    @Composable
    override fun Content() {
        OnboardingGdprScreen()
    }
}
