/*
 * Plain data holder for a club header: name, subtitle and untyped logo data.
 */
package com.bradara.android.core.component.ui.compose.club

data class ClubHeaderModel(
    val internationalName: String,
    val subtitle: String,
    val clubLogoData: Any,
)
