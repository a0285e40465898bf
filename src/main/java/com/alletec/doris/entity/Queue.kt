/*
 * One playlist page with a mutable headIndex, where both page flags default to true.
 */
package com.alletec.doris.entity

data class Queue(
  val items: List<QueueItem> = listOf(),
  var headIndex: Int = 0,
  val hasNextPage: Boolean = true,
  val hasPrevPage: Boolean = true
) {
  companion object {
    val DEFAULT: Queue = Queue()
  }
}
