/*
 * Article item holding pre-styled HTML for a table with its competition id.
 */
package com.bradara.feature.eidos.ui.data

data class TableItem(
    val styledHtml: String,
    val competitionId: String,
) : ArticleItem()
