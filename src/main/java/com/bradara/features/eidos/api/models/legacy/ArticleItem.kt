package com.bradara.features.eidos.api.models.legacy

/**
 * One block of an article's body as the article screens show it, told apart by [type].
 */
abstract class ArticleItem(val type: Type) {
    enum class Type {
        PARAGRAPH,
        PHOTO,
        INFOGRAPHIC,
        VIDEO,
        GALLERY,
        TABLE,
        ACCORDION,
        BUTTON,
        POLL,
        PLAYER_COMPARISON,
        TOP_TIP,
    }
}
