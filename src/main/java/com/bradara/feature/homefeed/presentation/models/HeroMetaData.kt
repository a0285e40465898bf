package com.bradara.feature.homefeed.presentation.models

/**
 * What a hero item opens when it is clicked, kept by hero id beside the header's hero items.
 * The label is the hero's sponsor name, tracked as its tournament badge.
 */
data class HeroMetaData(
    val actionType: ActionType,
    val id: String?,
    val label: String?,
    val link: String?,
    val description: String?,
) {
    enum class ActionType { ARTICLE, VIDEO, MATCH, PROMO, WEBPAGE }
}
