/*
 * Options for ArticleComponent: by default there is no competition, nothing is hidden, and video
 * clicks do nothing.
 */
package com.bradara.calmetra.ui.shared.editorial

data class ArticleComponentParams(
    val competitionId: Int? = null,
    val hideBanner: Boolean = false,
    val hideSRP: Boolean = false,
    val openVideo: (ArticleVideoScreenParams) -> Unit = {}
)
