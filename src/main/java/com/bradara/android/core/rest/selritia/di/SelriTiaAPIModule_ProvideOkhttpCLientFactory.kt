/*
 * Produces the OkHttpClient for this API. It adds a HeaderInterceptor, made from the Android
 * Context with a second argument of 0, to the caller's builder and builds it. The built client is
 * passed to Preconditions.b before it is returned.
 */
package com.bradara.android.core.rest.selritia.di

import android.content.Context

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import network.interceptors.HeaderInterceptor

import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SelriTiaAPIModule_ProvideOkhttpCLientFactory : Factory<OkHttpClient> {
    override fun get(): OkHttpClient {
        throw NullPointerException()
    }

    public companion object {
        @JvmStatic
        public fun provideOkhttpCLient(builder: OkHttpClient.Builder, context: Context): OkHttpClient {
            // addInterceptor changes the supplied builder in place, so the interceptor stays on
            // that builder if it is shared.
            val client = builder.addInterceptor(HeaderInterceptor(context, 0)).build()
            Preconditions.b(client)
            return client
        }
    }
}
