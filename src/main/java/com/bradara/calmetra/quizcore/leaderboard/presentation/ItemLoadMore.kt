/*
 * Draws a full-width outlined button that asks for more leaderboard rows, plus a preview of it.
 * The label is fetched by getTranslation on a key, with an English text as its second argument,
 * and the count is then written into its {count} slot. A tap only calls loadMore, so the caller
 * owns all paging state.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.quizcore.core.ui.testing.TestableCompose
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun ItemLoadMore(count: Int, loadMore: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        TextButton(
            onClick = loadMore,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(width = 1.dp, color = Theme.colors.base.interaction)
        ) {
            // The replace runs after the lookup, so any translated text must keep the literal
            // {count} token, or the number is not shown. With the text Load {count} more rows,
            // count 10 gives Load 10 more rows.
            val localized =
                "leaderboard_load_more".getTranslation("Load {count} more rows").replace(
                    "{count}",
                    count.toString()
                )
            Text(
                text = localized,
                color = Theme.colors.base.interaction,
                style = Theme.typography.SM
            )
        }
    }
}

@Preview
@Composable
fun ItemLoadMorePreview() {
    TestableCompose {
        ItemLoadMore(
            count = 10,
            loadMore = {}
        )
    }
}
