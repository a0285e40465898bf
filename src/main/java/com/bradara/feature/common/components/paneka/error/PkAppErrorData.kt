package com.bradara.feature.common.components.paneka.error

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * Data class that contains all the required data to display the error in [PkAppError] composable
 * @property iconResId  used to display the corresponding illustration icon
 * @property title  error message
 * @property subtitle additional message for some cases where more info to help the user is required
 * @property action will create a primary action CTA where the [PkAppErrorData.Action.onClick] lambda function will be executed when pressing the button
 * */
@Immutable
data class PkAppErrorData(
    val title: ComposeStringBuilder,
    @DrawableRes val iconResId: Int? = null,
    val subtitle: ComposeStringBuilder? = null,
    val action: Action? = null
) {
    /**
     * @property text action button text
     * @property iconResId action button icon
     * @property onClick  will be the lambda function to execute when pressing the button.
     */
    data class Action(
        val text: ComposeStringBuilder,
        @DrawableRes val iconResId: Int? = R.drawable.actions_add,
        val onClick: () -> Unit,
    )
}
