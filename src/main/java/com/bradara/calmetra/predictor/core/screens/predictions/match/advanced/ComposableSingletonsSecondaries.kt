/*
 * Defines three top-level composable icon contents for a BoxScope slot, each drawing one drawable
 * as an Icon with a null content description and a fixed size. Because they are top-level values,
 * every caller shares the same lambda instance.
 */
package com.bradara.calmetra.predictor.core.screens.predictions.match.advanced

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.predictor.core.util.mirrored

// Icon contents passed to PageIndicator.
internal val boosterIconLambda: @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.gh_predictor_card_booster),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
}

/**
 * Uses the same arrow drawable and 20.dp size as arrowIconLambda; the only difference is the
 * mirrored() modifier applied after size.
 */
internal val mirroredArrowIconLambda: @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.gh_predictor_ic_arrow),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp)
            .mirrored(),
    )
}

/**
 * Unmirrored counterpart of mirroredArrowIconLambda, drawn at 20.dp, larger than the 16.dp booster
 * icon.
 */
internal val arrowIconLambda: @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.gh_predictor_ic_arrow),
        contentDescription = null,
        modifier = Modifier
            .size(20.dp),
    )
}
