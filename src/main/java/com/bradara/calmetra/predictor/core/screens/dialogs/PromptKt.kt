/*
 * Renders a prompt body from an untyped payload: a centered column shows the PromptData title and
 * text, a fixed 16dp gap, then a solid button whose click runs the payload's action.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.predictor.core.ui.ButtonSolid
import com.bradara.calmetra.predictor.core.util.RenderResource

@Composable
fun Prompt(data: Any?) {
    // Dialog payload arrives untyped; only PromptData is rendered.
    val promptData = data as? PromptData
    Column(
        modifier = Modifier
            .padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 16.dp),
        horizontalAlignment = CenterHorizontally
    ) {
        // A payload that is not PromptData makes promptData null, so title and text are passed as
        // null.
        RenderResource(promptData?.title) { Text(stringResource(it)) }
        RenderResource(promptData?.text) { Text(stringResource(it)) }
        Spacer(Modifier.height(16.dp))
        // The button requires a PromptData; !! throws NullPointerException when the payload was
        // null or another type.
        val prompt = promptData!!
        ButtonSolid(
            textRes = prompt.button,
            onClick = { prompt.action() }
        )
    }
}
