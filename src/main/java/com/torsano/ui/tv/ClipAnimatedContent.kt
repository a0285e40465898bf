/*
 * Draws the body for one clip inside an animated content switch. It shows a header with the feed
 * title, then a row with the like section and, for in-app actions only, a call-to-action button.
 * The feed title, theme, focus holder, analytics service and action callback are fixed at
 * construction. The clip changes with each animation target. A click on the button hands the
 * animated clip to onAction through ClipActionInvoker.
 */
package com.torsano.ui.tv

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService
import com.torsano.ui.tv.utils.ClipTvLikeSection
import com.torsano.ui.tv.utils.ThemedTextSurface

internal class ClipAnimatedContent(
    private val feedTitle: String,
    private val theme: UiTheme,
    private val focusHolder: ClipTvFocusHolder,
    private val analyticsService: ClipTvAnalyticsService,
    private val onAction: (ClipModel) -> Unit
) {

    /**
     * Every clip-specific value is read from animatedClip rather than from stored state, so during
     * a transition the outgoing and incoming copies each draw their own clip.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, animatedClip: ClipModel) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ClipTvHeader(
                feedTitle = feedTitle,
                clip = animatedClip,
                theme = theme,
            )
            // Read once so that the type check and the label below use the same action.
            val cta = animatedClip.primaryAction
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                ClipTvLikeSection(
                    clip = animatedClip,
                    focusHolder = focusHolder,
                    analytics = analyticsService,
                    theme = theme,
                )
                // A null primaryAction makes the comparison false, and so does any type other than
                // IN_APP; either way no button is drawn. Inside the branch cta is smart-cast to
                // non-null.
                if (cta?.type == ActionType.IN_APP) {
                    // A null action text becomes an empty label. A new ClipActionInvoker is
                    // created on each recomposition and calls onAction with this clip when
                    // clicked.
                    ThemedTextSurface(
                        Modifier,
                        text = cta.text ?: "",
                        theme = theme,
                        onClick = ClipActionInvoker(onAction, animatedClip),
                    )
                }
            }
        }
    }
}
