package com.bradara.feature.uefatv.models

import com.bradara.feature.common.components.paneka.hero.HeroItem

/**
 * The heroes in the order shown, and each hero's action metadata under the hero's id (the view
 * model fills a LinkedHashMap, so the metadata iterates in the order it was added).
 */
data class UefaTvHeaderUiModel(
    val heroes: List<HeroItem>,
    val heroActionsMetaData: Map<String, List<HeroActionMetaData>>
)
