package com.bradara.calmetra.quizcore.gamequiz.business.interactor

/**
 * Why an unfinished quiz is settled; type is the code sent with the settle request.
 */
enum class SettleQuizStateTypeEnum(val type: Int) {
    EXIT_FROM_APP(1),
    KILLED_APP(2),
}
