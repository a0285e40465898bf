/*
 * Shows a localized message after all poll games are done. The message is a single text, centred
 * horizontally 32 dp below the top of a box that fills the space it is given. Text colour and
 * style come from UefaTheme.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Message shown when all poll games are finished.
 */
@Composable
fun PollFinishedMessage() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val text = stringResource(R.string.pollgames_you_finished_message)
        val typography = UefaTheme.typography.s_150_System
        // align(Alignment.TopCenter) overrides the Box's TopStart content alignment for this child
        // only.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 32.dp),
            color = UefaTheme.colors.neutral.text01,
            style = typography
        )
    }
}
