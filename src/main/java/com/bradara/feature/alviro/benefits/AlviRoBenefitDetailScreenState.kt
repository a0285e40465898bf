/*
 * Holds the state of the benefit detail screen, where either the benefit or the article parameters
 * may be null.
 */
package com.bradara.feature.alviro.benefits

import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.alviro.ui.models.AlviRoDetailBenefitData

data class AlviRoBenefitDetailScreenState(
    val benefit: AlviRoDetailBenefitData?,
    val articleDetailParams: ArticleDetailParams?
)
