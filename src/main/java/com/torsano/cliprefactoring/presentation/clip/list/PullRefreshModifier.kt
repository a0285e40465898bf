/*
 * Function object that adds pull-to-refresh gesture handling, driven by the given state, to any
 * modifier; the opt-in is needed because pullRefresh is an experimental Material API.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.ui.Modifier

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
private class PullRefreshModifier(private val pullRefreshState: PullRefreshState) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.pullRefresh(pullRefreshState)
}
