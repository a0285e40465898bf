package com.bradara.calmetra.bracket.core.screens

import com.bradara.calmetra.bracket.core.model.QuestionWithData

@PublishedApi
internal class QuestionItemContentType constructor(private val items: List<QuestionWithData>) : Function1<Int, Any> {
    // Every item in the list is a question, so they all share one content type.
    override fun invoke(index: Int): Any {
        // Reading the item makes an out-of-range index throw, even though the returned type never
        // varies.
        items[index]
        return "question"
    }
}
