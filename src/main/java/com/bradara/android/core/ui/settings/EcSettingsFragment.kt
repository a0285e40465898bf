/*
 * Hosts the event companion settings Compose screen inside a fragment. onCreate reads the fragment
 * arguments through the generated builder before any view exists. onCreateView then returns a
 * ComposeView that renders the screen, forcing left-to-right layout when the fragment reports
 * isRtl. The screen's back action goes home through the inherited navigator.
 */
package com.bradara.android.core.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsScreen
import dagger.hilt.android.AndroidEntryPoint

@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
internal class EcSettingsFragment : Hilt_EcSettingsFragment() {

    override fun isTopLevel(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate so the arguments bundle is already attached.
        EcSettingsFragmentBuilder.injectArguments(this)
    }

    /**
     * The event companion settings screen; its back action goes home.
     */
    @Composable
    private fun ApplySettingsTheme() {
        EventCompanionSettingsScreen(onBackPressed = { navigator.goHome() })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Under right-to-left the screen is still laid out left to right; otherwise the
                // inherited direction is kept.
                if (isRtl) {
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        ApplySettingsTheme()
                    }
                } else {
                    ApplySettingsTheme()
                }
            }
        }
    }
}
