/*
 * Supplies the rows of a home-screen match list widget through Android's RemoteViewsFactory.
 * onDataSetChanged asks for the active round of each widget competition and loads that round's
 * matches according to the round's mode. It zips the per-competition results into one list and
 * splits it into today's, later and past matches. It orders one of those groups by favourite and
 * followed teams, stores the groups in matchWrappers as today, upcoming, over, and pushes a new
 * header that shows the count. getCount and getViewAt only read matchWrappers, so the rows change
 * once a refresh has replaced that list. getViewAt fills each row's score, time or status text,
 * team names, logos and a click fill-in intent that carries a serialized deep link.
 */
package com.bradara.ucl.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.RoundWithMatchdays
import com.bradara.android.core.component.data.toRoundLeg
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.Week
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.android.core.rest.service.CompetitionService
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.isAbandoned
import com.bradara.feature.common.datamodels.general.isBreak
import com.bradara.feature.common.datamodels.general.isCancelled
import com.bradara.feature.common.datamodels.general.isSuspended
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Base
import com.bradara.feature.core.loader.picasso.PicassoProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModelImpl
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import timber.log.Timber

/**
 * Built from the widget's launching intent. The widget id is read once from that intent's
 * AppWidgetManager.EXTRA_APPWIDGET_ID extra and falls back to INVALID_APPWIDGET_ID when the extra
 * is absent.
 */
