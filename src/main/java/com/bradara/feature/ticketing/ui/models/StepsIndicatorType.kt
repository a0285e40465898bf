package com.bradara.feature.ticketing.ui.models

/**
 * Represents the type of indicators used for steps in the UI.
 * Each type defines the visual representation for active and default states of the indicators.
 */
sealed class StepsIndicatorType {

    /**
     * Default indicator with no icon or number.
     */
    object DefaultIndicatorNoIcon : StepsIndicatorType()

    /**
     * Active indicator with no icon or number.
     */
    object ActiveIndicatorNoIcon : StepsIndicatorType()

    /**
     * Default indicator displaying an icon.
     */
    object DefaultIndicatorIcon : StepsIndicatorType()

    /**
     * Active indicator displaying an icon.
     */
    object ActiveIndicatorIcon : StepsIndicatorType()

    /**
     * Default indicator displaying a number.
     * @param indicatorText The number to display for the indicator.
     */
    data class DefaultIndicatorNumber(val indicatorText: String) : StepsIndicatorType()

    /**
     * Active indicator displaying a number
     * @param indicatorText The number to display for the indicator.
     */
    data class ActiveIndicatorNumber(val indicatorText: String) : StepsIndicatorType()
}
