/*
 * Composable lambda object that captures every argument of StorytellerHome and renders it when
 * invoked, letting the home screen be passed around as a @Composable () -> Unit.
 */
package com.torsano.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme

internal class StorytellerHomeComposable(
    private val title: String,
    private val modifier: Modifier,
    private val theme: UiTheme,
    private val stateCache: HashMap<String, Any>,
    private val style: StorytellerListViewStyle,
    private val homeState: StorytellerHomeState
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // stateCache goes down by reference, so StorytellerHome works on the caller's own map
        // rather than a copy.
        StorytellerHome(
            title = title,
            modifier = modifier,
            theme = theme,
            stateCache = stateCache,
            style = style,
            homeState = homeState
        )
    }
}
