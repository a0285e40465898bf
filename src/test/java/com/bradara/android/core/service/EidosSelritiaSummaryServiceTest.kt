/*
 * Builds the summary service through SettingsFixture, with a stubbed API that serves one fixed
 * page. It saves competition settings JSON and checks the cards returned by loadSummary. The
 * stories card comes before the summary card and the moments card after it, each only when its
 * match-details flag is on for the competition id given. Both cards also need a match id.
 */
package com.bradara.android.core.service

import android.app.Application
import com.bradara.android.core.component.eidosliveblog.contentcarousel.MomentsCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.StoriesCarouselInnerCardViewModelImpl
import com.bradara.android.core.component.eidosliveblog.contentcarousel.SummaryCarouselInnerCardViewModelImpl
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.competitionJson
import com.bradara.android.core.testing.settingsJson
import com.bradara.android.core.testing.stub
import com.bradara.features.eidos.api.IEidosApi
import com.bradara.features.eidos.api.models.ContentDotJson
import com.bradara.features.eidos.api.models.Data
import com.bradara.features.eidos.api.models.ElementsItem
import com.bradara.features.eidos.api.models.Files
import com.bradara.features.eidos.api.models.LinkContenItemType
import com.bradara.features.eidos.api.models.LinkContentItem
import com.bradara.features.eidos.api.models.LinkContentItemAttributes
import com.bradara.features.eidos.api.models.PageResponse
import com.bradara.features.eidos.api.models.ParagraphContentItem
import com.bradara.features.eidos.api.models.selritia.SelriTiaAttributes
import com.bradara.features.eidos.api.models.selritia.SelriTiaData
import com.bradara.features.eidos.api.models.selritia.SelriTiaDocument
import com.bradara.features.eidos.api.models.selritia.SelriTiaModel
import com.bradara.features.eidos.api.models.selritia.SelriTiaNode
import com.bradara.features.eidos.api.models.selritia.SelriTiaNodeAttributes
import com.bradara.features.eidos.api.models.selritia.SelriTiaPageModel
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The live blog's summary carousel, with the service built as the app builds it, on a fake page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EidosSelritiaSummaryServiceTest {

    /**
     * Holds the saved settings the service reads; saveSettings writes into this same fixture.
     */
    private val fixture = SettingsFixture()

    /**
     * Lazy because eidosApi is declared further down; an eager initializer would read it before it
     * is assigned.
     */
    private val service by lazy { fixture.summaryService(eidosApi) }

    /** The live blog page: a summary, a lead paragraph, a hidden link and a promo link without an image. */
    private val page = SelriTiaPageModel(
        SelriTiaModel(
            "page-1", SelriTiaAttributes(SelriTiaData(null, null, null), null, null),
            Files(ContentDotJson(Data(SelriTiaDocument(
                listOf(ElementsItem(ElementsItem.Type.SUMMARY, "<p>Two goals.</p>")),
                listOf(
                    ParagraphContentItem("<p>Lead</p>"),
                    LinkContentItem(LinkContentItemAttributes("hidden", null, null), "Hidden", null),
                    LinkContentItem(LinkContentItemAttributes("promo", LinkContenItemType.PROMO, null), "Promo", null),
                ),
                null,
            )))),
        ),
        mapOf("hidden" to SelriTiaNode(null, SelriTiaNodeAttributes(null, true, null, null), null)),
    )
    /**
     * Answers by method name: only getSelriTiaPage returns the page, and every other call gets
     * null.
     */
    private val eidosApi = stub<IEidosApi> { name, _ ->
        if (name == "getSelriTiaPage") NetworkResponse.Success<PageResponse<SelriTiaPageModel>, Unit>(PageResponse(page)) else null
    }

    /**
     * Both features are enabled for competition "1"; only the match-details flags vary between
     * calls.
     */
    private fun saveSettings(moments: Boolean, stories: Boolean) = fixture.save(
        settingsJson(
            competitionJson(
                "UCL", "1",
                """{"type": "STORYTELLER_MOMENTS", "enabled": true, "momentsInMatchDetailsEnabled": $moments}""",
                """{"type": "STORYTELLER_STORIES", "enabled": true, "storiesInMatchDetailsEnabled": $stories}""",
            )
        )
    )

    /**
     * The safe-call chain gives null when there is no summary or carousel, so the !! at each call
     * site fails there.
     */
    private fun cards(competitionId: String?, matchId: String? = "2036") =
        runBlocking { service.loadSummary("page-1", "Summary", matchId, competitionId, false) }?.carousel?.cards

    @Test
    fun linksWithoutACardAreDroppedAndTheSummarySitsBetweenStoriesAndMomentsAsTheSettingsAllow() {
        saveSettings(moments = true, stories = true)

        // Neither link makes a card (one is hidden, the promo has no image): with no link cards the summary is
        // shown although it was not asked for beside links, stories first and moments after it.
        val all = cards("1")!!
        // Index 0 is stories and index 2 is moments; data-class equality also checks that each
        // carries match id "2036".
        assertEquals(
            listOf(StoriesCarouselInnerCardViewModelImpl("2036"), MomentsCarouselInnerCardViewModelImpl("2036")),
            listOf(all[0], all[2]),
        )
        // The middle card carries the title passed to loadSummary.
        assertEquals("Summary", (all[1] as SummaryCarouselInnerCardViewModelImpl).title)
        // Without a competition neither flag holds; without a match neither card is made.
        assertEquals(listOf(SummaryCarouselInnerCardViewModelImpl::class.java), cards(null)!!.map { it!!.javaClass })
        assertEquals(listOf(SummaryCarouselInnerCardViewModelImpl::class.java), cards("1", matchId = null)!!.map { it!!.javaClass })

        // With moments off and stories on, only stories and then the summary remain.
        saveSettings(moments = false, stories = true)
        assertEquals(
            listOf(StoriesCarouselInnerCardViewModelImpl::class.java, SummaryCarouselInnerCardViewModelImpl::class.java),
            cards("1")!!.map { it!!.javaClass },
        )
    }
}
