/*
 * Article item for a tip block nesting other article items, with optional colours, header image
 * resource and title photo.
 */
package com.bradara.feature.eidos.ui.data

import androidx.compose.ui.graphics.Color
import java.util.ArrayList

data class TopTipItem(
    val title: String,
    val titlePhoto: ArticleItem?,
    val content: ArrayList<ArticleItem>,
    val textColor: Color?,
    val backgroundColor: Color?,
    val headerImageResId: Int?,
    val competitionId: String,
) : ArticleItem()
