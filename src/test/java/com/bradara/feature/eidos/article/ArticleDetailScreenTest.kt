package com.bradara.feature.eidos.article

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import com.bradara.euro2016.R
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.di.EidosAPIModule
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.MainApplication
import com.bradara.ucl.StartTest
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * The article screen from the start: an article opened as the home feed opens one, its page served as the editorial
 * server serves it.
 */
@RunWith(StartTest.Runner::class)
// A sandbox of its own, as StartTest's (the extra instrumented package names no class): the start's process-wide state.
@Config(application = MainApplication::class, instrumentedPackages = ["com.bradara.ucl.articletest"])
class ArticleDetailScreenTest {

    private val start = StartTest()

    /**
     * An article, served as the app fetches it, shows its header and paragraphs on the article screen, and a tap on an
     * anchor's chip scrolls its paragraph up to the chips, which stay pinned at the top.
     */
    @Test
    fun anArticleShowsItsHeaderAndParagraphsAndAChipScrollsToItsAnchor() {
        val activity = start.startFromTheLauncher()
        val looper = shadowOf(Looper.getMainLooper())
        fun paragraph(html: String) = """{"_type": "PARAGRAPH", "_html": "<p>$html</p>"}"""
        val lines = (1..12).joinToString { paragraph("Line $it of the preview.") }
        val article = """{"model": {"nodes": {}, "data": {"id": "a1", "description": "", "foreignId": "f1",
            "title": "Final preview", "attributes": {"firstPublicationDate": "2030-05-30T10:00:00Z", "main": {},
            "competitions": ["1"], "switchOffAds": true}, "files": {"content.json": {"data": {"document": {
            "mediagroup": [], "_elements": [], "content": [${paragraph("Kick-off at nine.")},
            {"_type": "HEADING", "_html": "Team news"}, $lines, {"_type": "HEADING", "_html": "Prediction"}, $lines]}}}}}}}"""
        // The editorial server answers through the eidos API that EidosAPIModule builds on its client, in place of the one
        // that the graph's EidosRepository reads (its host never resolves).
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(article.toResponseBody()).build()
        }.build()
        val eidosRepository = ReflectionHelpers.getField<EidosRepository>(activity.pollService, "eidosRepository")
        ReflectionHelpers.setField(eidosRepository.remoteDataSource, "api",
            EidosAPIModule().run { provideEidosAPI(provideRetrofit(server, provideMoshi()), Environment.PROD) })
        activity.openers.articleDetailOpener.launch(ArticleDetailParams.Builder().apply { articleId = "a1" }.build())
        // The article loads off the main thread.
        fun texts() = start.semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .map { it.text }
        val deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        do looper.idleFor(Duration.ofSeconds(1)) while ("Final preview" !in texts() && System.nanoTime() < deadline)
        fun top(node: View) = IntArray(2).also { node.getLocationInWindow(it) }[1]
        // The paragraphs are text views; those shown from the height y down, in their order.
        fun paragraphsFrom(y: Float) = activity.supportFragmentManager.findFragmentById(R.id.fragment_place)!!.requireView()
            .allViews.filterIsInstance<TextView>().filter { it.isShown && top(it) >= y }.sortedBy { top(it) }
            .map { it.text.toString() }.toList()

        assertTrue("Final preview" in texts())
        // Served with no summary: the header has no summary line.
        assertFalse("null" in texts())
        val chip = start.semanticsNodes(activity.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Prediction" }
        assertEquals(listOf("Kick-off at nine.", "Team news", "Line 1 of the preview."), paragraphsFrom(0f).take(3))
        // A person's tap on a disabled chip does nothing.
        assertFalse(SemanticsProperties.Disabled in chip.config)
        chip.config[SemanticsActions.OnClick].action!!.invoke()
        looper.idleFor(Duration.ofSeconds(3))
        assertEquals("Prediction", paragraphsFrom(chip.boundsInWindow.bottom).first())
    }
}
