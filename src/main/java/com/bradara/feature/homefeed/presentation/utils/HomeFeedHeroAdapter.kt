/*
 * Maps a hero action type to its label, and null or any other type gives "Article".
 */
package com.bradara.feature.homefeed.presentation.utils

import com.bradara.feature.homefeed.presentation.models.HeroMetaData.ActionType

fun ActionType?.toActionLabel(): String = when (this) {
    ActionType.VIDEO -> "Video"
    ActionType.MATCH -> "Match"
    ActionType.PROMO -> "Promo"
    else -> "Article"
}