internal class MatchListWidgetFactory(
    private val context: Context,
    intent: Intent,
    private val matchService: MatchService,
    private val uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * One formatter is reused for every row's kick-off time. It uses a 24-hour clock, so a
     * kick-off at 8:45 pm shows as 20:45.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", LanguageHelper.locale)
    /**
     * The id that updateAppWidget targets when the header is pushed after a successful refresh.
     */
    private val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    /**
     * The rows that getCount and getViewAt read. A successful refresh clears the list and refills
     * it in one step. A null entry is allowed here and renders as an empty item layout.
     */
    private val matchWrappers = arrayListOf<MatchWrapper?>()

    /**
     * Does no setup, so the list stays empty until the first onDataSetChanged has completed.
     */
    @Override
    override fun onCreate() {}

    /**
     * Rebuilds the row list: one Single per widget competition, zipped, classified into today,
     * upcoming and over, partly sorted, then stored. On failure, matchWrappers keeps its previous
     * rows and nothing is pushed.
     */
    @Override
    override fun onDataSetChanged() {
        val config = UefaCoreConfiguration.getInstance()
        // Competitions of type WIDGET for the current switcher competition. Entries without a
        // competitionId are dropped, and each remaining id yields one request for that
        // competition's active round.
        SettingsHelper.rsRepository.getCompetitionsByType(
            CoreContent.Type.WIDGET,
            UefaCoreConfiguration.getInstance().switcherCompetition.competitionId
        ).mapNotNull { competition -> competition.competitionId }
            .let { competitionIds ->
                val matchWrapperSingles: List<Single<List<MatchWrapper>>> = competitionIds.map { id ->
                    CompetitionService.getActiveRound(Api.getHost(Base.COMPETITION), id)
                        .flatMap { roundWithMatchdays: RoundWithMatchdays? ->
                            if (roundWithMatchdays == null) {
                                // An empty list instead of an error, so the zip below still gets a
                                // value for this competition and the other competitions' matches
                                // survive.
                                SingleFromCallable { emptyList<MatchWrapper>() }
                            } else {
                                val round = roundWithMatchdays.round
                                val roundModeModel = round.mode
                                val matchDays = roundWithMatchdays.matchDays
                                // A knock-out round is shown by the week, a group round by its
                                // active matchday, the final whole.
                                when (roundModeModel) {
                                    // With no ACTIVE matchday, or an inactive round, the leg stays
                                    // null and loadMatches then sets no leg on the query.
                                    Round.Mode.KNOCK_OUT -> {
                                        // For an active knock-out round, the leg comes from its ACTIVE matchday
                                        val activeCompetitionStructureMatchDay = when {
                                            round.mode == Round.Mode.KNOCK_OUT && round.active ->
                                                matchDays.firstOrNull {
                                                    it.status == CompetitionStructureMatchDay.Status.ACTIVE
                                                }

                                            else -> null
                                        }
                                        val leg: Int? = activeCompetitionStructureMatchDay?.toRoundLeg()
                                        loadMatches(
                                            round = round,
                                            leg = leg,
                                            matchDayId = null
                                        ).map { matchWrappers ->
                                            // Only the matches of the week closest to today are kept
                                            val allByWeek = matchWrappers.toMutableList()

                                            // The distinct weeks that hold at least one match. The
                                            // contains check relies on Week's equality, so two
                                            // matches in the same week add that week once.
                                            val weeks = ArrayList<Week>()
                                            allByWeek.forEach {
                                                val matchDateTime = it.matchDate
                                                val firstDateOfWeek =
                                                    DateTimeHelper.getFirstDayOfWeek(matchDateTime)
                                                val lastDateOfWeek =
                                                    DateTimeHelper.getLastDayOfWeek(matchDateTime)
                                                val matchWrapperWeek = Week(
                                                    start = firstDateOfWeek,
                                                    end = lastDateOfWeek
                                                )
                                                if (!weeks.contains(matchWrapperWeek)) {
                                                    weeks.add(matchWrapperWeek)
                                                }
                                            }

                                            // Picks the week whose start or end lies closest to
                                            // today. A week is skipped only when both of its
                                            // distances exceed the best so far, so a tie goes to
                                            // the later week in the list. Example: a week starting
                                            // 10 days ago and ending 4 days ago sets the best to
                                            // 4. A following week starting in 3 days and ending in
                                            // 9 replaces it because 3 is not above 4, and the best
                                            // becomes 3.
                                            var theMatchDaysForThisWeek: Week? = null
                                            var lowestDistanceFromTodayForAnyMatchDay = Int.MAX_VALUE
                                            val now = Date()
                                            gg@ for (matchDays in weeks) {
                                                val distanceFromTodayToWeekStart =
                                                    com.bradara.feature.core.utils.date.DateTimeHelper.daysBetween(
                                                        matchDays.start.time,
                                                        now
                                                    )
                                                // abs makes weeks in the past and in the future
                                                // comparable, whatever sign daysBetween gives.
                                                val absDistanceFromTodayToWeekStart =
                                                    abs(distanceFromTodayToWeekStart)
                                                val distanceFromTodayToWeekEnd =
                                                    com.bradara.feature.core.utils.date.DateTimeHelper.daysBetween(
                                                        matchDays.end.time,
                                                        now
                                                    )
                                                val absDistanceFromTodayToWeekEnd =
                                                    abs(distanceFromTodayToWeekEnd)
                                                if (theMatchDaysForThisWeek != null
                                                    && absDistanceFromTodayToWeekStart > lowestDistanceFromTodayForAnyMatchDay
                                                    && absDistanceFromTodayToWeekEnd > lowestDistanceFromTodayForAnyMatchDay
                                                ) {
                                                    continue@gg
                                                }
                                                theMatchDaysForThisWeek = matchDays
                                                lowestDistanceFromTodayForAnyMatchDay = min(
                                                    absDistanceFromTodayToWeekStart,
                                                    absDistanceFromTodayToWeekEnd
                                                )
                                            }
                                            // Keeps only matches strictly between the chosen
                                            // week's start and end. A match exactly on either
                                            // bound is removed. When there are no matches, no week
                                            // was chosen and the list stays empty.
                                            theMatchDaysForThisWeek?.let { matchDays ->
                                                allByWeek.removeAll { m ->
                                                    val matchDate = m.matchDate
                                                    !(matchDate.after(matchDays.start.time) && matchDate.before(matchDays.end.time))
                                                }
                                            }
                                            allByWeek
                                        }
                                    }
                                    // If no matchday is ACTIVE, the id is null and loadMatches
                                    // adds no matchday filter, so the whole round is requested.
                                    Round.Mode.GROUP -> {
                                        loadMatches(
                                            round = round,
                                            leg = null,
                                            // Only the matches of the ACTIVE matchday
                                            matchDayId = matchDays
                                                .firstOrNull {
                                                    it.status == CompetitionStructureMatchDay.Status.ACTIVE
                                                }
                                                ?.id
                                        )
                                    }
                                    // The final round is never narrowed by leg or matchday.
                                    Round.Mode.FINAL -> {
                                        loadMatches(
                                            round = round,
                                            leg = null,
                                            // All the matches of the round
                                            matchDayId = null
                                        )
                                    }
                                    else -> {
                                        // Any other mode, including a null one, is only logged and
                                        // contributes an empty list.
                                        Timber.d("Something went wrong, can't load matches for Widget - roundID %s - RoundModeModel %s", round.id, roundModeModel)
                                        SingleFromCallable { emptyList<MatchWrapper>() }
                                    }
                                }
                            }
                        }
                }
                // Results are concatenated in the order of competitionIds. The cast is needed
                // because zip hands over the emitted values as an untyped array.
                Single.zip(matchWrapperSingles) { matchesBeingPlayedArray ->
                    matchesBeingPlayedArray.flatMap { it as List<MatchWrapper> }
                }
            }
            .map { matchWrappers ->
                MatchWrapperHelper.sortMatches(matchWrappers)
                // A mutable copy is needed because the list is later cleared and refilled with the
                // three groups.
                val matchesBeingPlayed: MutableList<MatchWrapper> = matchWrappers.toMutableList()
                val active = ArrayList<MatchWrapper>()
                val upcoming = ArrayList<MatchWrapper>()
                val over = ArrayList<MatchWrapper>()
                MatchWrapperHelper.sortMatches(matchesBeingPlayed)
                // The today check runs first, so a match played today lands in active whatever its
                // status, even if it has already finished.
                matchesBeingPlayed.forEach { mw: MatchWrapper ->
                    when {
                        DateTimeHelper.isToday(mw.matchDate) -> {
                            active.add(mw)
                        }
                        else -> {
                            val matchDate = mw.matchDate
                            // check if date is null ...
                            if (matchDate != null) {
                                // A match that is not today is upcoming only when it kicks off
                                // after now. Everything else goes to over, and so does a null date.
                                if (matchDate.after(Date())) {
                                    upcoming.add(mw)
                                } else {
                                    over.add(mw)
                                }
                            } else {
                                over.add(mw)
                            }
                        }
                    }
                }
                // Example: 5 matches, all later than today, means upcoming has size 5 and is the
                // group sorted. With 3 upcoming and 2 over, neither size equals 5, so active is
                // sorted even though it is empty. An empty result matches upcoming's size 0 first.
                val matches = when (matchesBeingPlayed.size) {
                    // When every match falls into one group that group is sorted, otherwise today's matches
                    upcoming.size -> upcoming
                    over.size -> over
                    else -> active
                }
                // followedTeamIds feeds the second sort key and favouriteTeamIds the first.
                val realFollowedTeamIds = Preferences.getInstance().followedTeamIds()
                val realFollowedTopTeamIds = Preferences.getInstance().favouriteTeamIds()
                // Example: A involves a favourite team and B only a followed team. A's favourite
                // flag differs from B's, so the comparator returns -1 and A comes first. When both
                // or neither involve such teams, the earlier kick-off comes first.
                matches.sortWith(Comparator { lhs, rhs ->
                    val a = lhs.matchData
                    val b = rhs.matchData
                    val aContainsFT =
                        realFollowedTopTeamIds.contains(a.homeTeam.id)
                                || realFollowedTopTeamIds.contains(a.awayTeam.id)
                    val bContainsFT =
                        realFollowedTopTeamIds.contains(b.homeTeam.id)
                                || realFollowedTopTeamIds.contains(b.awayTeam.id)
                    val aContainsDT =
                        realFollowedTeamIds.contains(a.homeTeam.id)
                                || realFollowedTeamIds.contains(a.awayTeam.id)
                    val bContainsDT =
                        realFollowedTeamIds.contains(b.homeTeam.id)
                                || realFollowedTeamIds.contains(b.awayTeam.id)
                    // Favourite teams first, then followed teams, then by date
                    when {
                        aContainsFT != bContainsFT -> if (aContainsFT) -1 else 1
                        aContainsDT != bContainsDT -> if (aContainsDT) -1 else 1
                        else -> lhs.matchDate.compareTo(rhs.matchDate)
                    }
                })
                // The list is rebuilt from the three groups. The sort above was done in place on
                // one of them, so only that group's order changes and the other two keep their
                // earlier order.
                matchesBeingPlayed.clear()
                matchesBeingPlayed.addAll(active)
                matchesBeingPlayed.addAll(upcoming)
                matchesBeingPlayed.addAll(over)
                matchesBeingPlayed
            }
            .subscribe({ matchesBeingPlayed ->
                if (matchesBeingPlayed != null) {
                    // The list is replaced wholesale before the header is pushed, so getCount
                    // afterwards matches the count in the title.
                    matchWrappers.clear()
                    matchWrappers.addAll(matchesBeingPlayed)
                    val count = matchesBeingPlayed.size

                    // Update Widget header text
                    val remoteViews = RemoteViews(context.packageName, R.layout.widget_match_layout)
                    remoteViews.setImageViewResource(
                        R.id.widget_title_image,
                        uiResourcesProvider.getUiResources().getSplashScreenCompetitionLogo()
                    )
                    // count serves both as the plural selector and as the format argument. In
                    // English, 1 picks the singular form and 0 or 3 the plural.
                    remoteViews.setTextViewText(
                        R.id.widget_title,
                        context.resources.getQuantityString(R.plurals.app_widget_titles, count, count)
                    )

                    // Push update for this widget
                    AppWidgetManager.getInstance(context)
                        .updateAppWidget(appWidgetId, remoteViews)
                }
            }, { throwable ->
                throwable.message?.let {
                    // Logged only when the throwable has a message. matchWrappers keeps the
                    // previous rows.
                    FirebaseCrashlytics.getInstance().log(
                        "Widget failed to request matches data. Error message: $it"
                    )
                }
            })
    }

    /**
     * Builds a match query for one round and returns the service's Single. An exception thrown
     * while building the query, for example toInt on a non-numeric matchday id, is logged and
     * turned into an empty list.
     */
    private fun loadMatches(
        round: Round,
        leg: Int?,
        matchDayId: String?
    ): Single<List<MatchWrapper>> =
        try {
            // The query's fields are the competition ids, its sort field the round id, its team ids
            // the matchday ids and its competition id the leg (MatchService.loadMatches).
            MatchQuery.Builder()
                .apply {
                    // The same competition list that onDataSetChanged derives, so each request
                    // carries every widget competition id.
                    fields = SettingsHelper.rsRepository.getCompetitionsByType(
                        CoreContent.Type.WIDGET,
                        UefaCoreConfiguration.getInstance().switcherCompetition.competitionId
                    ).mapNotNull { competition -> competition.competitionId }.toTypedArray()
                    order = Order.ASC
                    // Caps each request at 100 matches.
                    limit = 100
                    sortField = round.id
                    // A null or empty matchday id adds no filter. "12" becomes the single-element
                    // list [12].
                    matchDayId?.takeIf { it.isNotEmpty() }?.let { teamIds = arrayListOf(it.toInt()) }
                    // One-leg knock-out rounds never carry a leg, even when an ACTIVE matchday
                    // supplied one.
                    if (round.modeDetail != Round.ModeDetail.KNOCK_OUT_ONE_LEG) {
                        leg?.let { competitionId = it }
                    }
                }
                .build()
                .let {
                    // A failed request fails the Single, as any failing source of the zip does.
                    matchService.getMatches(false, it)
                }
        } catch (exception: Exception) {
            Timber.e(exception)
            SingleFromCallable { emptyList<MatchWrapper>() }
        }

    @Override
    override fun onDestroy() {}

    /**
     * Read by the host to know how many rows to request from getViewAt.
     */
    @Override
    override fun getCount(): Int = matchWrappers.size

    /**
     * Row ids are plain positions, so they do not follow a match when the list order changes.
     */
    @Override
    override fun hasStableIds(): Boolean = false

    /**
     * Builds one row. The first matching state decides which of the three score and time views is
     * visible. Names, logos, the click intent and the status message are applied afterwards and do
     * not depend on that state.
     */
    @Override
    override fun getViewAt(position: Int): RemoteViews {
        // Generic match item
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_match_item)

        // A position past the end, for example after a refresh has shrunk the list, yields a blank
        // item layout instead of an IndexOutOfBoundsException.
        if (position < matchWrappers.size) {
            matchWrappers[position]?.let { mw ->
                when {
                    // Finished and abandoned matches are tested first, so a match meeting a later
                    // condition too is still shown with its final score.
                    mw.isFinished || mw.isAbandoned() -> {
                        remoteViews.setViewVisibility(R.id.widget_match_score_live_group, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_match_upcoming_time_layout, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_match_score, View.VISIBLE)

                        // The score text is set only when both scores are present. Otherwise the
                        // score view is visible but keeps the layout's own text.
                        val homeScore = mw.homeTeamScore as TeamScoreDataModelImpl?
                        val awayScore = mw.awayTeamScore as TeamScoreDataModelImpl?
                        if (homeScore != null && awayScore != null) {
                            val homeScoreValue = homeScore.total
                            val awayScoreValue = awayScore.total
                            // The formatted score is padded with one space on each side.
                            val homeTeamScore = " ${
                            MatchWrapperHelper.formatScore(
                                homeScoreValue,
                                awayScoreValue
                            )
                            } "

                            remoteViews.setTextViewText(R.id.widget_match_score, homeTeamScore)
                        }
                    }
                    // Suspended, upcoming, cancelled and postponed matches all show the date and
                    // time block instead of a score.
                    mw.isSuspended() || mw.isUpcoming || mw.isCancelled() || mw.isPostponed -> {
                        remoteViews.setViewVisibility(R.id.widget_match_score_live_group, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_match_upcoming_time_layout, View.VISIBLE)

                        // Upcoming match
                        remoteViews.setViewVisibility(R.id.widget_match_score, View.GONE)

                        // Without a kick-off time, only the time view is set, to the "to be
                        // confirmed" text, and the date view keeps its layout text.
                        if (mw.matchData.kickOffDateTime != null) {
                            val matchDateTime: Date = mw.matchDate
                            val matchTime = timeFormat.format(matchDateTime)
                            val matchDateFullFormat = Calendar.getInstance()
                                .apply { time = matchDateTime }
                            // Bounds of the current week, built from today's date rather than from
                            // the match date.
                            val weekStartFullFormat = Calendar.getInstance()
                                .apply { time = com.bradara.feature.core.utils.date.DateTimeHelper.getFirstDayOfWeek(
                                    Date()
                                ) }
                            val weekEndFullFormat = Calendar.getInstance()
                                .apply { time = com.bradara.feature.core.utils.date.DateTimeHelper.getLastDayOfWeek(
                                    Date()
                                ) }
                            // Because before is strict, "EEE d" is used only when the kick-off
                            // lies strictly inside the current week's bounds. A kick-off equal to
                            // either bound gets "d MMM".
                            val dateFormat =
                                if (weekStartFullFormat.before(matchDateFullFormat) && matchDateFullFormat.before(weekEndFullFormat)) {
                                    SimpleDateFormat("EEE d", LanguageHelper.locale)
                                } else {
                                    SimpleDateFormat("d MMM", LanguageHelper.locale)
                                }
                            val matchDate = dateFormat.format(matchDateTime)
                            // Uppercased with Locale.ROOT, so in English a "Tue 14" date shows as
                            // "TUE 14".
                            val matchDateString = matchDate.uppercase(Locale.ROOT)

                            remoteViews.setTextViewText(
                                R.id.widget_match_upcoming_date,
                                matchDateString
                            )
                            remoteViews.setTextViewText(
                                R.id.widget_match_upcoming_time,
                                matchTime
                            )
                        } else {
                            remoteViews.setTextViewText(
                                R.id.widget_match_upcoming_time,
                                context.getString(R.string.core_lib_match_time_to_be_confirmed)
                            )
                        }
                    }
                    // A missing score counts as 0 here, unlike the finished branch, which then
                    // sets no score text at all.
                    mw.isLive || mw.isBreak() -> {
                        remoteViews.setViewVisibility(R.id.widget_match_score_live_group, View.VISIBLE)
                        remoteViews.setViewVisibility(R.id.widget_match_score, View.GONE)
                        remoteViews.setViewVisibility(R.id.widget_match_upcoming_time_layout, View.GONE)

                        // Live match
                        val homeScoreValue = mw.homeTeamScore?.let { (it as TeamScoreDataModelImpl).total } ?: 0
                        val awayScoreValue = mw.awayTeamScore?.let { (it as TeamScoreDataModelImpl).total } ?: 0
                        val homeTeamScore = " ${
                        MatchWrapperHelper.formatScore(
                            homeScoreValue,
                            awayScoreValue
                        )
                        } "

                        remoteViews.setTextViewText(R.id.widget_match_score_live, homeTeamScore)
                    }
                }

                // Match teams
                val match = mw.matchData

                // Team Names
                remoteViews.setTextViewText(
                    R.id.widged_match_home_team_text,
                    match.homeTeam.getDisplayName()
                )
                // Names always come from getDisplayName, placeholders included.
                remoteViews.setTextViewText(
                    R.id.widged_match_away_team_text,
                    match.awayTeam.getDisplayName()
                )

                // Team logos, could be placeholders, loading them may fail
                try {
                    // Logo home team
                    pickLogoUrl(match.homeTeam)?.let { url ->
                        remoteViews.setImageViewBitmap(
                            R.id.widged_match_home_team_image,
                            PicassoProvider
                                .get(context)
                                .load(url)
                                .placeholder(R.drawable.placeholder_club)
                                .get()
                        )
                    } ?: kotlin.run {
                        // No usable URL: the club placeholder drawable is shown directly.
                        remoteViews.setImageViewResource(
                            R.id.widged_match_home_team_image,
                            R.drawable.placeholder_club
                        )
                    }

                    // Logo away team
                    pickLogoUrl(match.awayTeam)?.let { url ->
                        remoteViews.setImageViewBitmap(
                            R.id.widged_match_away_team_image,
                            PicassoProvider
                                .get(context)
                                .load(url)
                                .placeholder(R.drawable.placeholder_club)
                                .get()
                        )
                    } ?: kotlin.run {
                        remoteViews.setImageViewResource(
                            R.id.widged_match_away_team_image,
                            R.drawable.placeholder_club
                        )
                    }
                } catch (exception: IOException) {
                    Timber.e(exception)
                } catch (exception: IllegalStateException) {
                    Timber.e(exception)
                }

                // Set up the click fill-in intent
                if (match.homeTeam.isPlaceHolder || match.awayTeam.isPlaceHolder) {
                    run {
                        // Cannot open preview: no match yet, link to fixtures
                        val fixturesIntent = android.content.Intent()
                        // The extra is added only when the deep link is valid. Otherwise an intent
                        // with no extra is still set as the fill-in.
                        com.bradara.android.core.ui.helper.DeepLink(
                            id = null,
                            additionalInfo = match.competitionId,
                            type = com.bradara.android.core.ui.helper.DeepLink.Type.MATCHES_DRAWS
                        )
                            .takeIf { it.isValid() }
                            ?.let {
                                // The deep link is serialized to JSON with its own serializer
                                // under the PUSH_RECEIVE_EVENT key.
                                fixturesIntent.putExtra(
                                    "PUSH_RECEIVE_EVENT",
                                    kotlinx.serialization.json.Json.Default.encodeToString(com.bradara.android.core.ui.helper.DeepLink.Companion.serializer(), it)
                                )
                            }
                        remoteViews.setOnClickFillInIntent(R.id.widget_match_item, fixturesIntent)
                    }
                } else {
                    // Can open Match preview
                    run {
                        val matchIntent = android.content.Intent()
                        // The deep link carries the match id plus the competition id as additional
                        // info.
                        com.bradara.android.core.ui.helper.DeepLink(
                            id = match.id,
                            type = com.bradara.android.core.ui.helper.DeepLink.Type.MATCH,
                            additionalInfo = match.competitionId
                        )
                            .takeIf { it.isValid() }
                            ?.let {
                                matchIntent.putExtra(
                                    "PUSH_RECEIVE_EVENT",
                                    kotlinx.serialization.json.Json.Default.encodeToString(com.bradara.android.core.ui.helper.DeepLink.Companion.serializer(), it)
                                )
                            }
                        // A fill-in intent only takes effect when it is merged into the template
                        // pending intent that the widget's collection view provides.
                        remoteViews.setOnClickFillInIntent(R.id.widget_match_item, matchIntent)
                    }
                }

                // Special case when Match is not yet played but is featured as canceled, postponed, etc
                when (mw.status) {
                    MatchStatusModel.ABANDONED -> context.getString(R.string.core_lib_match_card_state_message_abandoned)
                    MatchStatusModel.CANCELED -> context.getString(R.string.core_lib_match_card_state_message_cancelled)
                    MatchStatusModel.POSTPONED -> context.getString(R.string.core_lib_match_card_state_message_postponed)
                    MatchStatusModel.SUSPENDED -> context.getString(R.string.core_lib_match_card_state_message_suspended)
                    else -> null
                }?.let { missingScoreText ->
                    remoteViews.setViewVisibility(R.id.widget_match_score_live_group, View.GONE)
                    remoteViews.setViewVisibility(R.id.widget_match_upcoming_time_layout, View.VISIBLE)

                    remoteViews.setViewVisibility(R.id.widget_match_score, View.GONE)
                    // The date is hidden so that the status message stands alone in the time
                    // block.
                    remoteViews.setViewVisibility(R.id.widget_match_upcoming_date, View.GONE)
                    remoteViews.setTextViewText(R.id.widget_match_upcoming_time, missingScoreText)
                }
            }
        }
        return remoteViews
    }

    /**
     * Null lets the host show its default loading view.
     */
    @Override
    override fun getLoadingView(): RemoteViews? = null

    /**
     * Every row inflates the same widget_match_item layout.
     */
    @Override
    override fun getViewTypeCount(): Int = 1

    /**
     * Consistent with hasStableIds returning false: the id is just the position.
     */
    @Override
    override fun getItemId(position: Int): Long = position.toLong()

    companion object {
        // Returns the first non-empty URL in the order medium, regular, big. Null and empty
        // strings are both skipped. Example: an empty medium URL and a set regular URL returns the
        // regular one. Null means the caller shows the placeholder.
        fun pickLogoUrl(model: TeamDataModel): String? {
            if (!TextUtils.isEmpty(model.mediumLogoUrl)) {
                return model.mediumLogoUrl
            }
            if (!TextUtils.isEmpty(model.logoUrl)) {
                return model.logoUrl
            }
            return if (!TextUtils.isEmpty(model.bigLogoUrl)) {
                model.bigLogoUrl
            } else null
        }
    }

}
