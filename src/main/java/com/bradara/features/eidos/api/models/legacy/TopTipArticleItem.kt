package com.bradara.features.eidos.api.models.legacy

/**
 * A top tip box: a title, its child blocks, an optional photo or infographic, and its [level].
 */
data class TopTipArticleItem(
    val title: String,
    val children: List<ArticleItem>,
    val mediaItem: ArticleItem?,
    val level: Level,
) : ArticleItem(Type.TOP_TIP) {
    enum class Level {
        LEVEL_1,
        LEVEL_2,
        LEVEL_3,
    }
}
