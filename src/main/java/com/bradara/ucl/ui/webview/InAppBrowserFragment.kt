/*
 * Shows a Compose in-app browser screen inside a Hilt-injected fragment that reports itself as not
 * top-level. During creation, it first runs the base setup and then reads the fragment's arguments
 * into the instance.
 */
package com.bradara.ucl.ui.webview

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.feature.browser.InAppBrowserScreen
import dagger.hilt.android.AndroidEntryPoint
import com.bradara.ucl.ui.base.ComposeScreenFragment

/**
 * Hosts the in-app browser screen.
 */
@FragmentWithArgs
@AndroidEntryPoint(ComposeScreenFragment::class)
open class InAppBrowserFragment : Hilt_InAppBrowserFragment() {

    override fun isTopLevel(): Boolean = false

    @Composable
    final override fun Content() {
        InAppBrowserScreen(null)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the injected arguments are set on each new instance
        // before the screen content is built.
        InAppBrowserFragmentBuilder.injectArguments(this)
    }
}
