package com.bradara.feature.lineups.components

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * The drawable resId drawn into a bitmap at its intrinsic size, for the lineup canvases that draw
 * icons and the pitch as bitmaps. An id that names no drawable throws Resources.NotFoundException.
 */
fun bitmapFromDrawable(@DrawableRes resId: Int, context: Context): Bitmap =
    requireNotNull(ContextCompat.getDrawable(context, resId)).toBitmap()
