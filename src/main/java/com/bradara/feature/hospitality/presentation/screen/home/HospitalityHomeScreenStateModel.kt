/*
 * Bundles what the home screen shows: an optional access code, listed composables and optional
 * article parameters.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.runtime.Composable
import com.bradara.feature.core.navigation.ArticleDetailParams

data class HospitalityHomeScreenStateModel(
    val accessCode: String?,
    val items: ArrayList<@Composable () -> Unit>,
    val articleParams: ArticleDetailParams?,
)
