/*
 * Sorts question phases by their order field, ascending; phases with equal order compare as equal.
 */
package com.bradara.calmetra.bracket.core.screens

import com.bradara.calmetra.bracket.core.model.QuestionWithData

internal class PhaseOrderComparator : Comparator<QuestionWithData.Phase> {
    override fun compare(a: QuestionWithData.Phase, b: QuestionWithData.Phase) = compareValues(a.order, b.order)
}
