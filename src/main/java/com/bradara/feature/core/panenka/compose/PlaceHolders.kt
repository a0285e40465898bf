/*
 * Holds drawable resource IDs for logos and an avatar; each defaults to 0, which Android treats as
 * no resource.
 */
package com.bradara.feature.core.panenka.compose

import androidx.annotation.DrawableRes

data class PlaceHolders(
    @DrawableRes val clubLogo: Int = 0,
    @DrawableRes val statsComparisonClubLogo: Int = 0,
    @DrawableRes val avatar: Int = 0
)
