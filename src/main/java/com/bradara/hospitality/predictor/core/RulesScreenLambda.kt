/*
 * Draws the predictor card and provides a failure callback. The card reads the API, predictions
 * and params from composition locals. It requests the match again whenever the user or predictions
 * change, and picks its body from the view model's loading and match state. Tapping the card opens
 * the predictions sheet. RulesScreenLambda takes a success flag and an optional message, and on
 * failure reports the message and closes.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.theme.currentParams
import com.bradara.hospitality.predictor.core.theme.currentDrawables
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel

@Composable
internal fun HospitalityPredictorCardContent(viewModel: MainViewModel, config: ThemeConfig) {
    val context = LocalContext.current
    val api = LocalRepositories.current.api
    val predictions = LocalPredictions.current
    val params = currentParams()
    val isLoading =
        viewModel.isLoading.value
    val match =
        viewModel.match.value
    // Because the auth user is observed as state, each user change recomposes the card and,
    // through the effect key below, restarts the request.
    val user = CalmeTraAuthManager.getUser().observeAsState().value
    // Reload whenever the signed-in user changes
    LaunchedEffect(user, predictions) {
        launchRequestMatch(viewModel, api, predictions)
    }
    Box(
        modifier = Modifier
            .height(params.cardSize)
            .fillMaxWidth()
            .clip(Theme.shapes.s)
            .background(Theme.colors.base.secondary01, RectangleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = remember(context, config, params) { PredictionsOpenAction(context, config, params) },
            ),
        contentAlignment = Alignment.Center,
    ) {
        currentDrawables()
        Image(
            painter = painterResource(2131231754),
            contentDescription = null,
            modifier = Modifier.matchParentSize().align(Alignment.Center),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .matchParentSize()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spinner shows only while loading with no match yet. When isLoading is true but a
            // match from before is present, the else branch runs and the old content stays
            // visible.
            if (isLoading && match == null) {
                LoadingSpinner()
            } else {
                // A match with a saved user prediction shows the title. A null match or a missing
                // prediction shows the text card.
                if (match?.userPrediction != null) {
                    CardTitle()
                } else {
                    CardWithText()
                }
            }
        }
    }
}

class RulesScreenLambda(private val close: () -> Unit, private val context: Context) :
    (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        // Success does nothing. On failure, a present message appears as a short toast, and close
        // runs either way, so a null message still closes.
        if (!success) {
            if (message != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            close()
        }
    }
}
