/*
 * Implements one Function1 whose body is picked by kind, so a single class can serve as many
 * different one-argument callbacks, each fixed by the key string it carries. Kind 0 turns a Match
 * into a StandingsFormGuide row seen from the team whose id equals key. Kinds 1, 5 and 6 are
 * predicates built around key. Every other kind casts the argument to SemanticsPropertyReceiver
 * and passes key to i; kind 3 does so only when key is non-null, and kinds 2, 3, 12 and 20 make
 * further calls. The caller must pair each kind with the argument type its branch casts to, since
 * each branch uses an as cast that throws on a mismatch.
 */
package app.ui.mapping

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.i
import androidx.compose.ui.semantics.o
import androidx.compose.ui.semantics.p
import androidx.compose.ui.semantics.q
import com.bradara.feature.common.datamodels.MatchOutcomeMinerva
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.standings.data.model.StandingsFormGuide
import com.bradara.features.eidos.api.models.ParagraphContentItem
import java.text.SimpleDateFormat
import kotlin.text.l

/**
 * Shared lambda body whose behaviour is selected by [kind]; [key] is the captured string
 * (a team id, a content description or a filter value, depending on [kind]).
 */
class DispatchingFunction1(
    val key: String?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Returns a StandingsFormGuide or null for kind 0, a Boolean for kinds 1, 5 and 6, and Unit
     * for every other kind, including values outside 0 to 28, which fall to the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val match = arg as Match
                val home = match.homeTeam
                val date = match.kickOffTime
                val score = match.score
                val away = match.awayTeam
                // A missing home team, away team or score drops the match by returning null rather
                // than building a partial row.
                if (home == null || away == null || score == null) return null
                val homeId = home.id
                val awayId = away.id
                // Each name falls back from displayName to internationalName, and if both are null
                // the whole match yields null.
                val homeName = home.displayName ?: home.internationalName ?: return null
                val awayName = away.displayName ?: away.internationalName ?: return null
                val homeScore = score.total?.home ?: return null
                val awayScore = score.total?.away ?: return null
                // Past this check both ids are non-null, so a null key can never equal either of
                // them and always leads to D.
                if (homeId == null || awayId == null) return null
                // The outcome is taken from the side of the team whose id equals key. With home 2,
                // away 1 and key equal to the home id, the result is W. With key equal to the away
                // id, it is L. Equal scores, or a key matching neither team, give D.
                val outcome = when {
                    homeScore > awayScore && key == home.id -> MatchOutcomeMinerva.W
                    homeScore < awayScore && key == home.id -> MatchOutcomeMinerva.L
                    homeScore > awayScore && key == away.id -> MatchOutcomeMinerva.L
                    homeScore < awayScore && key == away.id -> MatchOutcomeMinerva.W
                    else -> MatchOutcomeMinerva.D
                }
                // The summary reads like "Lions 2 - Tigers 1". The display date uses the day, the
                // abbreviated month and a four-digit year in LanguageHelper.locale, and a new
                // SimpleDateFormat is built on each call.
                return StandingsFormGuide(
                    date.date,
                    match.id,
                    outcome,
                    "$homeName $homeScore - $awayName $awayScore",
                    SimpleDateFormat(
                        "d MMM yyyy",
                        LanguageHelper.locale,
                    ).format(date.date),
                )
            }
            // This is an exact, case-sensitive comparison with key, and a null key never matches
            // because the cast argument is a non-null String.
            1 -> return (arg as String) == key
            2 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                // Kinds 2 and 12 follow i with o(receiver, 5), while kind 3 passes 0 instead.
                o(receiver, 5)
                return Unit
            }
            3 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // Kind 3 skips i when key is null, unlike the other semantics branches, which pass
                // key as is; o is still called with 0.
                if (key != null) {
                    i(receiver, key)
                }
                o(receiver, 0)
                return Unit
            }
            4 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            5 -> {
                val item = arg as ParagraphContentItem
                // A null key accepts every item; otherwise the item is kept only when l(item.html,
                // key, true) is false.
                return key == null || !l(item.html, key, true)
            }
            6 -> {
                val ticket = arg as EventCompanionTicket
                // The ticket's city id is compared with key, so a null key matches only a ticket
                // whose city id is also null.
                return ticket.city.id == key
            }
            7 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // Kinds 4, 7 to 11, 13 to 19, 21 to 28 and the else branch all run this same
                // single i call and differ only in the kind value the caller chose.
                i(receiver, key)
                return Unit
            }
            8 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            9 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            10 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            11 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            12 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                o(receiver, 5)
                return Unit
            }
            13 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            14 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            15 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            16 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            17 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            18 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            19 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            20 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // Kind 20 calls q with -1.0f and then p before i, so the receiver gets those two
                // calls ahead of key.
                q(receiver, -1.0f)
                p(receiver)
                i(receiver, key)
                return Unit
            }
            21 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            22 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            23 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            24 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            25 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            26 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            27 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            28 -> {
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
            else -> {
                // Any kind not listed above, including negative values, lands here and is treated
                // like the plain semantics kinds, so an unexpected kind still needs a
                // SemanticsPropertyReceiver argument.
                val receiver = arg as SemanticsPropertyReceiver
                i(receiver, key)
                return Unit
            }
        }
    }
}
