/*
 * Sorts questions by ascending question id; equal ids compare as equal, so stable sorts keep their
 * order.
 */
package com.bradara.calmetra.bracket.core.screens

import com.bradara.calmetra.bracket.core.model.QuestionWithData

internal class QuestionIdComparator : Comparator<QuestionWithData> {
    override fun compare(a: QuestionWithData, b: QuestionWithData) = compareValues(a.question.id, b.question.id)
}
