package com.bradara.calmetra.quizcore.overview.data.model

import com.bradara.calmetra.quizcore.core.ui.utils.DateUtils
import com.bradara.calmetra.quizcore.overview.business.domain.model.QuizCardModel
import com.bradara.calmetra.quizcore.overview.presentation.getGameType

/**
 * Nullable backend fields are mapped to non-null defaults: missing strings become empty, and
 * missing numbers become 0 or false. gameDisable and show_winner are true only when exactly 1, so
 * null, 0 or 2 all read as false. id falls back to "0". subTitle and both dates stay nullable.
 */
fun QuizCardModelE.toDomain(): QuizCardModel =
    QuizCardModel(
        description = description.orEmpty(),
        gameDisable = gameDisable == 1,
        id = id ?: "0",
        subTitle = subTitle,
        title = title.orEmpty(),
        quizType = quizType.orEmpty(),
        quiztypeid = quiztypeid.orEmpty(),
        bgImage = bgImage.orEmpty(),
        cta = cta.orEmpty(),
        points = points ?: 0,
        rank = rank ?: 0,
        cardState = card_state ?: 0,
        show_winner = show_winner == 1,
        winnerName = winnerName.orEmpty(),
        quizStartDate = quiz_start_date?.let { DateUtils.backendUTCDateFormat.parse(it) },
        quizEndDate = quiz_end_date?.let { DateUtils.backendUTCDateFormat.parse(it) },
        gameType = gametype.orEmpty().getGameType(),
        gaTitle = gaTitle.orEmpty(),
        isMediaQuiz = isMediaQuiz ?: false,
        isDifficultyApplied = isDifficultyApplied ?: false,
        difficultyLevels = difficultyLevels.orEmpty(),
        defaultDifficulty = defaultDifficulty ?: 0,
        difficultyTimer = difficultyTimer ?: 0,
        gaPageTitle = gaPageTitle.orEmpty(),
        gaPageName = gaPageName.orEmpty(),
        gaPageSubType = gaPageSubType.orEmpty(),
        order = order ?: 0,
    )
