/*
 * Checks which strings EmailLink.isValidEmail accepts: a mailto scheme in either letter case or a
 * bare address passes, while a web URL, whitespace and null are all rejected.
 */
package com.bradara.ucl.applinker.links

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailLinkTest {

    @Test
    fun mailtoLinksAndBareAddressesAreEmailLinksOtherUrlsAreNot() {
        assertTrue(EmailLink.isValidEmail("mailto:fans@example.org"))
        assertTrue(EmailLink.isValidEmail("MAILTO:fans@example.org"))
        assertTrue(EmailLink.isValidEmail("fans@example.org"))
        assertFalse(EmailLink.isValidEmail("https://example.org/fans"))
        // Blank input and null both give false instead of throwing.
        assertFalse(EmailLink.isValidEmail("  "))
        assertFalse(EmailLink.isValidEmail(null))
    }
}
