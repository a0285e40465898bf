package com.bradara.calmetra.quizcore.core.ui.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window

/**
 * Shares text and an optional image via an Intent chooser.
 *
 */
fun shareContent(
    context: Context,
    title: String,
    subject: String,
    content: String,
    link: String,
    imageUri: Uri? = null,
) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TITLE, title)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, "$link\n\n$content")
    }
    try {
        imageUri?.let {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, it)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    context.startActivity(Intent.createChooser(intent, "Share link via"))
}

/**
 * Captures the content of the specified `View` and passes it as a `Bitmap` to the callback.
 * Uses PixelCopy on devices with Android API 26 (Oreo) and higher,
 * otherwise falls back to the traditional draw method on older versions.
 *
 * @param view The `View` whose content is to be captured.
 * @param window The `Window` containing the `View`, used only for devices with API 26+.
 * @param bitmapCallback A callback function that is called with the captured `Bitmap`.
 */
fun captureView(view: View, window: Window, bitmapCallback: (Bitmap) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The bitmap matches the view size. A zero width or height makes createBitmap throw, so
        // call this only after layout.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        // PixelCopy reads window pixels, so the rect must be in window coordinates, not view-local
        // ones.
        view.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        val rect = Rect(
            x,
            y,
            x + view.width,
            y + view.height
        )
        PixelCopy.request(
            window,
            rect,
            bitmap,
            { copyResult ->
                if (copyResult == android.view.PixelCopy.SUCCESS) {
                    // Runs on the main thread, and only on success. On any other result the
                    // callback is never called.
                    bitmapCallback(bitmap)
                }
            },
            Handler(Looper.getMainLooper())
        )
    } else {
        // Draws the view itself into RGB_565, which has no alpha channel, so translucent areas
        // lose transparency.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Detaches the bitmap from the canvas before handing it on.
        canvas.setBitmap(null)
        bitmapCallback(bitmap)
    }
}
