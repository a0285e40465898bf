package com.bradara.feature.core.panenka

import org.junit.Assert.assertEquals
import org.junit.Test

class TextAppearanceStyleableTest {

    /** TextAppearanceInterceptor reads the line height of a text appearance at index 19. */
    @Test
    fun textAppearanceIndex19IsTheLineHeight() {
        assertEquals(androidx.appcompat.R.attr.lineHeight, androidx.appcompat.R.styleable.TextAppearance[19])
    }
}
