/*
 * Builds the image that is shared. It decodes the competition's background drawable, scales it up
 * until it covers the screen, and shrinks the captured lineup to the screen width minus horizontal
 * padding. Both are then drawn onto a new bitmap sized to the lineup plus its padding. Screen size
 * and density come from the system display metrics, not from the resources passed in.
 */
package com.bradara.feature.lineups.components.share

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import com.bradara.feature.core.hilt.CompetitionTheme

object LineupShareService {

    fun composeShareImage(
        lineupAuxBitmap: Bitmap,
        resources: Resources,
        competitionTheme: CompetitionTheme,
    ): Bitmap {
        val resId = competitionTheme.uiResources.getShareLineupsSectionBackground()
        // Decoded as mutable, so the returned bitmap can be modified.
        val options = BitmapFactory.Options().apply { inMutable = true }
        val resourceBitmap: Bitmap =
            BitmapFactory.decodeResource(
                resources,
                resId,
                options,
            )

        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        // Scale up if needed to fill screen
        val scaledBitmap = if (resourceBitmap.width < screenWidth || resourceBitmap.height < screenHeight) {
            val scaleX = screenWidth.toFloat() / resourceBitmap.width
            val scaleY = screenHeight.toFloat() / resourceBitmap.height
            // Taking the larger factor keeps the aspect ratio while covering both dimensions. On a
            // 1080×2400 screen, a 720×1200 background gives 1.5 and 2, so it becomes 1440×2400.
            val scale = maxOf(scaleX, scaleY)
            val newWidth = (resourceBitmap.width * scale).toInt()
            val newHeight = (resourceBitmap.height * scale).toInt()
            resourceBitmap.scale(newWidth, newHeight)
        } else resourceBitmap

        // Padding is in dp converted to pixels. At density 3, that is 30 px vertical and 150 px
        // horizontal.
        val paddingVertical = (10 * Resources.getSystem().displayMetrics.density).toInt()
        val paddingHorizontal = (50 * Resources.getSystem().displayMetrics.density).toInt()
        // On a 1080-wide screen at density 3, maxWidth is 780 and ratio is about 0.722. The lineup
        // height is then 2480 × 0.722 ≈ 1791.
        val maxWidth = screenWidth - 2 * paddingHorizontal
        val ratio = maxWidth.toFloat() / screenWidth.toFloat()
        val scaledLineupHeight = (ShareLineupConfig().maxHeight * ratio).toInt()

        // Scale lineupAuxBitmap to fit between paddings
        val scaledLineupAuxBitmap =
            lineupAuxBitmap.scale(maxWidth, scaledLineupHeight, filter = false)

        // Create final bitmap
        val totalWidth = maxWidth + 2 * paddingHorizontal
        // In that example the result is 1080 wide (780 + 300) and 1851 tall (1791 + 60).
        val totalHeight = scaledLineupHeight + 2 * paddingVertical

        // The androidx createBitmap defaults to ARGB_8888.
        val combinedBitmap = createBitmap(totalWidth, totalHeight)
        val canvas = Canvas(combinedBitmap)

        // Draw background scaled bitmap
        canvas.drawBitmap(scaledBitmap, 0f, 0f, null)

        // Draw scaled lineupAuxBitmap with padding margins
        canvas.drawBitmap(
            scaledLineupAuxBitmap,
            paddingHorizontal.toFloat(),
            paddingVertical.toFloat(),
            null
        )

        return combinedBitmap
    }

}
