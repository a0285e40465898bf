/*
 * Wraps article detail parameters as one entry in the hospitality item list. Equality and hash
 * both depend only on articleParams, so two items with equal parameters count as the same entry.
 */
package com.bradara.feature.hospitality.compose.models

import com.bradara.feature.core.navigation.ArticleDetailParams

class HospitalityArticleItem(
    val articleParams: ArticleDetailParams
): HospitalityItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HospitalityArticleItem) return false

        if (articleParams != other.articleParams) return false

        return true
    }

    override fun hashCode(): Int {
        return articleParams.hashCode()
    }

    override fun toString(): String {
        return "HospitalityArticleItem(articleParams=$articleParams)"
    }

}
