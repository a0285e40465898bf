package com.bradara.feature.core.loader.picasso

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

/**
 * The app's one Picasso instance.
 */
object PicassoProvider {

    fun get(context: Context): Picasso = Picasso.with(context.applicationContext)

    /**
     * Clips the image to rounded corners of [cornerRadius] pixels; without a radius, to a circle
     * (the radius is half the shorter side).
     */
    class CircleTransformation(private val cornerRadius: Int? = null) : Transformation {

        override fun transform(source: Bitmap): Bitmap {
            val radius = cornerRadius?.toFloat() ?: (minOf(source.width, source.height) / 2f)
            val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
            Canvas(output).drawRoundRect(
                RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                radius,
                radius,
                paint,
            )
            // Picasso expects the source to be recycled when a new bitmap is returned.
            source.recycle()
            return output
        }

        override fun key(): String = "circle(${cornerRadius ?: "full"})"
    }
}
