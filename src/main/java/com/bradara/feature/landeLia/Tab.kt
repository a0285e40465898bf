package com.bradara.feature.landeLia

import androidx.annotation.StringRes
import com.bradara.feature.common.datamodels.general.Gender

/**
 * Represents a single gender tab in the Your Teams screen.
 *
 * Each tab binds a [Gender] value with the string resource
 * used as its visible label.
 */
public data class Tab(
    val gender: Gender,
    @StringRes val title: Int,
)
