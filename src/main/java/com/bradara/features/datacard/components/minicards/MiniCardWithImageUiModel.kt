/*
 * Holds what MiniCardWithImageComponent draws: a title builder and a drawable resource id.
 */
package com.bradara.features.datacard.components.minicards

import androidx.annotation.DrawableRes

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * onClick is overridden here and also passed to the MiniCardUiModel constructor.
 */
data class MiniCardWithImageUiModel(
    val type: MiniCardWithImageType,
    val title: ComposeStringBuilder,
    @DrawableRes val imageId: Int,
    override val onClick: () -> Unit,
) : MiniCardUiModel(onClick)
