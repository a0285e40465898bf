/*
 * Fills the whole available area with the theme background and centres one line of
 * secondary-coloured text read from a string resource.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Takes no parameters, so the message and its styling are fixed by the theme and resources and
 * callers cannot change them.
 */
@Composable
fun StandingsEmptyPage() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .background(color = UefaTheme.colors.elevation.background)
    ) {
        // wrapContentSize keeps the text at its measured size so the Box's Center alignment places
        // it; TextAlign.Center matters only when the string wraps.
        Text(
            text = stringResource(R.string.core_lib_no_data_available),
            color = UefaTheme.colors.neutral.text02,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.s_150_System,
            modifier = Modifier.wrapContentSize()
        )
    }
}
