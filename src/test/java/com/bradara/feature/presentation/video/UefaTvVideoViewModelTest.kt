/*
 * Drives the video view model with one player position event and reads back what its tracker
 * recorded. The content model's id "7" matches the single video appended to videoList, so the
 * event applies to that video. The test expects four thresholds at fifths of the event's 100 000
 * ms duration: 20 000, 40 000, 60 000 and 80 000. Fifths of the 5 000 ms buffered would instead
 * give 1 000 to 4 000. It also expects the video's duration to become the event's durationMs.
 */
package com.bradara.feature.presentation.video

import android.app.Application
import com.alletec.doris.entity.DorisPlayerEvent
import com.bradara.android.core.testing.SettingsFixture
import com.bradara.android.core.testing.stub
import com.bradara.android.core.testing.unused
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.presentation.tracking.UefaTvVideoTracker
import com.bradara.feature.uefatv.api.data.content.enums.DiceAccessLevel
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentDownloadPermission
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentType
import com.bradara.feature.uefatv.api.data.content.enums.DiceWatchStatus
import com.bradara.feature.uefatv.api.data.content.model.DiceContentDownloadModel
import com.bradara.feature.uefatv.api.data.content.model.DiceVodModel
import com.bradara.feature.uefatv.api.galrefen.GalrefenSdkManager
import com.bradara.feature.uefatv.api.repository.content.UefaTvContentRepository
import com.bradara.feature.uefatv.components.model.UefaTvContentType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The UEFA TV video's progress tracking, on the player's position events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UefaTvVideoViewModelTest {

    @Test
    fun theProgressThresholdsOfANewVideoAreFifthsOfItsLengthNotOfWhatHasBuffered() {
        val tracker = UefaTvVideoTracker()
        val viewModel = UefaTvVideoViewModel(
            UefaTvContentModel("7", UefaTvContentType.VIDEO), stub<Navigator>(), unused<UefaTvContentRepository>(),
            unused<GalrefenSdkManager>(), tracker, SettingsFixture().switcher,
        )
        // The list starts empty, so this video is at index 0, the index the final assertion reads.
        viewModel.videoList += DiceVodModel(
            7, DiceContentType.VOD, "Goals", "", "", false, DiceAccessLevel.GRANTED, 100, null, "", "", null, null, 1080, emptyList(),
            DiceContentDownloadModel(DiceContentDownloadPermission.DENIED), emptyList(), null, null, null, null, null, null,
            DiceWatchStatus.UNWATCHED, null,
        )

        // The first position event of a 100 s video with 5 s buffered.
        viewModel.onPlayerEvent(DorisPlayerEvent.PositionChanged(positionMs = 1_000, durationMs = 100_000, bufferedMs = 5_000))

        // The tracker's fields startTimeMs, bufferedMs, durationMs and positionMs are expected to
        // hold the four thresholds in that order. None of them holds the event's own position or
        // buffer.
        assertEquals(listOf(20_000L, 40_000L, 60_000L, 80_000L), tracker.run { listOf(startTimeMs, bufferedMs, durationMs, positionMs) })
        // The stored duration is expected to equal the event's durationMs of 100 000.
        assertEquals(100_000L, viewModel.videoList[0].duration)
    }
}
