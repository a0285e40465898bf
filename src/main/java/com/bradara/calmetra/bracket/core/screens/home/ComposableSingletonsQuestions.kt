/*
 * Shows a drawable as a decorative image that fills its parent and is cropped to cover it; the
 * null content description keeps it silent to accessibility services.
 */
package com.bradara.calmetra.bracket.core.screens.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
internal fun QuestionImage(@DrawableRes resId: Int) = Image(
    painter = painterResource(resId),
    contentDescription = null,
    modifier = Modifier.fillMaxSize(),
    contentScale = ContentScale.Crop
)
