/*
 * Renders a string as a QR code bitmap with an optional one-line caption strip beneath it. ZXing
 * encodes the data into a bit matrix, which is copied pixel by pixel into an ARGB bitmap. Null or
 * empty data, or a failed encode, draws nothing. With a caption, the image drops its bottom corner
 * rounding and a rounded surface box carries the text.
 */
package com.bradara.feature.alviro.front.component

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.feature.core.panenka.compose.UefaTheme
import kotlin.math.roundToInt

@Composable
fun AlviRoQrCode(
  data: String?,
  text: String?
) {
  // A null or empty caption counts as no caption.
  val hasText = text?.isNotEmpty() == true
  if (data.isNullOrEmpty()) return
  val configuration = LocalConfiguration.current
  val density = LocalDensity.current
  // QR code edge is half of the screen height
  val size = remember {
    // remember has no keys, so the edge stays fixed for this composition even if configuration or
    // density change. For example, an 800 dp tall screen at density 3 gives 2400 px and a 1200 px
    // edge.
    val screenHeight = with(density) { configuration.screenHeightDp.dp.toPx() }
    (screenHeight.roundToInt() / 2)
  }
  val colorsQr = UefaTheme.colors.neutral.text01
  val textDefault = UefaTheme.colors.neutral.text01
  val surface = UefaTheme.colors.elevation.elevation01
  // This block runs on every recomposition, and it yields null when encoding throws.
  val qRCodeGen = run {
    val color = colorsQr.toArgb()
    // Light modules are always white, whatever the theme.
    val background = Color.White.toArgb()
    val bitMatrix = try {
      MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, size, size)
    } catch (e: WriterException) {
      e.printStackTrace()
      return@run null
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
      return@run null
    }
    // The dimensions are read from the matrix because the writer may return one larger than the
    // requested size.
    val width = bitMatrix.width
    val height = bitMatrix.height
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
      // The pixels are row-major, so module (3, 2) in a 1200-wide matrix lands at index 2403.
      val offset = y * width
      for (x in 0 until width) {
        pixels[offset + x] = if (bitMatrix[x, y]) color else background
      }
    }
    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
      .also { it.setPixels(pixels, 0, width, 0, 0, width, height) }
  }
  // A failed encode leaves the screen empty, the same as empty data.
  qRCodeGen ?: return
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    val radius = UefaTheme.sizes.roundCorners.m
    var qrModifier: Modifier = Modifier
      .padding(
        start = UefaTheme.sizes.spacing.m,
        top = UefaTheme.sizes.spacing.l,
        end = UefaTheme.sizes.spacing.m
      )
    // With a caption, the bottom corners stay square so the image meets the caption box, which
    // supplies the rounded bottom.
    qrModifier = qrModifier.clip(
      RoundedCornerShape(
        topStart = radius,
        topEnd = radius,
        bottomEnd = if (hasText) 0.dp else radius,
        bottomStart = if (hasText) 0.dp else radius
      )
    )
    Image(
      bitmap = qRCodeGen.asImageBitmap(),
      contentDescription = null,
      modifier = qrModifier,
    )
    if (hasText) {
      // The width is the bitmap's pixel width converted to dp, and the -4 dp offset lifts the box
      // up against the image's bottom edge.
      Box(
        modifier = Modifier
          .width(with(density) { qRCodeGen.width.toDp() })
          .offset(y = (-4).dp)
          .padding(
            start = UefaTheme.sizes.spacing.m,
            end = UefaTheme.sizes.spacing.m
          )
          .clip(RoundedCornerShape(bottomEnd = radius, bottomStart = radius))
          .background(surface),
        contentAlignment = Alignment.Center
      ) {
        // orEmpty only satisfies the type, because hasText already guarantees a non-empty caption
        // here.
        AutoDownscaleText(
          modifier = Modifier.padding(UefaTheme.sizes.spacing.m),
          text = text.orEmpty(),
          style = UefaTheme.typography.xs_130_System,
          color = textDefault,
          maxLines = 1,
          textAlign = TextAlign.Center,
          minTextSize = UefaTheme.sizes.font.xs
        )
      }
    }
  }
}
