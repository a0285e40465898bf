/*
 * Builds one ExoDoris, a SimplePlayerView and an empty ServiceContainer, then asks
 * DorisExtensionProvider.create about each kind of source and checks the class it returns; the
 * player is released in finally. A MediaItem with an ads configuration selects IMA CSAI,
 * ImaCsaiProperties select IMA CSAI live and YoSsaiProperties select YoSsai. The no-op case is
 * compared by identity with ExoDoris.NO_OP_EXTENSION.
 */
package com.alletec.doris.custom.ui

import android.app.Application
import android.net.Uri
import com.alletec.doris.ExoDoris
import com.alletec.doris.custom.ui.view.components.DorisCoordinatorLayout
import com.alletec.doris.custom.ui.view.components.SimplePlayerView
import com.alletec.doris.entity.ImaCsaiProperties
import com.alletec.doris.entity.Source
import com.alletec.doris.entity.TracksPolicy
import com.alletec.doris.entity.YoSsaiProperties
import com.alletec.doris.ext.imacsai.ExoDorisImaCsaiExtension
import com.alletec.doris.ext.imacsailive.ExoDorisImaCsaiLiveExtension
import com.alletec.doris.ext.yossai.ExoDorisYoSsaiExtension
import com.alletec.doris.service.ServiceContainer
import es.lorretec.media3.common.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The provider gives each source the extension of its ad type, and sources without ads the no-op extension. No source
 * has the IMA DAI or MediaTailor type (Source.getAdType never answers them), so those two cases are not reached here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorisExtensionProviderTest {

    /**
     * Only the MediaItem and the two ad property slots vary; all other arguments stay the same for
     * every case.
     */
    private fun source(mediaItem: MediaItem, imaCsai: ImaCsaiProperties? = null, yoSsai: YoSsaiProperties? = null) = Source(
        "clip", mediaItem, imaCsai, yoSsai, null, null, null, -1, false, null, null, emptyList<Any>(), -1L, false, null, null, null
    )

    @Test
    fun eachAdTypeGetsItsExtension() {
        val context = RuntimeEnvironment.getApplication()
        val doris = ExoDoris(context, false, "test", 5000, 0L, 10000L, 10000L, 1f, null, null, null, TracksPolicy(arrayListOf()), null)
        try {
            val playerView = SimplePlayerView(DorisCoordinatorLayout(context))
            val provider = DorisExtensionProvider(playerView)
            val services = ServiceContainer.Builder().build()
            val plain = MediaItem.fromUri("file:///missing/clip.mp4")
            // The same item as plain, plus an ads configuration with a tag URI; this is its only
            // difference from the no-ads case.
            val withAds = plain.buildUpon().setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse("https://ads.example/tag")).build()).build()

            // The CSAI case is chosen from the ads configuration alone, with no ImaCsaiProperties
            // set.
            assertEquals(ExoDorisImaCsaiExtension::class.java, provider.create(doris, services, source(withAds)).javaClass)
            assertEquals(ExoDorisImaCsaiLiveExtension::class.java,
                provider.create(doris, services, source(plain, imaCsai = ImaCsaiProperties(null, Uri.parse("https://ads.example/live"), null))).javaClass)
            assertEquals(ExoDorisYoSsaiExtension::class.java,
                provider.create(doris, services, source(plain, yoSsai = YoSsaiProperties(YoSsaiProperties.YoVideoType.VOD, emptyMap()))).javaClass)
            // assertSame rather than a class check: the provider must hand back the shared no-op
            // instance, not a new object.
            assertSame(ExoDoris.NO_OP_EXTENSION, provider.create(doris, services, source(plain)))
        } finally {
            doris.release()
        }
    }
}
