/*
 * Parcelable numbers for one graph entry, each nullable, with a required first subtitle line.
 */
package com.bradara.feature.common.components.rankgraph

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GraphItemData(
    val currentValue: Number?,
    val previousValue: Number?,
    val nextValue: Number?,
    val subtitleLineOne: String,
    val subtitleLineTwo: String?
) : Parcelable
