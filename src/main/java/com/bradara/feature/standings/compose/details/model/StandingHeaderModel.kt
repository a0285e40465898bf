/*
 * Wraps a single title string as the model for a standings header.
 */
package com.bradara.feature.standings.compose.details.model

data class StandingHeaderModel(
    val title: String
)
