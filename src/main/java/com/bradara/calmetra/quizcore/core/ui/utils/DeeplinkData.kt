/*
 * Serializable so it can be stored in Bundles; linkArray keeps every split segment.
 */
package com.bradara.calmetra.quizcore.core.ui.utils

import java.io.Serializable

data class DeeplinkData(
    val route: String,
    val app: String,
    val linkArray: List<String>,
    val link: String,
    val param1: String,
    val param2: String
) : Serializable
