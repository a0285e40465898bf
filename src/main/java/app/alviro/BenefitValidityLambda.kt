/*
 * Builds the validity label shown on a benefit row by turning a Benefit.Validity's start and end
 * dates into translated text and a theme colour, wrapped in a ValidityUiModel. The instance is a
 * no-argument function, and the index fixed at construction picks its output: 0 gives a start-date
 * label, 1 gives an expiry label, and any other value gives a graded "valid until" or "expires"
 * label. Each call formats dates with LanguageHelper.locale, compares them with the current clock
 * through DateTimeHelper, and fills the "%s" placeholder of a string that languageService returns
 * for languageCode. Because the result depends on when it is invoked, repeated calls can return
 * different text.
 */
package app.alviro

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.alviro.AlviRoLanguageService
import com.bradara.feature.alviro.AlviRoStrings
import com.bradara.feature.alviro.api.models.Benefit
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel
import java.text.SimpleDateFormat
import java.util.Calendar

class BenefitValidityLambda(
    val validity: Benefit.Validity,
    val theme: Theme,
    val languageService: AlviRoLanguageService,
    val languageCode: String,
    val index: Int
) : () -> Any? {
    /**
     * Every branch returns a ValidityUiModel whose from and to are the raw startDate and endDate,
     * whatever text is chosen; the Any? return type comes only from the function signature.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val fromDate = validity.startDate
                // A null startDate skips all formatting, and the elvis at the end of this block
                // turns it into empty text.
                val validityText = fromDate?.let {
                    // Both patterns use the same locale, so with an English locale a start of 5
                    // March 14:30 gives "5 Mar 14:30" here and "14:30" on the next line.
                    val formattedDate = SimpleDateFormat("d MMM HH:mm", LanguageHelper.locale).format(it)
                    val formattedTime = SimpleDateFormat("HH:mm", LanguageHelper.locale).format(it)
                    val startDateCal = Calendar.getInstance().apply { time = it }
                    val currentDateCal = Calendar.getInstance()
                    // The sign of this difference depends on the argument order inside
                    // millisBetween; the branches below act only on values of zero or more, and
                    // 86_400_000 is 24 times the 3600000 used further down.
                    val startCalendarDiff = DateTimeHelper.millisBetween(startDateCal, currentDateCal)
                    // Branches are tried in order, so a difference above 86_400_000 wins even when
                    // the date would also pass isTomorrow; a date that matches no branch gets
                    // empty text rather than a fallback label.
                    when {
                        startCalendarDiff >= 0
                            && startCalendarDiff.compareTo(86_400_000) > 0 -> {
                            // Kotlin's replace swaps every "%s" in the translated string, not just
                            // the first one, and matches case exactly.
                            languageService.translate(
                                languageCode = languageCode,
                                formatPlaceholder = AlviRoStrings.ALVIRO_AVAILABLE
                            )
                                .replace(oldValue = "%s", newValue = formattedDate, ignoreCase = false)
                        }

                        // Here the placeholder gets the translated word for tomorrow and then only
                        // the time, e.g. the TOMORROW text followed by " 14:30"; the today branch
                        // below does the same with TODAY.
                        DateTimeHelper.isTomorrow(it) -> {
                            languageService.translate(
                                languageCode = languageCode,
                                formatPlaceholder = AlviRoStrings.ALVIRO_AVAILABLE
                            )
                                .replace(
                                    oldValue = "%s",
                                    newValue = languageService.translate(
                                        languageCode,
                                        AlviRoStrings.TOMORROW
                                    ) + " " + formattedTime,
                                    ignoreCase = false
                                )
                        }

                        DateTimeHelper.isToday(it) -> {
                            languageService.translate(
                                languageCode = languageCode,
                                formatPlaceholder = AlviRoStrings.ALVIRO_AVAILABLE
                            )
                                .replace(
                                    oldValue = "%s",
                                    newValue = languageService.translate(
                                        languageCode,
                                        AlviRoStrings.TODAY
                                    ) + " " + formattedTime,
                                    ignoreCase = false
                                )
                        }

                        else -> {
                            ""
                        }
                    }
                } ?: ""
                // Indices 0 and 1 always use the muted neutral colour, even when their text is
                // empty.
                val validityColor = theme.colors.neutral.muted
                return BenefitRowUiModel.ValidityUiModel(
                    text = validityText,
                    color = validityColor,
                    from = validity.startDate,
                    to = validity.endDate
                )
            }

            1 -> {
                val toDate = validity.endDate
                // This branch makes no date comparison: any non-null endDate is put into the
                // ALVIRO_EXPIRED string, and a null one gives empty text.
                val validityExpiryText = toDate?.let {
                    val formattedDate = SimpleDateFormat("d MMM HH:mm", LanguageHelper.locale).format(it)
                    languageService.translate(
                        languageCode,
                        AlviRoStrings.ALVIRO_EXPIRED
                    )
                        .replace(oldValue = "%s", newValue = formattedDate, ignoreCase = false)
                } ?: ""
                val validityExpiryColor = theme.colors.neutral.muted
                return BenefitRowUiModel.ValidityUiModel(
                    text = validityExpiryText,
                    color = validityExpiryColor,
                    from = validity.startDate,
                    to = validity.endDate
                )
            }

            else -> {
                // Destructures a text-and-colour pair; a null endDate gives empty text in the
                // muted colour.
                val (text, textColor) = validity.endDate?.let {
                    val formattedDate = SimpleDateFormat("d MMM HH:mm", LanguageHelper.locale).format(it)
                    val formattedTime = SimpleDateFormat("HH:mm", LanguageHelper.locale).format(it)
                    val expiresDateCal = Calendar.getInstance().apply { time = it }
                    val currentDateCal = Calendar.getInstance()

                    // The same difference feeds every branch below, so all of them measure against
                    // one reading of the clock.
                    val expiresDateCalDiff = DateTimeHelper.millisBetween(expiresDateCal, currentDateCal)
                    val validUntilText = languageService.translate(languageCode, AlviRoStrings.ALVIRO_VALID_UNTIL)

                    when {
                        // Worked case: an end date later today with a difference of 1,800,000
                        // falls in [0, 3600000] and gets the ALVIRO_EXPIRES text, e.g. the TODAY
                        // text plus " 14:30", in the warning colour; both bounds are inclusive, so
                        // exactly 3600000 also lands here.
                        DateTimeHelper.isToday(it) && (expiresDateCalDiff >= 0 && expiresDateCalDiff <= 3600000) -> {
                            Pair(
                                languageService.translate(
                                    languageCode,
                                    AlviRoStrings.ALVIRO_EXPIRES
                                )
                                    .replace(
                                        oldValue = "%s",
                                        newValue = languageService.translate(
                                            languageCode,
                                            AlviRoStrings.TODAY
                                        ) + " " + formattedTime,
                                        ignoreCase = false
                                    ),
                                theme.colors.alert.warning
                            )
                        }

                        // On the same day, a difference above 3600000 switches to the valid-until
                        // string with the bare time and the active colour.
                        DateTimeHelper.isToday(it) && (expiresDateCalDiff >= 0 && expiresDateCalDiff > 3600000) -> {
                            Pair(
                                validUntilText.replace(oldValue = "%s", newValue = formattedTime, ignoreCase = false),
                                theme.colors.content.active
                            )
                        }

                        // This check runs before the 86_400_000 test, so a date that passes
                        // isTomorrow always shows the relative word and time instead of the full
                        // date, however large the difference.
                        DateTimeHelper.isTomorrow(it) -> {
                            Pair(
                                validUntilText
                                    .replace(
                                        oldValue = "%s",
                                        newValue = languageService.translate(
                                            languageCode,
                                            AlviRoStrings.TOMORROW
                                        ) + " " + formattedTime,
                                        ignoreCase = false
                                    ),
                                theme.colors.content.active
                            )
                        }

                        // Any other date with a difference above 86_400_000 shows the full "d MMM
                        // HH:mm" form, e.g. "5 Mar 14:30".
                        expiresDateCalDiff >= 0 && expiresDateCalDiff > 86_400_000 -> {
                            Pair(
                                validUntilText.replace(oldValue = "%s", newValue = formattedDate, ignoreCase = false),
                                theme.colors.content.active
                            )
                        }

                        else -> {
                            // Everything else, including negative differences on a date that
                            // passes neither isToday nor isTomorrow, ends as empty text in the
                            // muted colour.
                            Pair("", theme.colors.neutral.muted)
                        }
                    }

                } ?: Pair("", theme.colors.neutral.muted)

                // Unlike indices 0 and 1, this branch's colour depends on which case matched.
                return BenefitRowUiModel.ValidityUiModel(
                    text = text,
                    color = textColor,
                    from = validity.startDate,
                    to = validity.endDate
                )
            }
        }
    }
}
