package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R

@Composable
fun PrevIcon() {
  // The auto-mirrored icon flips in right-to-left layouts, so "previous" keeps pointing toward the
  // start edge.
  Icon(
    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
    contentDescription = "Prev",
    tint = Color.g
  )
}

@Composable
fun NextIcon() {
  Icon(
    imageVector = Icons.Default.KeyboardArrowRight,
    contentDescription = "Next",
    tint = Color.g,
  )
}

@Composable
fun CloseIcon() {
  // The drawable is sized explicitly to a 24dp square, so its rendered size does not depend on the
  // drawable's own dimensions.
  Icon(
    painter = painterResource(id = R.drawable.uclfantasy_ic_new_filter_trans_in_out_player_close),
    contentDescription = "Close",
    modifier = Modifier.height(24.dp).width(24.dp),
    tint = Color.o
  )
}
