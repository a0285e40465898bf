/*
 * Holds the whole screen state: the login flag, profile image, hero header, list items, top-level
 * paging and whether the language pane is shown.
 */
package com.bradara.feature.uefatv.models

import com.bradara.feature.uefatv.components.model.UefaTvListItem

data class UefaTvUiModel(
    val isUserLoggedIn: Boolean,
    val profileImageUrl: String,
    val headerUiModel: UefaTvHeaderUiModel,
    val listItems: List<UefaTvListItem>,
    val lastSeen: String?,
    val moreDataAvailable: Boolean,
    val showLanguagePane: Boolean,
)
