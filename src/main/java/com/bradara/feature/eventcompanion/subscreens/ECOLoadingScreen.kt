/*
 * Shows a full-screen loading state: a spinner centered on both axes, a 16 dp gap, then the given
 * caption in the secondary text color.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun LoadingScreen(text: String) = Column(
  modifier = Modifier.fillMaxSize(),
  verticalArrangement = Arrangement.Center,
  horizontalAlignment = Alignment.CenterHorizontally
) {
  // Theme colors are read once and shared by the spinner and the caption.
  val colors = UefaTheme.colors

  CircularProgressIndicator(
    color = colors.neutral.text01
  )

  Spacer(modifier = Modifier.height(16.dp))

  Text(
    text = text,
    style = UefaTheme.typography.s_150_System,
    color = colors.neutral.text02,
  )
}
