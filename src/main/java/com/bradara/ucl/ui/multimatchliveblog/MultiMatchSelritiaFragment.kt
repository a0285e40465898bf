/*
 * Hosts a Compose screen inside a fragment. In onCreate the builder copies the arguments bundle
 * into screenArgs, while Hilt supplies the theme and resource providers. onCreateView then returns
 * a ComposeView that wraps the screen in the current theme and passes it two resource ids taken
 * from the UI resources. Because the Compose content reads screenArgs, the argument injection in
 * onCreate must run before the view is built.
 */
package com.bradara.ucl.ui.multimatchliveblog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelritiaScreen
import com.bradara.feature.eidos.selritia.multimatch.MultiMatchSelriTiaArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.android.core.ui.base.BaseFragment

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class MultiMatchSelritiaFragment : Hilt_MultiMatchSelritiaFragment() {

    /**
     * Filled only by the builder call in onCreate, not by Hilt; reading it earlier throws because
     * it is lateinit.
     */
    @Arg
    lateinit var screenArgs: MultiMatchSelriTiaArgs

    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var uefaUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>
    /**
     * Reports to the base fragment that this screen is not a top-level screen.
     */
    override fun isTopLevel(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copies the bundle values into the @Arg fields; without this call the composition below
        // would fail on the uninitialized screenArgs.
        MultiMatchSelritiaFragmentBuilder.injectArguments(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            provideTheme(themeProvider.theme) {
                // The resources are fetched inside the composition, under the provided theme, each
                // time this block composes.
                val resources = uefaUiResourcesProvider.getUiResources()
                MultiMatchSelritiaScreen(
                    screenArgs = screenArgs,
                    backgroundRes = resources.getMmlSectionBackground(),
                    imageRes = resources.getMatchdayTitle(),
                )
            }
        }
    }
}
