/*
 * Shows the moments tab of a team detail screen. When the tab data allows moments, it builds a
 * clips data model for the team's collection and shows it in a full-size, padded grid; otherwise
 * it shows an error status. The data model and the list delegate are both remembered, so
 * recomposition reuses them.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.moments

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.storyteller.StoryTellerCellType
import com.bradara.feature.storyteller.StorytellerThemeType
import com.bradara.feature.storyteller.UefaStorytellerListViewDelegate
import com.bradara.feature.storyteller.buildStorytellerTheme
import com.bradara.feature.teamdetail.presentation.subscreens.moments.model.MomentsTabData

@Composable
internal fun MomentsScreen(
    modifier: Modifier = Modifier,
    theme: Theme,
    momentsTabData: MomentsTabData,
) {
    // This remember has no keys, so the model is built once from the first teamId and theme and
    // keeps them while this composable stays in composition. It is built before the displayMoments
    // check, so it exists in the error case too.
    val storytellerClipsDataModel = remember {
        StorytellerClipsDataModel(
            collection = momentsTabData.teamId,
            theme = theme.buildStorytellerTheme(
                StoryTellerCellType.MOMENTS_LIST_SQUARE,
                StorytellerThemeType.LIST
            )
        )
    }

    if (!momentsTabData.displayMoments) {
        ErrorStatusComponent()
    } else {
        // The caller's modifier is applied only to the grid, never to the error component.
        val gridModifier = modifier
            .fillMaxSize()
            .padding(horizontal = UefaTheme.sizes.spacing.m)
            .padding(vertical = UefaTheme.sizes.spacing.xs)

        // This is remembered inside the else branch, so it is dropped and made again each time
        // displayMoments turns off and back on.
        val listViewDelegate = remember { UefaStorytellerListViewDelegate() }
        StorytellerClipsGrid(
            modifier = gridModifier,
            dataModel = storytellerClipsDataModel,
            enabled = true,
            delegate = listViewDelegate,
        )
    }
}
