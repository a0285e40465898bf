/*
 * Wraps a GraphItemData with the graph's maxValue and rankType, and forwards its subtitle lines to
 * BaseItemContract.
 */
package com.bradara.feature.common.components.rankgraph

data class ItemContract(
    val item: GraphItemData,
    val maxValue: Float,
    private val offset: Float = 1f,
    val rankType: RankType
) : BaseItemContract(
    subtitleLineOne = item.subtitleLineOne,
    subtitleLineTwo = item.subtitleLineTwo,
) {
    /**
     * Fixed at construction; item and its fields are vals, so these flags cannot drift.
     */
    val hasNextValue: Boolean = item.nextValue != null
    val hasPreviousValue: Boolean = item.previousValue != null
    /**
     * Recomputed on each read: a Double 2.5 gives "2.500" using the default locale, while a Float
     * 2.5f or an Int gives plain toString, and null gives "null".
     */
    val formatCurrentValue: String
        get() = when (item.currentValue) {
            is Double -> {
                val currentValue = item.currentValue as Double
                "%.3f".format(currentValue)
            }
            else -> item.currentValue.toString()
        }
}
