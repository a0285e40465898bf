/*
 * Installs a global ViewPump whose inflation pipeline has TextAppearanceInterceptor and then a
 * Calligraphy interceptor with a default font, registered in that order.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.bradara.feature.core.panenka.TextAppearanceInterceptor
import com.bradara.feature.core.panenka.utils.LegacyFont
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class CaligraphyInitializer: Initializer<Unit> {

    override fun create(applicationContext: Context) {
        // The default font path is read from the string resource that LegacyFont.ROBOTO_REGULAR
        // names, so it follows that resource's value.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(TextAppearanceInterceptor())
                .addInterceptor(CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath(applicationContext.getString(LegacyFont.ROBOTO_REGULAR.fontPath))
                        .build()
                ))
                .build()
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
