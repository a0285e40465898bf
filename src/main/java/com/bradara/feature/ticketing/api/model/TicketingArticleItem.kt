/*
 * Sealed base for the pieces of a ticketing article, so that a when over its subtypes can be
 * exhaustive.
 */
package com.bradara.feature.ticketing.api.model

sealed class TicketingArticleItem
