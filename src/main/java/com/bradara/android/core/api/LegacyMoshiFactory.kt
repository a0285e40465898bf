package com.bradara.android.core.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

@Deprecated("")
object LegacyMoshiFactory {

    /**
     * Built on first access. The default lazy mode is synchronized, so concurrent callers get the
     * same instance.
     */
    val moshiLazy: Lazy<Moshi> = lazy(
        initializer = {
            Moshi.Builder()
                .add(UnitJsonAdapter)
                .add(UuidJsonAdapter)
                // Moshi has no Date adapter of its own: the ticket service's benefits
                // (Benefit.Validity from/to) are RFC 3339 dates, as AlviRoAPIModule reads them.
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    )
}
