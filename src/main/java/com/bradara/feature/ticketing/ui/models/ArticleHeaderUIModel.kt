package com.bradara.feature.ticketing.ui.models

/**
 * UI model representing the header section of an article.
 *
 * This model contains all the data needed to display an article's header, including
 * optional image, title, summary, and action buttons.
 *
 * @property imageUrl Optional URL for the header image.
 * @property title Text content to display in the header. If empty, [hasTitle] is false.
 * @property summary Text content to display as the article summary. If empty, [hasSummary] is false.
 * @property primaryButton Data for the primary action button. If null, [hasPrimaryButton] is false.
 * @property secondaryButton Data for the secondary action button. If null, [hasSecondaryButton] is false.
 */
data class ArticleHeaderUIModel(
    val imageUrl: String?,
    val title: String,
    val summary: String,
    val primaryButton: ButtonData?,
    val secondaryButton: ButtonData?,
) {
    /**
     * Computed once from the constructor values, and copy() computes them again. They are left out
     * of equals, hashCode and toString. A whitespace-only title or summary still counts as
     * present.
     */
    val hasTitle = title.isNotEmpty()
    val hasSummary = summary.isNotEmpty()
    val hasPrimaryButton = primaryButton != null
    val hasSecondaryButton = secondaryButton != null
}
