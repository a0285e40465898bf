/*
 * Head-to-head post in a selritia; id is required, sponsorCode may be null, and both pass to the
 * base post.
 */
package com.bradara.feature.eidos.ui.selritia

import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponentData

data class SelritiaHeadToHeaderUiModel(
    override val id: String,
    override val sponsorCode: String?,
    val headToHeadData: HeadToHeadComponentData
) : SelritiaPostUiModel(
    id = id,
    sponsorCode = sponsorCode
)
