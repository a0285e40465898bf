/*
 * Describes an identifier layout as a size, an orientation and three composable content slots, and
 * predefines one instance per orientation and density. Each preset creates a Builder with a fixed
 * orientation, overwrites its mutable fields inside apply, then calls build. build copies the
 * current field values into an immutable Configuration. The presets are built once, when the
 * companion object is first used, and are then shared.
 */
package com.bradara.feature.common.components.paneka.identifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * All three providers are non-null here; build supplies an empty lambda when no tertiary one was
 * set.
 */
internal class Configuration(
    internal val size: Dp,
    internal val orientation: LayoutOrientation,
    val primaryProvider: @Composable () -> Unit,
    val secondaryProvider: @Composable () -> Unit,
    val tertiaryProvider: @Composable () -> Unit,
) {
    /**
     * Orientation is fixed per builder, and size and slots start at 40.dp and empty content. build
     * reads these fields at call time, so changes made after build do not affect a Configuration
     * it already returned.
     */
    internal class Builder(private val orientation: LayoutOrientation) {
        var size: Dp = 40.dp
        var primaryProvider: @Composable () -> Unit = {}
        var secondaryProvider: @Composable () -> Unit = {}
        /**
         * Left null unless set, which lets a preset skip the third slot; build turns null into a
         * lambda that emits nothing.
         */
        var tertiaryProvider: @Composable (() -> Unit)? = null

        fun build(): Configuration =
            Configuration(
                size,
                orientation,
                primaryProvider,
                secondaryProvider,
                tertiaryProvider ?: { Unit },
            )
    }

    companion object {
        internal val VERTICAL_CONFIGURATION =
            Builder(LayoutOrientation.VERTICAL).apply {
                // Vertical sizes step down from 88.dp here through 72, 52 and 36.dp in the dense,
                // compact and ultra-compact presets.
                this.size = 88.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
            }.build()

        val VERTICAL_CONFIGURATION_DENSE =
            Builder(orientation = LayoutOrientation.VERTICAL).apply {
                this.size = 72.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
                this.tertiaryProvider = {}
            }.build()

        val VERTICAL_CONFIGURATION_COMPACT =
            Builder(orientation = LayoutOrientation.VERTICAL).apply {
                this.size = 52.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
                this.tertiaryProvider = {}
            }.build()

        val ULTRA_COMPACT_VERTICAL_CONFIGURATION =
            Builder(orientation = LayoutOrientation.VERTICAL).apply {
                this.size = 36.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
                this.tertiaryProvider = {}
            }.build()

        internal val HORIZONTAL_LTR_CONFIGURATION =
            Builder(orientation = LayoutOrientation.HORIZONTAL_LTR).apply {
                // Horizontal presets use 40.dp by default, 24.dp when dense and 18.dp when
                // compact, with the same values for left-to-right and right-to-left.
                this.size = 40.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
            }.build()

        val HORIZONTAL_LTR_CONFIGURATION_DENSE =
            Builder(orientation = LayoutOrientation.HORIZONTAL_LTR).apply {
                this.size = 24.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
            }.build()

        val HORIZONTAL_LTR_CONFIGURATION_COMPACT =
            Builder(orientation = LayoutOrientation.HORIZONTAL_LTR).apply {
                this.size = 18.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
                this.tertiaryProvider = {}
            }.build()

        val HORIZONTAL_RTL_CONFIGURATION =
            Builder(orientation = LayoutOrientation.HORIZONTAL_RTL).apply {
                this.size = 40.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
            }.build()

        val HORIZONTAL_RTL_CONFIGURATION_DENSE =
            Builder(orientation = LayoutOrientation.HORIZONTAL_RTL).apply {
                this.size = 24.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
            }.build()

        val HORIZONTAL_RTL_CONFIGURATION_COMPACT =
            Builder(orientation = LayoutOrientation.HORIZONTAL_RTL).apply {
                this.size = 18.dp
                this.primaryProvider = {}
                this.secondaryProvider = {}
                this.tertiaryProvider = {}
            }.build()
    }
}
