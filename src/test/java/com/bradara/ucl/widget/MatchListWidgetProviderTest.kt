package com.bradara.ucl.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.bradara.android.core.api.OkHttpClientFactory
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.network.di.NetworkModule
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.match.api.di.MatchApiModule
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.ucl.MainApplication
import com.bradara.ucl.StartTest
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * A widget placed under MainApplication: its update points its list at the RemoteViews service for its widget id, and
 * the service's factory loads the active round's matches of the widget's competitions (here a final) and shows each
 * match's two teams, with the count in the header.
 */
@RunWith(StartTest.Runner::class)
// A sandbox of its own, as StartTest's (the extra instrumented package names no class): the start's process-wide state.
@Config(application = MainApplication::class, instrumentedPackages = ["com.bradara.ucl.widgettest"])
class MatchListWidgetProviderTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun team(id: String, name: String) = """{"id":"$id","internationalName":"Team $id","bigLogoUrl":"",
        "mediumLogoUrl":"","logoUrl":"","isPlaceHolder":false,"teamCode":"T$id","typeIsNational":false,
        "translations":{"displayName":{"EN":"$name"}},
        "typeTeam":"CLUB","teamTypeDetail":"MEN"}"""

    private var matches = """[{"id":"m1","seasonYear":2030,"competition":{"id":"1","translations":{"name":{"EN":"Cup"}}},
        "kickOffTime":{"date":"2030-05-31","dateTime":"2030-05-31T19:00:00Z"},"status":"UPCOMING",
        "homeTeam":${team("50", "Northfield")},"awayTeam":${team("60", "Southport")}}]"""

    private fun match(id: String, kickOff: String, home: String, away: String) = """{"id":"$id","seasonYear":2030,
        "competition":{"id":"1","translations":{"name":{"EN":"Cup"}}},
        "kickOffTime":{"date":"${kickOff.take(10)}","dateTime":"$kickOff"},"status":"UPCOMING",
        "homeTeam":$home,"awayTeam":$away}"""

    /** The competition structure: its active round is the final. */
    private val structure = """[{"competition":{"id":"1","translations":{"name":{"EN":"Cup"}}},"matchdays":[],
        "rounds":[{"id":"r7","active":true,"mode":"FINAL","orderInCompetition":7,"translations":{"name":{},"shortName":{}},
        "status":"CURRENT","competitionId":"1"}],"season":{"seasonYear":"2030","status":"ACTIVE","startDate":"2029-07-01",
        "competitionId":1,"name":"2029/30","shortName":"2030","id":2030}}]"""

    private val requests = mutableListOf<HttpUrl>()

    /** The competition and match servers' answers. */
    private val server = OkHttpClient.Builder().addInterceptor { chain ->
        val url = chain.request().url.also { requests += it }
        val body = if (url.encodedPath == "/v2/competition-structure") structure else matches
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody()).build()
    }.build()

    @Test
    fun theUpdateListsTheMatchesOfTheActiveRoundWithTheirTeams() {
        // Applied anew in a host view, the update's remote adapter reaches the list.
        val widgets = shadowOf(AppWidgetManager.getInstance(app)).apply { setAlwaysRecreateViewsDuringUpdate(true) }
        val widgetId = widgets.createWidget(MatchListWidgetProvider::class.java, R.layout.widget_match_layout)

        // The list's remote adapter names the service, with the widget's id.
        val list = widgets.getViewFor(widgetId).requireViewById<ListView>(R.id.widget_match_list_view)
        val adapter = ReflectionHelpers.getField<Any>(list, "mRemoteAdapter")
        val intent = ReflectionHelpers.callInstanceMethod<Intent>(adapter, "getRemoteViewsServiceIntent")
        assertEquals(MatchListWidgetService::class.java.name, intent.component!!.className)
        assertEquals(widgetId, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))

        // The service as the system creates it, injected from the app's graph. The server answers the structure through
        // the app's shared client, and the matches through the match API that MatchApiModule builds on it, in place of
        // the one that the graph's MatchService reads (its host never resolves).
        val factory = loadedFactory(intent)

        // The final's matches, in kick-off order.
        val matchRequest = requests.last()
        assertEquals("/v5/matches", matchRequest.encodedPath)
        assertEquals(listOf("r7", "ASC"), listOf(matchRequest.queryParameter("roundId"), matchRequest.queryParameter("order")))
        assertEquals(1, factory.count)
        val row = factory.getViewAt(0).apply(app, FrameLayout(app))
        assertEquals("Northfield", row.requireViewById<TextView>(R.id.widged_match_home_team_text).text.toString())
        assertEquals("Southport", row.requireViewById<TextView>(R.id.widged_match_away_team_text).text.toString())
        // The header of that widget counts the matches.
        assertEquals("1 match", widgets.getViewFor(widgetId).requireViewById<TextView>(R.id.widget_title).text.toString())
    }

    @Test
    fun upcomingMatchesWithAFavouriteTeamEachAreListedInKickOffOrder() {
        matches = "[${match("m1", "2030-05-31T16:00:00Z", team("50", "Northfield"), team("60", "Southport"))}," +
            "${match("m2", "2030-05-31T19:00:00Z", team("70", "Eastwick"), team("80", "Westbury"))}]"
        // Each match has a favourite team: 50 plays in the first, 70 in the second.
        val favourites = listOf("50", "70").map { Json.encodeToString(PreferencesTeam(it, internationalName = "Team $it")) }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putStringSet("PREF_FAVOURITE_TEAM", favourites.toSet()).commit()
        val widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(MatchListWidgetProvider::class.java, R.layout.widget_match_layout)

        val factory = loadedFactory(Intent(app, MatchListWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))

        // Both favourites tie, so the earlier kick-off comes first.
        val homeTeams = (0 until factory.count).map {
            factory.getViewAt(it).apply(app, FrameLayout(app)).requireViewById<TextView>(R.id.widged_match_home_team_text).text.toString()
        }
        assertEquals(listOf("Northfield", "Eastwick"), homeTeams)
    }

    /** The widget list's factory for [intent] after its data loads. */
    private fun loadedFactory(intent: Intent): RemoteViewsService.RemoteViewsFactory {
        val service = Robolectric.buildService(MatchListWidgetService::class.java, intent).create().get()
        OkHttpClientFactory.okHttpClient = server
        val matchApi = MatchApiModule().run {
            val moshi = provideMoshi(NetworkModule().provideMoshiBuilder())
            provideMatchAPI(provideRetrofit(server, provideMoshiConverterFactory(moshi)), Environment.PROD)
        }
        val matchRepository = ReflectionHelpers.getField<MatchRepository>(service.matchSevice, "matchRepository")
        ReflectionHelpers.setField(matchRepository.remoteDataSource, "matchApi", matchApi)
        return service.onGetViewFactory(intent).apply {
            onCreate()
            onDataSetChanged()
        }
    }
}
