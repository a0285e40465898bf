/*
 * Base for fragments whose whole view is a Compose tree. onCreateView is final and always returns
 * a ComposeView, so subclasses supply only Content. The three injected fields are read inside
 * setContent to build the theme and the Dependencies that wrap Content.
 */
package com.bradara.ucl.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.ProvideDependencies
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.panenka.compose.provideTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
abstract class ComposeScreenFragment : Hilt_ComposeScreenFragment(), DismissDialogIfNeeded {

    /**
     * Read at composition time, so they must be injected before onCreateView runs; the Hilt base
     * class injects them when the fragment attaches.
     */
    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * Runs inside provideTheme and ProvideDependencies, so it can read both the theme and the
     * Dependencies built from the injected fields. It is recomposed as the ComposeView needs.
     */
    @Composable
    abstract fun Content()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached when the view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                // The screen in the app's theme, with the injected dependencies provided to it.
                provideTheme(themeProvider.theme) {
                    ProvideDependencies(Dependencies(themeProvider, uiResources, competitionThemeFactory)) {
                        // The fragment's Content: inside apply a bare Content() is ComposeView's own.
                        this@ComposeScreenFragment.Content()
                    }
                }
            }
        }
    }

}
