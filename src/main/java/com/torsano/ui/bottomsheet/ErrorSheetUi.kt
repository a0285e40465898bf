/*
 * Draws the full-size error state of the bottom sheet: an icon, a bold title, a description and a
 * retry button, stacked in a horizontally centred column. Sizes, spacings and most colours come
 * from ErrorSheetUi and the two secondary text colours, so visual tweaks belong there. isDarkTheme
 * switches the background, the text colours and the button colours. sheetHeight only decides where
 * the column sits. The button's label comes from ErrorButtonLabel, which reads the same button
 * font size.
 */
package com.torsano.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.euro2016.R

object ErrorSheetUi {
    val iconSize: Dp = 140.dp
    val smallSpacing: Dp = 8.dp
    val largeSpacing: Dp = 16.dp
    /**
     * Same 16 dp as largeSpacing, so the gap above the button matches the gap below the icon.
     */
    val mediumSpacing: Dp = largeSpacing
    val buttonHeight: Dp = 48.dp
    val buttonCornerRadius: Dp = 4.dp
    val halfSheetTopPadding: Dp = 30.dp
    /**
     * Near-black shade used for the light-theme title and, swapped against white, for both button
     * colours.
     */
    val contentColor: Color = Color(0xFF1A1A1A)
    val titleFontSize: TextUnit = 22.sp
    val descriptionFontSize: TextUnit = 16.sp
    val buttonFontSize: TextUnit = 16.sp
}

/** Description text on the dark and the light sheet. */
val SecondaryTextDark: Color = Color(0xFFB3B3B3)
val SecondaryTextLight: Color = Color(0xFF666666)

@Composable
fun ErrorSheet(
    modifier: Modifier = Modifier,
    sheetHeight: SheetHeight,
    isDarkTheme: Boolean,
    onRetryClick: () -> Unit
) {
    // A HALF sheet pins the column to the top of the filled area; any other height centres it both
    // ways.
    Box(
        modifier = modifier
            .background(color = if (isDarkTheme) Color.Black else Color.White, shape = RectangleShape)
            .fillMaxSize(),
        contentAlignment = if (sheetHeight == SheetHeight.HALF) Alignment.TopCenter else Alignment.Center
    ) {
        // Only a HALF sheet gets the 30 dp top inset, which keeps the icon clear of the sheet's
        // top edge.
        Column(
            modifier = Modifier.padding(
                top = if (sheetHeight == SheetHeight.HALF) ErrorSheetUi.halfSheetTopPadding else 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_bottom_sheet_error),
                contentDescription = "ic_error",
                modifier = Modifier.size(ErrorSheetUi.iconSize)
            )
            Spacer(modifier = Modifier.height(ErrorSheetUi.largeSpacing))
            Text(
                text = stringResource(R.string.storyteller_bottom_sheet_error_title),
                color = if (isDarkTheme) Color.White else ErrorSheetUi.contentColor,
                fontSize = ErrorSheetUi.titleFontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(ErrorSheetUi.smallSpacing))
            Text(
                text = stringResource(R.string.storyteller_bottom_sheet_error_description),
                color = if (isDarkTheme) SecondaryTextDark else SecondaryTextLight,
                fontSize = ErrorSheetUi.descriptionFontSize,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(ErrorSheetUi.mediumSpacing))
            // Button colours swap with the theme: on dark it is a white button with near-black
            // text, on light a near-black button with white text.
            Button(
                onClick = onRetryClick,
                modifier = Modifier.height(ErrorSheetUi.buttonHeight),
                shape = RoundedCornerShape(ErrorSheetUi.buttonCornerRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isDarkTheme) Color.White else ErrorSheetUi.contentColor,
                    contentColor = if (!isDarkTheme) Color.White else ErrorSheetUi.contentColor
                ),
                content = ErrorButtonLabel
            )
        }
    }
}
