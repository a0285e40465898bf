/*
 * Defines the placeholder tokens that URL and query templates carry, as string constants gathered
 * in one object with no logic. Tokens come in two brace styles: double-brace, as in the base URL
 * and quiz-type tokens, and single-brace, as in every QUERY_PARAM_ token. Each token must match
 * the template text exactly.
 */
package com.bradara.calmetra.quizcore.core.data.remote

object ReplaceKeys {
    const val BASE_URL = "{{baseUrl}}"
    const val QUIZ_ID = "{{quizId}}"
    /**
     * This has the same text as QUERY_PARAM_TOTAL_COUNT, so either constant matches the same
     * token.
     */
    const val COUNT = "{totalCount}"
    const val START_DATE = "{startDate}"
    const val QUIZ_TYPE_ID = "{{quizTypeId}}"
    const val QUIZ_TYPE = "{quizType}"
    /**
     * LANG_CODE wraps QUERY_PARAM_LANGUAGE_CODE in an extra pair of braces, so the single-brace
     * form also matches inside "{{languageCode}}". If the single-brace form is replaced first, the
     * value is left inside the outer braces, e.g. "{en}".
     */
    const val LANG_CODE = "{{languageCode}}"
    const val LOGIN_STATE = "{loginState}"

    const val END_DATE = "{endDate}"
    const val LEADER_BOARD_TYPE = "{leaderboradType}"

    const val QUERY_PARAM_LANGUAGE_CODE = "{languageCode}"
    const val QUERY_PARAM_PLATFORM_ID = "{platformId}"
    const val QUERY_PARAM_SPORT_ID = "{sportId}"
    const val QUERY_PARAM_QUIZ_DIFFICULTY = "{difflevelid}"
    const val QUERY_PARAM_QUIZ_QUESTION_MASTER_ID = "{qzQstMId}"
    const val QUERY_PARAM_ATTEMPT_NO = "{attemptNo}"
    const val QUERY_PARAM_GUID = "{guid}"
    const val QUERY_PARAM_GUEST_USER = "{isGuestUser}"
    const val QUERY_PARAM_BACKDOOR = "{backdoor}"
    const val QUERY_PARAM_GAME_DAY_ID = "{gameDayId}"
    const val QUERY_PARAM_GAME_ID = "{gameId}"
    const val QUERY_PARAM_OPT_TYPE = "{optType}"
    const val QUERY_PARAM_QUIZ_ID = "{quizId}"
    const val QUERY_PARAM_QZ_CAT_ID = "{qzCatId}"
    const val QUERY_PARAM_QZ_ATTEMPT_ID = "{qzAtmpId}"
    const val QUERY_PARAM_ATTEMPT_ID = "{attemptId}"
    const val QUERY_PARAM_ATTEMPT_STATUS = "{atmptStatus}"
    const val QUERY_PARAM_TOTAL_COUNT = "{totalCount}"
    const val QUERY_PARAM_OFFSET = "{offSet}"
    const val QUERY_PARAM_HINT_COUNT = "{hintCnt}"
    const val QUERY_PARAM_QST_M_ID = "{qstMId}"
    const val QUERY_PARAM_TIME_SPENT = "{timeSpent}"
    const val QUERY_PARAM_SELECT_ANSWER_OPTION = "{sltdAnsOptn}"
    const val QUERY_PARAM_COMPETITION_TYPE = "{competitionType}"
    const val QUERY_PARAM_RESUME_ATMP = "{resumeAtmp}"
    const val QUERY_PARAM_IS_MEDIA_QUIZ = "{isMediaQuiz}"
    const val QUERY_PARAM_QUIZ_SELECTED_ANSWER = "{selectedAnswer}"
    const val QUERY_PARAM_IS_EXIT = "{isExit}"
}
