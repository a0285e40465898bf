/*
 * Stores every argument ClipTvContent needs and forwards them unchanged when invoked as a
 * composable with no parameters, so the whole set can be created once and called later.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.player.PlayerController
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService
import kotlinx.collections.immutable.PersistentList

class TvScreenContentLambda(
    private val modifier: Modifier,
    private val state: ClipTvState,
    private val player: PlayerController,
    private val analytics: ClipTvAnalyticsService,
    private val theme: UiTheme,
    private val values: HashMap<String, PersistentList<Color>>,
    private val callbacks: ClipClickHandler,
    private val listeners: ClipPrefetchHandler,
) {
    @Composable
    operator fun invoke() {
        // The values map is held by reference, not copied, so entries added to it afterwards are
        // seen on the next invocation.
        ClipTvContent(
            modifier = modifier,
            state = state,
            player = player,
            analytics = analytics,
            theme = theme,
            values = values,
            callbacks = callbacks,
            listeners = listeners
        )
    }
}
