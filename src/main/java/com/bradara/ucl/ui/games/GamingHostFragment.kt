/*
 * Hosts a CalmeTraComponent in game mode for the gameId argument, padded so its content clears the
 * navigation bars. gameId is required, while checkAvailability defaults to true and extras
 * defaults to null. All three are injected from the fragment arguments in onCreate, so Content
 * must not run before that, or reading the lateinit gameId throws.
 */
package com.bradara.ucl.ui.games

import com.bradara.ucl.ui.base.ComposeScreenFragment
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.calmetra.core.library.CalmeTraComponent
import com.bradara.calmetra.core.library.CalmeTraComponentConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
class GamingHostFragment : Hilt_GamingHostFragment() {

    @Arg
    lateinit var gameId: String

    @Arg(required = false)
    @JvmField
    var checkAvailability: Boolean = true

    @Arg(required = false)
    @JvmField
    var extras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GamingHostFragmentBuilder.injectArguments(this)
    }

    @Composable
    override fun Content() {
        Box(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)) {
            // checkAvailability goes through the component config, and extras goes straight to the
            // component, so an absent extras argument reaches it as null.
            CalmeTraComponent(
                mode = "Game",
                gameId = gameId,
                extras = extras,
                config = CalmeTraComponentConfig(
                    checkAvailability = checkAvailability,
                )
            )
        }
    }
}
