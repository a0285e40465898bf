package com.bradara.calmetra.bracket.core.ui

/**
 * The looks of a Status icon: correct or wrong, solid (filled) or outlined, tinted with the support
 * colour of the result (status), and the Alt and Simple variants for other backgrounds.
 */
enum class StatusType(private val correct: Boolean, private val solid: Boolean = false, private val status: Boolean = false) {
    Correct(true),
    Wrong(false),
    CorrectSolid(true, solid = true),
    WrongSolid(false, solid = true),
    CorrectSolidAlt(true, solid = true),
    WrongSolidAlt(false, solid = true),
    CorrectSimple(true),
    WrongSimple(false),
    CorrectSimpleAlt(true),
    WrongSimpleAlt(false),
    CorrectSolidTinted(true, solid = true, status = true),
    WrongSolidTinted(false, solid = true, status = true),
    WrongTinted(false, status = true),
    ;

    fun isCorrect() = correct

    fun isSolid() = solid

    fun isStatus() = status
}
