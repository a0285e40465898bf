package com.torsano.ui.pager.pages.pollui

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.torsano.databinding.ImageFourAnswerBinding
import com.torsano.databinding.PollShortBinding
import com.torsano.databinding.PollTextBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The poll layouts as the poll page uses them: a vote on the card at an index is a vote for the
 * answer shown at that index, so each answer item must sit in the card of its own index.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PollUiTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    )

    private fun layouts(): List<PollUi> = listOf(
        TextPollUi(PollTextBinding.inflate(inflater, null, false)),
        ShortPollUi(PollShortBinding.inflate(inflater, null, false)),
        ImagePollUi(ImageFourAnswerBinding.inflate(inflater, null, false)),
    )

    @Test
    fun eachAnswerItemSitsInTheCardOfItsIndex() {
        val counts = layouts().map { ui ->
            assertEquals(ui.getAnswerCards().size, ui.getAnswerItems().size)
            ui.getAnswerItems().zip(ui.getAnswerCards()).forEach { (item, card) -> assertSame(card, item.getRoot().parent) }
            ui.getAnswerCards().size
        }
        assertEquals(listOf(4, 2, 4), counts)
    }
}
