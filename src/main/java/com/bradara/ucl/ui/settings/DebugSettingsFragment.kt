/*
 * A top-level fragment whose Compose content is DebugSettingsScreen; isTopLevel always returns
 * true.
 */
package com.bradara.ucl.ui.settings

import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.ucl.ui.base.ComposeScreenFragment

@FragmentWithArgs
class DebugSettingsFragment : ComposeScreenFragment() {

    override fun isTopLevel(): Boolean = true

    @Composable
    override fun Content() {
        DebugSettingsScreen()
    }
}
