/*
 * Holds a category, id and name, any of which may be null.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card.config

data class CardConstant(
    val category: String?,
    val id: String?,
    val name: String?
)
