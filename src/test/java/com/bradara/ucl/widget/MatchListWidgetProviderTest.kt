package com.bradara.ucl.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.bradara.android.core.api.OkHttpClientFactory
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.rest.service.ExtraMatchInfoService
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.euro2016.R
import com.bradara.feature.common.api.Api
import com.bradara.feature.common.api.Config
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchLocalDataSource
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.features.broadcasters.repository.BroadcasterRepository
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.EidosRemoteDataSource
import com.bradara.features.eidos.api.source.EidosRoomDataSource
import com.bradara.features.eidos.api.source.LikeDislikeLocalDataSource
import com.bradara.features.mas.repository.MasRepository
import androidx.work.WorkManager
import com.haroldadmin.cnradapter.NetworkResponse
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.util.ReflectionHelpers

/**
 * A placed widget's update points its list at the RemoteViews service for its widget id; the service's factory
 * loads the active round's matches of the widget's competitions (here a final) and shows each match's two teams.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class MatchListWidgetProviderTest {

    private val fixture = SettingsFixture()
    private val app = fixture.app

    private fun team(id: String, name: String) = """{"id":"$id","internationalName":"Team $id","bigLogoUrl":"",
        "mediumLogoUrl":"","logoUrl":"","isPlaceHolder":false,"teamCode":"T$id","typeIsNational":false,
        "translations":{"displayName":{"EN":"$name"}},
        "typeTeam":"CLUB","teamTypeDetail":"MEN"}"""

    private val match = fixture.moshi.adapter(Match::class.java).fromJson(
        """{"id":"m1","seasonYear":2030,"competition":{"id":"1","translations":{"name":{"EN":"Cup"}}},
        "kickOffTime":{"date":"2030-05-31","dateTime":"2030-05-31T19:00:00Z"},"status":"UPCOMING",
        "homeTeam":${team("50", "Northfield")},"awayTeam":${team("60", "Southport")}}"""
    )!!

    /** The competition structure of competition 1: its active round is the final. */
    private val structure = """[{"competition":{"id":"1","translations":{"name":{"EN":"Cup"}}},"matchdays":[],
        "rounds":[{"id":"r7","active":true,"mode":"FINAL","orderInCompetition":7,"translations":{"name":{},"shortName":{}},
        "status":"CURRENT","competitionId":"1"}],"season":{"seasonYear":"2030","status":"ACTIVE","startDate":"2029-07-01",
        "competitionId":1,"name":"2029/30","shortName":"2030","id":2030}}]"""

    private val matchQueries = mutableListOf<List<Any?>>()

    init {
        // Placing the first widget schedules its update (the app's own configuration comes from MainApplication).
        WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        Api.config = Config()
        SettingsHelper.rsRepository = fixture.rsRepository
        UefaCoreConfiguration.currentConfiguration = UefaCoreConfiguration(
            fixture.competition, fixture.competition, stub(), stub(), stub(), stub(), null, fixture.rsRepository, stub(),
        )
        Preferences(app.getSharedPreferences("widget", 0), stub { _, _ -> emptyList<String>() })
        OkHttpClientFactory.okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            assertEquals("/v2/competition-structure", chain.request().url.encodedPath)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(structure.toResponseBody()).build()
        }.build()
    }

    @After
    fun forget() {
        OkHttpClientFactory.okHttpClient = null
        UefaCoreConfiguration::class.java.getDeclaredField("currentConfiguration").apply { isAccessible = true }.set(null, null)
    }

    private fun matchService(): MatchService {
        val api = stub<IMatchApi> { name, args ->
            if (name == "getMatches") NetworkResponse.Success<List<Match>, Unit>(listOf(match)).also { matchQueries += args!!.toList().dropLast(1) } else null
        }
        val eidos = EidosRepository(EidosRemoteDataSource(stub()), EidosRoomDataSource(fixture.moshi, stub()), Environment.PROD, LikeDislikeLocalDataSource(app))
        val extra = ExtraMatchInfoService(eidos, Environment.PROD, MasRepository(stub()), BroadcasterRepository(stub()), EidosEditorialContentProvider(Environment.PROD, eidos))
        return MatchService(app, fixture.switcher, extra, fixture.rsRepository, MatchRepository(MatchRemoteDataSource(api), MatchLocalDataSource()))
    }

    @Test
    fun theUpdateListsTheMatchesOfTheActiveRoundWithTheirTeams() {
        // Applied anew in a host view, the update's remote adapter reaches the list.
        val widgets = shadowOf(AppWidgetManager.getInstance(app)).apply { setAlwaysRecreateViewsDuringUpdate(true) }
        val widgetId = widgets.createWidget(MatchListWidgetProvider::class.java, R.layout.widget_match_layout)

        // The list's remote adapter names the service, with the widget's id (Robolectric can't start the Hilt
        // service on a plain Application, so the test hands the service its dependencies below).
        val list = widgets.getViewFor(widgetId).requireViewById<ListView>(R.id.widget_match_list_view)
        val adapter = ReflectionHelpers.getField<Any>(list, "mRemoteAdapter")
        val intent = ReflectionHelpers.callInstanceMethod<Intent>(adapter, "getRemoteViewsServiceIntent")
        assertEquals(MatchListWidgetService::class.java.name, intent.component!!.className)
        assertEquals(widgetId, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))

        val service = Robolectric.buildService(MatchListWidgetService::class.java, intent).get().apply {
            matchSevice = matchService()
            uiResourceProvider = stub<UefaUiResourcesProvider<CoreUiResources>> { _, _ -> stub<CoreUiResources>() }
        }
        val factory = service.onGetViewFactory(intent)
        factory.onCreate()
        factory.onDataSetChanged()

        // The final's matches of competition 1, in kick-off order (sortField is the round id).
        assertEquals(listOf("1", "r7", "ASC"), matchQueries.single().let { listOf(it[2], it[8], it[7]) })
        assertEquals(1, factory.count)
        val row = factory.getViewAt(0).apply(app, FrameLayout(app))
        assertEquals("Northfield", row.requireViewById<TextView>(R.id.widged_match_home_team_text).text.toString())
        assertEquals("Southport", row.requireViewById<TextView>(R.id.widged_match_away_team_text).text.toString())
        // The header of that widget counts the matches.
        assertEquals("1 match", widgets.getViewFor(widgetId).requireViewById<TextView>(R.id.widget_title).text.toString())
    }
}
