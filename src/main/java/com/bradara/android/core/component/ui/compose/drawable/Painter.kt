/*
 * Gives composables a painter for a drawable resource id, loaded through Coil's
 * rememberAsyncImagePainter and remembered across recompositions.
 */
package com.bradara.android.core.component.ui.compose.drawable

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

@Composable
fun loadPainter(@DrawableRes resId: Int):  AsyncImagePainter =
    rememberAsyncImagePainter(resId)
