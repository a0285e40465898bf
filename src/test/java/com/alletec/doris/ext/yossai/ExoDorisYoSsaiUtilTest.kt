/*
 * Builds velnodex VAST icons and advert extension trees by hand and checks the player icon that
 * the utility derives from them. An icon with no fallback images of its own takes one from the
 * advert's IconClickFallbackImages extension; an icon that carries its own uses that, so the
 * advert can be null.
 */
package com.alletec.doris.ext.yossai

import android.app.Application
import com.velnodex.admanagement.Advert
import com.velnodex.admanagement.AnalyticParser
import com.velnodex.admanagement.IconClickFallbackImage
import com.velnodex.admanagement.IndustryIcon
import com.velnodex.admanagement.Resource
import com.velnodex.admanagement.VASTProperty
import com.velnodex.admanagement.XmlNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The VAST industry icon of a velnodex advert becomes the player's VastIcon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoDorisYoSsaiUtilTest {

    /**
     * Builds an XML node from its name, attributes and optional text, the shape in which the
     * advert's extension tree is read.
     */
    private fun node(name: String, vararg attributes: Pair<String, String>, text: String = "") =
        XmlNode(hashMapOf(*attributes), name).apply { this.text = text }

    /**
     * An icon 20 wide and 15 high at x 5 and y "top", with one PNG resource and the given fallback
     * images, null by default.
     */
    private fun icon(fallbackImages: ArrayList<IconClickFallbackImage>? = null) = IndustryIcon(
        arrayListOf(
            VASTProperty("program", "GoogleWhyThisAd"), VASTProperty("width", "20"),
            VASTProperty("height", "15"), VASTProperty("xPosition", "5"), VASTProperty("yPosition", "top"),
            VASTProperty("apiFramework", "VPAID")
        ),
        arrayListOf(Resource("https://icon.test/i.png", "image/png")), null, fallbackImages, null
    )

    @Test
    fun iconFallbackImageComesFromTheAdvertsExtensionWhenTheIconHasNone() {
        val extensions = node("Extensions").apply {
            children += node("Extension", "type" to "IconClickFallbackImages").apply {
                children += node("IconClickFallbackImages", "program" to "GoogleWhyThisAd").apply {
                    // Two candidate images of equal width with heights 250 and 100, listed tallest
                    // first, so picking the shortest is not the same as picking the first entry.
                    for ((height, name) in listOf("250" to "tall", "100" to "short")) {
                        children += node("IconClickFallbackImage", "width" to "300", "height" to height).apply {
                            children += node("AltText", text = "$name alt")
                            children += node("StaticResource", "creativeType" to "image/png", text = "https://fb.test/$name.png")
                        }
                    }
                }
            }
        }
        // The extension tree is attached to the advert data that buildVastIcon receives.
        val advert = Advert(AnalyticParser.AdvertData().apply { adExtensionNode = extensions })

        val vastIcon = ExoDorisYoSsaiUtil.buildVastIcon(icon(), advert)

        assertEquals(20, vastIcon.width)
        assertEquals(15, vastIcon.height)
        assertEquals("GoogleWhyThisAd", vastIcon.program)
        assertEquals("https://icon.test/i.png", vastIcon.resourceUrl)
        assertEquals("image/png", vastIcon.creativeType)
        assertEquals(5L, vastIcon.xPosition)
        // A non-numeric position such as "top" comes out as 0.
        assertEquals(0L, vastIcon.yPosition)
        assertEquals("VPAID", vastIcon.apiFramework)
        // The shortest of the extension's images is chosen.
        val fallback = vastIcon.fallbackImage
        assertEquals(100, fallback.height)
        assertEquals("https://fb.test/short.png", fallback.resourceUrl)
        assertEquals("image/png", fallback.mimeType)
        assertEquals("short alt", fallback.altText)
    }

    @Test
    fun iconsOwnFallbackImageIsUsedAndTheAdvertIsNotRead() {
        val image = IconClickFallbackImage(
            arrayListOf(VASTProperty("width", "40"), VASTProperty("height", "30")),
            "own alt", Resource("https://fb.test/own.gif", "image/gif")
        )

        // A null advert here shows that the icon's own image is used without any advert being
        // read.
        val fallback = ExoDorisYoSsaiUtil.buildVastIcon(icon(arrayListOf(image)), null).fallbackImage

        assertEquals(40, fallback.width)
        assertEquals(30, fallback.height)
        assertEquals("https://fb.test/own.gif", fallback.resourceUrl)
        assertEquals("image/gif", fallback.mimeType)
        assertEquals("own alt", fallback.altText)
    }
}
