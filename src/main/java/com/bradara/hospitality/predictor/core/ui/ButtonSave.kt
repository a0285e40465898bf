/*
 * Chooses the prediction footer control. It shows a disabled "saving" border button while loading,
 * a solid action button once a prediction can be acted on, and otherwise a link to the rules.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.runtime.Composable
import com.bradara.euro2016.R

@Composable
fun renderSaveButton(
    isPredicted: Boolean,
    isLoggedIn: Boolean,
    hasPrediction: Boolean,
    hasTimeLeft: Boolean,
    isLoading: Boolean,
    shouldNavigate: Boolean,
    onClickRules: () -> Unit,
    onClick: () -> Unit,
) {
    if (!isLoading){
        if (isPredicted && (isLoggedIn || !hasTimeLeft || hasPrediction)) {
            // shouldNavigate becomes the solid button's enabled flag. When logged in, the label is
            // the log-in string. Otherwise it is "update" while time remains and "save" after.
            renderSolidButton(
                if (isLoggedIn) R.string.hspcore_prediction_log_in else {
                    if (hasTimeLeft) R.string.hspcore_prediction_update else R.string.hspcore_prediction_save
                },
                onClick,
                shouldNavigate,
            )
        } else {
            MoreLink(onClickRules)
        }
    } else {
        buttonBorder(R.string.hspcore_prediction_saving, disabled = true) {}
    }
}
