/*
 * Shows a delete icon that removes the user's prediction for the current match. It is drawn only
 * in debuggable builds or outside the "prod" environment, and only once the match has a saved
 * prediction. The match comes from the view model's state and the API from LocalRepositories. A
 * tap passes both the API and the prediction id to viewModel.deleteMatch.
 */
package com.bradara.hospitality.predictor.core.ui

import android.content.pm.ApplicationInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.calmetra.core.library.CalmeTraConstants
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.LocalRepositories
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

@Composable
fun renderDeleteButton(viewModel: MainViewModel, interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() }) {
    val context = LocalContext.current

    // Masking the flags with FLAG_DEBUGGABLE isolates that single bit, so any nonzero result means
    // the app is debuggable.
    val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    // Any environment value other than exactly "prod" counts as non-production.
    val isProd = CalmeTraConstants.config["environment"] == "prod"

    // Only available in debuggable builds or outside the production environment
    if (!isDebuggable && isProd) {
        return
    }

    // The delegate reads the view model's state, so this composable recomposes when the match
    // changes.
    val match by viewModel.match
    val predictionId = match?.userPrediction?.id

    // Both a null match and a match without a user prediction end here with nothing drawn.
    if (predictionId == null) {
        return
    }

    val repositories = LocalRepositories.current
    val api = repositories.api

    // On click the view model deletes the prediction and takes the match the server returns.
    Box(
        modifier = Modifier
            .padding(4.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = {
                    viewModel.deleteMatch(api, predictionId)
                }
            )
    ) {
        // The null contentDescription gives the icon no accessibility label.
        Icon(
            painter = painterResource(
                id = R.drawable.hspcore_ic_delete,
            ),
            contentDescription = null,
            tint = Theme.colors.support.support04A
        )
    }
}
