/*
 * Holds the data for one injuries mini card and passes its onClick on to the MiniCardUiModel base
 * class.
 */
package com.bradara.features.datacard.components.minicards

import com.bradara.feature.common.components.ComposeStringBuilder

data class InjuriesMiniCardUiModel(
    val title: ComposeStringBuilder,
    val teamLogoUrl: String?,
    val teamName: String,
    val description: ComposeStringBuilder,
    override val onClick: () -> Unit,
) : MiniCardUiModel(onClick)
