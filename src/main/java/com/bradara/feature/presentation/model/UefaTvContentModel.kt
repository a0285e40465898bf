/*
 * Content id and UEFA TV content type, made Parcelable by Parcelize for Bundles.
 */
package com.bradara.feature.presentation.model

import android.os.Parcelable
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class UefaTvContentModel(
    val id: String,
    val type: UefaTvContentType
): Parcelable
