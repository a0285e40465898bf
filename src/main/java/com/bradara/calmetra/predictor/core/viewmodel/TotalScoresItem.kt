/*
 * Pairs one ScoresItem with the date of its group.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import com.bradara.calmetra.predictor.core.model.ScoresItem

data class TotalScoresItem(val date: Long, val item: ScoresItem)
