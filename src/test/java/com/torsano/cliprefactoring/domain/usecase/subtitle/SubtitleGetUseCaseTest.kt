/*
 * Checks that the subtitle use case downloads a WebVTT file once through the raw URL API, keeps it
 * in subtitle storage, and parses it into cues of id, start, end and text. A second read of the
 * same URL then gives the same cues with no second download.
 */
package com.torsano.cliprefactoring.domain.usecase.subtitle

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.torsano.cliprefactoring.data.datasource.subtitle.SubtitleStorage
import com.torsano.cliprefactoring.data.remote.api.RawUrlApi
import com.torsano.data.platform.BaseLogger
import com.torsano.domain.clips.ParseClipSubtitleFromFileUseCase
import com.torsano.domain.clips.entities.ClipSubtitle
import com.torsano.remote.common.result.OperationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubtitleGetUseCaseTest {

    /**
     * Cue 1 has two text lines, which are expected joined by a newline as "Hello\nthere". Cue 2
     * ends the string with no blank line after it, so the parser must still keep the last cue.
     */
    private val vtt = "WEBVTT\n\n1\n00:00:01.000 --> 00:00:02.500\nHello\nthere\n\n2\n00:00:03.000 --> 00:00:04.000\nBye"

    @Test
    fun downloadedFileIsCachedAndParsedIntoCuesIncludingTheLastOne() = runBlocking {
        var downloads = 0
        val api = object : RawUrlApi {
            override suspend fun fetchRawUrl(url: String): OperationResult<ResponseBody> {
                downloads++
                return OperationResult.Success(vtt.toResponseBody())
            }
        }
        val useCase = SubtitleGetUseCase(
            SubtitleStorage(ApplicationProvider.getApplicationContext()),
            api,
            ParseClipSubtitleFromFileUseCase(Dispatchers.Unconfined, object : BaseLogger() {}),
        )
        val expected = listOf(
            ClipSubtitle("1", "00:00:01.000", "00:00:02.500", "Hello\nthere"),
            ClipSubtitle("2", "00:00:03.000", "00:00:04.000", "Bye"),
        )

        assertEquals(expected, useCase.getSubtitles("https://cdn.example/clip.vtt"))
        // The second read comes from the cache.
        assertEquals(expected, useCase.getSubtitles("https://cdn.example/clip.vtt"))
        assertEquals(1, downloads)
    }
}
