package com.bradara.feature.uefatv.models

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * LinkedHashMap keeps insertion order, so the metadata iterates in the order it was added.
 */
data class UefaTvHeaderUiModel(
    val heroes: ArrayList<Any?>,
    val heroActionsMetaData: LinkedHashMap<Any?, Any?>
)
