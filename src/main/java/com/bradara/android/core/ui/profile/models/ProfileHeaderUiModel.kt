/*
 * Holds the name and optional image URL for a profile header, both mutable.
 */
package com.bradara.android.core.ui.profile.models

data class ProfileHeaderUiModel(
    var name: String,
    var imageUrl: String?
)
