package com.bradara.android.core.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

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
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    )
}
