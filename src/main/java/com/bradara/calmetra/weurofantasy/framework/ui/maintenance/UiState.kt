package com.bradara.calmetra.weurofantasy.framework.ui.maintenance

/**
 * What the maintenance screen shows: image, texts, the update (primary) and try-on-web (secondary)
 * buttons, the toolbar's navigation button (NAV_HAMBURGER, NAV_BACK or null for none) and title,
 * and whether the bottom bar stays visible.
 */
data class UiState(
    val imageUrl: String,
    val titleText: String,
    val descriptionText: String,
    val primaryButtonLabel: String,
    val isPrimaryButtonVisible: Boolean,
    val secondaryButtonLabel: String = "",
    val isSecondaryBtnVisible: Boolean,
    val webLink: String? = null,
    val isToolbarVisible: Int?,
    val isShowBottomBar: Boolean = false,
    val toolBarTitle: String,
)
