/*
 * Declares the queue contract for the player: attach and load set a queue up from a source and its
 * content data, hasNext, getNext and advance step through it, and release ends it. History and
 * stop have defaults that implementations may override. EMPTY is an inactive queue with nothing to
 * play.
 */
package com.alletec.doris.service

import com.alletec.doris.DorisPlayerOutput
import com.alletec.doris.entity.Queue
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.data.ContentData

public interface QueueService {

  public fun attach(playerOutput: DorisPlayerOutput?)
  public fun load(resolvableSource: ResolvableSource, currentContentData: ContentData)
  public fun hasNext(): Boolean
  public fun advance()
  public fun release()

  public fun isActive(): Boolean
  public fun isRepeating(): Boolean
  public fun isAutoPlay(): Boolean

  public fun getQueue(): Queue
  public fun getCurrent(): ResolvableSource?
  public fun getNext(): ResolvableSource?

  /** A queue that keeps no history has no previous item. */
  public fun hasPrevious(): Boolean = false

  /**
   * Returns null to match hasPrevious returning false, so the two should be overridden together.
   */
  public fun getPrevious(): ResolvableSource? = null

  /** Called when the player stops; a queue that holds nothing for playback does nothing. */
  public fun stop() {
  }

  public companion object {
    /**
     * Inactive and never repeating or auto-playing, with no current or next source and
     * Queue.DEFAULT as its queue; every call that would change state does nothing.
     */
    public val EMPTY: QueueService = object : QueueService {
      override fun attach(playerOutput: DorisPlayerOutput?) {
        // Empty
      }

      override fun load(resolvableSource: ResolvableSource, currentContentData: ContentData) {
        // Empty
      }

      override fun hasNext(): Boolean {
        return false
      }

      override fun advance() {
        // Empty
      }

      override fun release() {
        // Empty
      }

      override fun isActive(): Boolean {
        return false
      }

      override fun isRepeating(): Boolean {
        return false
      }

      override fun isAutoPlay(): Boolean {
        return false
      }

      override fun getQueue(): Queue {
        return Queue.DEFAULT
      }

      override fun getCurrent(): ResolvableSource? {
        return null
      }

      override fun getNext(): ResolvableSource? {
        return null
      }
    }
  }
}
