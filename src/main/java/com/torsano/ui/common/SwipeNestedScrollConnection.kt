/*
 * Gives a nested-scroll container a rubber-band response to drags. onPreScroll moves the shared
 * Animatable by a damped share of each drag delta, clamped to plus or minus threshold, and reports
 * part of the delta as consumed. onPreFling springs the offset back to zero before the fling
 * proceeds.
 */
package com.torsano.ui.common

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class SwipeNestedScrollConnection(
    private val orientation: Orientation,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val threshold: Float,
    private val scope: CoroutineScope
) : NestedScrollConnection {

    override suspend fun onPreFling(available: Velocity): Velocity {
        // The bouncy return only runs when the offset is more than 0.1 from zero in either
        // direction.
        if (abs(animatable.value) > 0.1f) {
            animatable.animateTo(
                targetValue = 0f,
                animationSpec = spring(
                    dampingRatio = 0.5f, // ligero rebote al volver
                    stiffness = 1500f
                )
            )
        }
        // No fling velocity is consumed, so the fling passes on unchanged after the spring-back
        // finishes.
        return Velocity.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only touch drags are handled; flings and other sources pass through with nothing
        // consumed.
        if (source != NestedScrollSource.Drag) return Offset.Zero

        val deltaRaw = if (orientation == Orientation.Vertical) available.y else available.x
        if (deltaRaw == 0f) return Offset.Zero

        // Parámetros ajustables
        val baseResistance = 0.4f              // cuánto del gesto se traduce visualmente al inicio
        val boundaryResistance = 0.15f         // cuando ya se está estirando
        // Once the offset is past 0.1, further drags use the smaller 0.15 factor, so the stretch
        // slows after it begins.
        val resistanceStep = if (abs(animatable.value) > 0.1f) boundaryResistance else baseResistance

        // Delta efectivo (diferencial) que realmente debe mover la animación
        val deltaEffective = deltaRaw * resistanceStep

        // Calcular nuevo valor "bruto" y luego clamp
        val newRaw = animatable.value + deltaEffective
        // Example: with threshold 60, a current value of 50 and a drag of 100, the factor is 0.15,
        // giving 15; the raw target is 65, which is clamped to 60.
        val clamped = newRaw.coerceIn(-threshold, threshold)

        // Actualizar visualmente (spring suave)
        scope.launch {
            // Each drag delta launches a new animateTo. Animatable cancels any running animation,
            // so the latest target wins.
            animatable.animateTo(
                targetValue = clamped,
                animationSpec = spring(
                    dampingRatio = 1.0f,   // sin sobre-oscilación
                    stiffness = 400f
                )
            )
        }

        // Reportar a Compose el delta consumido
        val reportedDelta = deltaRaw * resistanceStep

        // The consumed amount is capped at 30% of the raw delta, keeping the drag's sign, and it
        // does not depend on the clamp. A 100 px drag reports 30 with factor 0.4 and 15 with
        // factor 0.15.
        val reportedEffective = if (abs(reportedDelta) > abs(deltaRaw) * 0.3f) {
            if (reportedDelta > 0) abs(deltaRaw) * 0.3f else -abs(deltaRaw) * 0.3f
        } else reportedDelta

        return if (orientation == Orientation.Vertical) Offset(0f, reportedEffective)
        else Offset(reportedEffective, 0f)
    }
}
