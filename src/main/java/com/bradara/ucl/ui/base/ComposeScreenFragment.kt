package com.bradara.ucl.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
abstract class ComposeScreenFragment : Hilt_ComposeScreenFragment(), DismissDialogIfNeeded {

    @Inject
    lateinit var uiResources: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    lateinit var themeProvider: ThemeProvider

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    // navigator and isTopLevel are BaseFragment's (Hilt_ComposeScreenFragment extends it): they
    // stand here while this class is based on Fragment, and go when its base is BaseFragment.
    @Inject
    lateinit var navigator: Navigator

    open fun isTopLevel(): Boolean = true

    @Composable
    abstract fun Content()

    /**
     * Final, so subclasses supply UI only through Content(); the view is always a fresh
     * ComposeView.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached, which does not happen during
        // onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {
                Content()
            }
        }
    }

}
