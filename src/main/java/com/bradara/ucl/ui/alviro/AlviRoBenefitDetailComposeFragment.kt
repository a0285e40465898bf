/*
 * Shows one benefit's detail screen, themed for a competition. onCreate binds the two @Arg fields
 * from the fragment's arguments, and Content then reads both. Because the fields are lateinit,
 * reading them before binding throws. Inside the benefit screen, an article can be shown through
 * the supplied article composable.
 */
package com.bradara.ucl.ui.alviro

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.alviro.benefits.AlviRoBenefitDetailScreen
import com.bradara.feature.eidos.article.ArticleDetailScreen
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
        // Must run before the first composition, since Content reads competitionId and benefitKey.
        AlviRoBenefitDetailComposeFragmentBuilder.bindArguments(this)
    }

    @Composable
    override fun Content() {
        // Computed once and then remembered for as long as Content stays in composition.
        val theme = remember { themeProvider.getThemeForCompetitionAndPhase(competitionId, null, null) }
        provideTheme(theme) {
            // Back, from the benefit and from the article inside it, goes through the navigator.
            AlviRoBenefitDetailScreen(
                benefitId = benefitKey,
                competitionId = competitionId,
                articleScreen = { params -> ArticleDetailScreen(params = params, onBackPressed = navigator::goBack) },
                onBackPressed = navigator::goBack,
            )
        }
    }
}
