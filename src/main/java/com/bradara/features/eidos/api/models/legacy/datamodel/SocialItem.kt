/*
 * Refers to a social content item by id and url, with a nullable type.
 */
package com.bradara.features.eidos.api.models.legacy.datamodel

import com.bradara.features.eidos.api.models.SocialContentItemType

data class SocialItem(val type: SocialContentItemType?, val id: String, val url: String)
