package com.torsano.ui.util.followablelayout

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier

/**
 * Moves the content sideways with the followable sheet's swipe ([OffsetFromStateLambda]), read at
 * layout time so a swipe does not recompose.
 */
fun Modifier.swipeOffset(state: FollowableState): Modifier = offset(OffsetFromStateLambda(state))
