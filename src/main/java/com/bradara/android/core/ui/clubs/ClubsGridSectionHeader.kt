/*
 * ClubsGridItem header whose title is a string resource id, not literal text.
 */
package com.bradara.android.core.ui.clubs

import androidx.annotation.StringRes

data class ClubsGridSectionHeader(
    @StringRes val title: Int
) : ClubsGridItem()
