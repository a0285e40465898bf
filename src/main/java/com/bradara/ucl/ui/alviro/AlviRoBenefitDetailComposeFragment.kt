package com.bradara.ucl.ui.alviro

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class AlviRoBenefitDetailComposeFragment : Hilt_AlviRoBenefitDetailComposeFragment() {

    @Arg
    lateinit var competitionId: String

    @Arg
    lateinit var benefitKey: String

    override fun isTopLevel(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills competitionId and benefitKey from the arguments. Content reads competitionId, so
        // this must run before it.
        AlviRoBenefitDetailComposeFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        // Computed once per composition and reused on recomposition.
        val theme = remember { themeProvider.getThemeForCompetitionAndPhase(competitionId) }
        provideTheme(theme) {
            AlviRoBenefitDetailScreen()
        }
    }
}
