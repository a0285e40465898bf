/*
 * Composable lambda that draws the search icon drawable with a localized content description, so
 * accessibility services can announce it. It fits any slot that expects a @Composable () -> Unit.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R

internal val SearchIconComposable: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.storyteller_ic_search),
        contentDescription = stringResource(R.string.storyteller_accessibility_searchBtn)
    )
}
