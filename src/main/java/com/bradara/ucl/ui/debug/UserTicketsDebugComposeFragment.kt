package com.bradara.ucl.ui.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun NoTicketsMessage() {
  Text(
    text = "NO TICKETS IN THIS ACCOUNT OR USER NO LOGGEDIN",
    color = Color.White,
  )
}

/**
 * The label gets a colon appended, so callers pass it without one.
 */
@Composable
fun LabeledValue(
  label: String,
  value: String,
) {
  Row(
    modifier = Modifier.padding(vertical = 6.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    // Start padding of 15dp matches SectionTitle so labels line up under titles.
    Text(
      text = "$label:",
      color = Color.Gray,
      modifier = Modifier
        .padding(
          start = 15.dp,
          end = 20.dp,
        ),
    )

    Text(
      text = value,
      color = Color.White,
    )
  }
}

/**
 * The 40dp top padding separates consecutive sections; start and end padding match LabeledValue.
 */
@Composable
fun SectionTitle(title: String) {
  Text(
    text = title,
    color = Color.White,
    fontSize = 22.sp,
    modifier = Modifier
      .padding(
        start = 15.dp,
        top = 40.dp,
        end = 20.dp,
      ),
  )
}
