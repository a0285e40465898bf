/*
 * Sealed base of the article list entries, so a when over them can be exhaustive.
 */
package com.bradara.feature.eidos.ui.data

sealed class ArticleItem
