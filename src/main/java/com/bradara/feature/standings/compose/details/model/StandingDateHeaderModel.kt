/*
 * Wraps a single Date as the model for a standings date header.
 */
package com.bradara.feature.standings.compose.details.model

import java.util.Date

data class StandingDateHeaderModel(
    val date: Date
)
