/*
 * A TopScorerItem entry that carries one article detail model.
 */
package com.bradara.feature.topscorer

import com.bradara.features.eidos.api.models.ArticleDetailModel

data class TopScorerTrophyItem(val articleModel: ArticleDetailModel) : TopScorerItem()
