/*
 * A Hilt-injected fragment with generated arguments that shows HiglightsScreen as its Compose
 * content; the three injected fields are not read by the code in this class.
 */
package com.bradara.ucl.ui.highlights

import com.bradara.ucl.ui.base.ComposeScreenFragment
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.eidos.video.VideosOpener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_HighlightsLoginFragment as a subclass of ComposeScreenFragment, and it
 * injects the fields below when the fragment is attached.
 */
@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class HighlightsLoginFragment : Hilt_HighlightsLoginFragment() {

    @Inject
    lateinit var loginManagerProvider: LoginManagerProvider

    @Inject
    lateinit var videosOpener: VideosOpener

    @Inject
    lateinit var competitionGetterHelper: CompetitionGetterHelper

    @Composable
    override fun Content() {
        HiglightsScreen()
    }

}
