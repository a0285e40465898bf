/*
 * Links a hero action to a content id and type, and records whether access is granted.
 */
package com.bradara.feature.uefatv.models

import com.bradara.feature.uefatv.components.model.UefaTvContentType

data class HeroActionMetaData(
    val contentId: String,
    val contentType: UefaTvContentType,
    val accessGranted: Boolean,
)
