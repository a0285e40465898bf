/*
 * Checks Api.getHost for three bases under a fresh Config with the default locale set to French.
 * The previous locale is restored afterwards because Locale.setDefault changes it for the whole
 * JVM.
 */
package com.bradara.feature.common.api

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class ApiTest {
    private lateinit var defaultLocale: Locale

    @Before
    fun setUp() {
        defaultLocale = Locale.getDefault()
        Locale.setDefault(Locale.FRENCH)
        Api.config = Config()
    }

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    @Test
    fun getHost_fillsTheEnvironmentSlotAndTheLanguage() {
        assertEquals("https://comp.league.example/", Api.getHost(Base.COMPETITION))
        // Of the three bases, only the website takes the locale's language, here fr, as a path
        // segment.
        assertEquals("https://www.league.example/fr/", Api.getHost(Base.UEFA_WEBSITE))
        assertEquals("https://country.league.example/", Api.getHost(Base.COUNTRY))
    }
}
