package com.bradara.feature.hospitality.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.compose.models.HospitalityMoreOrLessItem
import com.bradara.hospitality.moreorless.MoreOrLessCard

@Composable
internal fun HospitalityMoreOrLessComponent(model: HospitalityMoreOrLessItem) {
    // Background is applied before padding, so the padded margin is filled too.
    Box(
        modifier = Modifier
            .background(color = Color.Transparent, shape = RectangleShape)
            .wrapContentSize()
            .padding(
                start = UefaTheme.sizes.spacing.l,
                end = UefaTheme.sizes.spacing.l,
                bottom = UefaTheme.sizes.spacing.m,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The factory only runs when the view is created. The update block pushes a later
        // model into an existing view.
        AndroidView(
            factory = { context ->
                // The game's card opens the More or Less game for the item's match.
                MoreOrLessCard(context).apply { setMatchRefId(model.matchId) }
            },
            update = { view -> view.setMatchRefId(model.matchId) },
            modifier = Modifier
                .wrapContentSize()
        )
    }
}
