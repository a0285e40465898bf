/*
 * Holds the match whose form guide is shown and an optional item type, which defaults to null.
 */
package com.bradara.calmetra.predictor.core.screens.predictions

import com.bradara.calmetra.predictor.core.model.FormGuideItem
import com.bradara.calmetra.predictor.core.model.MatchWithData

internal data class FormGuideState(val match: MatchWithData,
val type: FormGuideItem.Type? = null)
