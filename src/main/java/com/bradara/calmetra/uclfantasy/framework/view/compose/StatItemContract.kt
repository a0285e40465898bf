package com.bradara.calmetra.uclfantasy.framework.view.compose

import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo

data class StatItemContract(
   val item: StatItem,
   val maxValue: Float,
   val offset: Float = 1f
) {

   /**
    * calculated values from maxValue and value
    */
   val previousValue = offset - ((item.previousValue ?: 1f) / (maxValue + offset))
   /**
    * With maxValue 9 and default offset 1, value 5 gives 1 - 5/10 = 0.5; value 9 gives 0.1.
    */
   val currentValue = offset - (item.currentValue / (maxValue + offset))
   /**
    * A missing next value counts as 1, so check hasNext first.
    */
   val nextValue = offset - ((item.nextValue ?: 1f) / (maxValue + offset))
   val text: String = item.currentValue.scaleTo()

   /**
    * whether the item has a previous or next value
    */
   val hasNext = item.nextValue != null
   val hasPrevious = item.previousValue != null
}
