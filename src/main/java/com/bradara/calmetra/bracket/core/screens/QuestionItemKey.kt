/*
 * Turns a key function of index and question into an index-only lookup over the given list; the
 * index must be in range.
 */
package com.bradara.calmetra.bracket.core.screens

import com.bradara.calmetra.bracket.core.model.QuestionWithData

@PublishedApi
internal class QuestionItemKey constructor(private val key: (Int, QuestionWithData) -> Any, private val items: List<QuestionWithData>) : Function1<Int, Any> {
    override fun invoke(index: Int) = key(index, items[index])
}
