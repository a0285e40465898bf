package com.bradara.calmetra.quizcore.overview.data.model

import com.google.gson.annotations.SerializedName
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel
import com.bradara.calmetra.quizcore.core.ui.utils.DateUtils
import com.bradara.calmetra.quizcore.overview.business.domain.model.QuizCardModel
import com.bradara.calmetra.quizcore.overview.presentation.getGameType

/**
 * Every property is nullable, so a key that is absent from the response arrives as null rather
 * than failing deserialization; the Kotlin names differ from several JSON keys, so the annotation
 * value is what must match the backend.
 */
data class QuizCardModelE(
    @SerializedName("description") val description: String?,
    @SerializedName("isdisable") val gameDisable: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("subtitle") val subTitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("quiztype") val quizType: String?,
    @SerializedName("quiztypeid") val quiztypeid: String?,
    @SerializedName("bg_image") val bgImage: String?,
    @SerializedName("cta") val cta: String?,
    @SerializedName("points") val points: Int?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("card_state") val card_state: Int?,
    @SerializedName("winner_name") val winnerName: String?,
    @SerializedName("show_winner") val show_winner: Int?,
    @SerializedName("quiz_start_date") val quiz_start_date: String?,
    @SerializedName("quiz_end_date") val quiz_end_date: String?,
    @SerializedName("gametype") val gametype: String?,
    @SerializedName("ga_title") val gaTitle: String?,
    @SerializedName("isMediaQuiz") val isMediaQuiz: Boolean?,
    @SerializedName("is_difficulty_applied")val isDifficultyApplied: Boolean?,
    @SerializedName("difficulty_levels")val difficultyLevels: List<DifficultyLevel>?,
    @SerializedName("default_difficulty_id")val defaultDifficulty: Int?,
    @SerializedName("difficulty_timer")val difficultyTimer: Int?,
    @SerializedName("GA_PageTitle") val gaPageTitle: String?,
    @SerializedName("GA_PageName")val gaPageName: String?,
    @SerializedName("GA_PageSubType")val gaPageSubType: String?,
    @SerializedName("order")val order:Int?,
)

/**
 * Only an exact 1 makes gameDisable and show_winner true; 0, 2 or null all give false. A missing
 * id becomes "0", while subTitle stays nullable. A null date stays null, and a present date string
 * goes to DateUtils.backendUTCDateFormat. A null gametype is passed to getGameType as an empty
 * string.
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
        gameType = getGameType(gametype.orEmpty()),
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
