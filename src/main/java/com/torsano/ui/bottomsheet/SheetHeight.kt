package com.torsano.ui.bottomsheet

/**
 * How tall an action's bottom sheet opens, as a share of the screen height in percent.
 */
enum class SheetHeight(val height: Int) {
    FULL(100),
    HALF(50),
    COMPACT(25);

    companion object {
        /** The sheet height for a server or cache value; null or unknown values give null. */
        fun fromValue(value: Int?): SheetHeight? = entries.firstOrNull { it.height == value }
    }
}
