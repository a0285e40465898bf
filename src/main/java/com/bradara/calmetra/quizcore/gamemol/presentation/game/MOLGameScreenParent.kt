package com.bradara.calmetra.quizcore.gamemol.presentation.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.localParams

/**
 * The icon comes from localParams, so the host supplies it. The null description keeps this
 * decorative image out of accessibility reading.
 */
@Composable
internal fun streakIconContent() {
    Image(
        painter = painterResource(id = localParams.current.drawables.molStreakIcon),
        contentDescription = null,
        modifier = Modifier
            .width(14.dp)
            .height(17.dp)
    )
}

@Composable
internal fun backIconContent() {
    // Unlike the streak icon, this drawable is fixed in the library.
    Image(
        painter = painterResource(id = R.drawable.gh_quiz_ic_cross),
        contentDescription = "back",
        modifier = Modifier
            .size(13.dp),
    )
}

private val emptyContent: @Composable () -> Unit = {}
