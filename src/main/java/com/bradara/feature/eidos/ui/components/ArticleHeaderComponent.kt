package com.bradara.feature.eidos.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.articles.ArticleTitle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.HeaderItem

/**
 * The function renders a [Column] with up to three texts.
 * The first one is the title content of the article, the second one is the published date
 * and the third one is the summary, shown only when it is not empty.
 *
 * @param item The item that stores information about the headerSummary component
 * @param hideTitle Flag that indicates whether the title in the header should be hidden
 * @param hideDate Flag that indicates whether the date in the header should be hidden
 */
@Composable
fun ArticleHeader(
    item: HeaderItem,
    hideTitle: Boolean,
    hideDate: Boolean
) {
    with(UefaTheme) {
        // Only top and side padding here; each shown child adds its own medium bottom padding, so
        // hiding any of them removes its gap as well.
        Column(modifier = Modifier.padding(start = sizes.spacing.l, end = sizes.spacing.l, top = sizes.spacing.l)) {
            if (!hideTitle) {
                ArticleTitle(modifier = Modifier.padding(bottom = sizes.spacing.m), text = item.content)
            }
            if (!hideDate) {
                Text(
                    text = item.date,
                    modifier = Modifier.padding(bottom = sizes.spacing.m),
                    color = colors.neutral.text03
                )
            }
            // An empty summary adds neither a row nor its bottom padding, so the header ends after
            // the date or title.
            if (item.summary.isNotEmpty()) {
                Text(
                    text = item.summary,
                    modifier = Modifier.padding(bottom = sizes.spacing.m),
                    color = colors.neutral.text01,
                    style = typography.s_150_System
                )
            }
        }
    }
}
