/*
 * Parcelable description of an info prompt: title, description, up to two buttons with optional
 * actions, an optional logo, a theme code and extra data. The create factory builds one from
 * nullable inputs and returns null unless title, description and first button text are all
 * non-empty. It maps a content CTA to an InfoPromptFragmentCta for the first button only. It
 * leaves the second action, onDismiss, extraData and competitionId at their defaults.
 */
package com.bradara.feature.common.datamodels.infoprompt

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.bradara.feature.common.datamodels.general.ActionablePromptContentCta
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoPromptDataModel(
    val title: String,
    val centerTitle: Boolean = false,
    val description: String,
    val firstButton: String,
    val firstButtonAction: InfoPromptFragmentCta? = null,
    val secondButtonText: String? = null,
    val secondButtonAction: InfoPromptFragmentCta? = null,
    val onDismiss: () -> Unit = { },
    @DrawableRes val logoId: Int? = null,
    val allowedThemeCode: String? = null,
    var extraData: Map<String, String>? = null,
    var competitionId: String? = null

) : Parcelable {
    companion object {
        const val EXTRA_KEY_PREVIOUS_SCREEN = "previous_screen"

        /**
         * Empty strings count as missing, so an empty first button text yields null rather than a
         * prompt.
         */
        fun create(
            title: String?,
            description: String?,
            firstButton: String?,
            cta: ActionablePromptContentCta? = null,
            secondButtonText: String? = null,
            @DrawableRes logoId: Int?,
            allowedThemeCode: String
        ): InfoPromptDataModel? =
            if (!title.isNullOrEmpty() && !description.isNullOrEmpty() && !firstButton.isNullOrEmpty()) {
                InfoPromptDataModel(
                    title = title,
                    description = description,
                    firstButton = firstButton,
                    firstButtonAction = cta?.let {
                        InfoPromptFragmentCta(
                            cta.type,
                            cta.ctaData
                        )
                    },
                    secondButtonText = secondButtonText,
                    logoId = logoId,
                    allowedThemeCode = allowedThemeCode
                )
            } else null
    }
}
