/*
 * Shared list of three gradient color stops, in list order.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common.compose

import androidx.compose.ui.graphics.Color

val GRADIENT_LID_TOP: List<Color> =
    listOf(Color(0xFF0232FF), Color(0xFF00EEFF), Color(0xFFFF6D4F))
