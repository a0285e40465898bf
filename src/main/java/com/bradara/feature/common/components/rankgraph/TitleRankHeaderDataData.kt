/*
 * Parcelable header with a title resource and an optional CTA made of a label resource and a click
 * action.
 */
package com.bradara.feature.common.components.rankgraph

import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class TitleRankHeaderDataData(
    @StringRes val titleResId: Int,
    val cta: CTA?
) : BaseRankGraphHeaderData() {
    @Parcelize
    data class CTA(
        @StringRes val textResId: Int,
        val onClick: () -> Unit
    ) : Parcelable
}
