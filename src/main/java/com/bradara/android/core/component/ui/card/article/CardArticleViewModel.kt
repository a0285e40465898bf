/*
 * Declares what an article card shows (subtitle, summary, styled title, optional competition
 * label, id and a sized image URL) plus an action that opens the article.
 */
package com.bradara.android.core.component.ui.card.article

import android.text.SpannableString
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.features.eidos.api.models.EidosImage

interface CardArticleViewModel {
    val subtitle: String?
    val summary: String?
    val styledTitle: SpannableString
    val competitionLabel: CompetitionLabelUiModel?

    fun id(): String

    fun getImageUrl(size: EidosImage.Size): String?

    fun openArticle(): Unit?
}
