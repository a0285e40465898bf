/*
 * Marks answer streaks in a list of per-question codes. findStreakPositions cuts runs of the value
 * 1 into index ranges of exactly streakIndex cells. One convertCorrectAnswerToStreak overload
 * turns codes into enum types, with StreakAnswer for cells inside a range. The other overload
 * swaps ranged codes for the streak type code.
 */
package com.bradara.calmetra.quizcore.gamequiz.paresentation.result

import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.CorrectAnswer
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.InCorrectAnswer
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.NOTHING
import com.bradara.calmetra.quizcore.gamequiz.SelectedAnswerTypeEnum.StreakAnswer

/**
 * Tags every answer inside a streak range as StreakAnswer. The counter marks the last cell of each
 * run of streakIndex cells as not first. With streakIndex 3 and range (0,2), cells 0..2 get
 * streakLine true, true, false.
 */
fun convertCorrectAnswerToStreak(
    answers: List<Int>,
    streakPositions: List<Pair<Int, Int>>,
    streakIndex: Int = 3,
): List<SelectedAnswerTypeEnum> {
    // The counter resets only after reaching streakIndex. With ranges of exactly streakIndex
    // cells, it therefore returns to 0 at each range end. For ranges (0,2) and (3,5), cells 3 to 5
    // also get true, true, false.
    var streakCount = 0
    return answers.mapIndexed { index, option ->
        var selectedAnswerType = when (option) {
            InCorrectAnswer.type -> InCorrectAnswer
            CorrectAnswer.type -> CorrectAnswer
            else -> NOTHING
        }
        streakPositions.forEach {
            if (index == it.first || (it.first <= index && index <= it.second)) {
                streakCount++
                selectedAnswerType = StreakAnswer(streakLine = streakCount < streakIndex)

            }
        }
        if (streakCount >= streakIndex) {
            streakCount = 0
        }
        selectedAnswerType

    }
}


/**
 * With streakIndex 3, a run of seven 1s yields (0,2) and (3,5). The leftover single 1 forms no
 * range.
 */
fun findStreakPositions(answers: List<Int>, streakIndex: Int): MutableList<Pair<Int, Int>> {
    val streakResults = mutableListOf<Pair<Int, Int>>()
    var streakCount = 0
    var streakStartIndex = 0

    answers.forEachIndexed { index, option ->
        if (option == 1 && streakCount < streakIndex) {
            streakCount++
            if (streakCount == 1) {
                streakStartIndex = index
            }
        } else if (streakCount >= streakIndex) {
            streakResults.add(Pair(streakStartIndex, index - 1))
            if (option == 1) {
                streakStartIndex = index
                streakCount = 1
            } else {
                streakCount = 0
            }
        } else {
            streakCount = 0
        }
    }
    if (streakCount >= streakIndex) {
        streakResults.add(Pair(streakStartIndex, answers.size - 1))
    }
    return streakResults
}


/**
 * Kotlin resolves a MutableList argument, such as the result of findStreakPositions, to this
 * overload. A read-only List resolves to the enum overload.
 */
fun convertCorrectAnswerToStreak(
    answers: List<Int>,
    streakPositions: MutableList<Pair<Int, Int>>,
): List<Int> {
    return answers.mapIndexed { index, option ->
        var con = option
        streakPositions.forEach {
            if ((index == it.first || (it.first <= index && index <= it.second))) {
                con = StreakAnswer(false).type
            }
        }
        con
    }
}
