/*
 * Holds an infographic block of an article. It has a required image url, optional credits and
 * caption, and an optional width and height in Dp. equals checks the five fields in order and
 * stops at the first mismatch. hashCode folds the same five fields so that equal items hash alike.
 */
package com.bradara.features.eidos.api.models.legacy

import androidx.compose.ui.unit.Dp

class InfographicArticleItem(
    val imageUrl: String,
    val credits: String?,
    val caption: String?,
    val width: Dp?,
    val height: Dp?
) : ArticleItem(Type.INFOGRAPHIC) {

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        // Each null field adds 0. With credits, caption, width and height all null, the result is
        // 31^4 times the url hash, with Int overflow wrapping.
        result = 31 * result + (credits?.hashCode() ?: 0)
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InfographicArticleItem(imageUrl=$imageUrl, credits=$credits, caption=$caption, width=$width, height=$height)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfographicArticleItem) return false
        if (imageUrl != other.imageUrl) return false
        if (credits != other.credits) return false
        if (caption != other.caption) return false
        // Two null sizes are equal. A null and a set size are not.
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }
}
