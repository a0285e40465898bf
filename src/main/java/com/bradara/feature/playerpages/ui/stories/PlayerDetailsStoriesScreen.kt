package com.bradara.feature.playerpages.ui.stories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCard
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.component.ui.rememberNestedScrollConnection
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Lays the story cards out two per row. A null list renders an empty grid instead of failing. Each
 * tap passes the whole model back to the caller, which opens the article or plays the video.
 */
@Composable
internal fun PlayerDetailsStoriesScreen(
    videoCardModels: List<VerticalMediaCardModel>?,
    onCardClicked: (VerticalMediaCardModel) -> Unit,
) = LazyVerticalGrid(
    columns = GridCells.Fixed(2),
    modifier = Modifier
        .fillMaxSize()
        .background(UefaTheme.colors.elevation.background)
        .nestedScroll(connection = rememberNestedScrollConnection()),
    contentPadding = PaddingValues(UefaTheme.sizes.spacing.l),
    verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
    horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.m),
    content = {
        items(
            items = videoCardModels.orEmpty(),
            itemContent = { model ->
                VerticalMediaCard(
                    model = model,
                    onCardClick = onCardClicked,
                )
            }
        )
    }
)
