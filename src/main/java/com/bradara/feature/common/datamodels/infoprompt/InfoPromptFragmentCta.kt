/*
 * Parcelable button action for an info prompt: a CTA type plus optional string data, null by
 * default.
 */
package com.bradara.feature.common.datamodels.infoprompt

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.ActionablePromptContentCtaType
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoPromptFragmentCta(
    val type: ActionablePromptContentCtaType,
    val ctaData: String? = null
) : Parcelable
