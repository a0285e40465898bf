package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the landing menu: the page it opens and the editorial tag of its content.
 */
@Serializable
data class MenuSection(val identifier: String?, @SerialName("editorial_tag") val editorialTag: String?)
