/*
 * Header content for a ticketing article, where either button may be absent.
 */
package com.bradara.feature.ticketing.api.model

data class ArticleHeaderModel(
    val imageUrl: String?,
    val title: String,
    val summary: String,
    val primaryButton: ButtonData? = null,
    val secondaryButton: ButtonData? = null,
)
