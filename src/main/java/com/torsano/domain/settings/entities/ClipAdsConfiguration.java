package com.torsano.domain.settings.entities;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public abstract class ClipAdsConfiguration {

    @NotNull
    public static final ClipAdsConfiguration$Companion Companion = new ClipAdsConfiguration$Companion();
    /**
     * The serializer is built on first use; PUBLICATION lets racing threads build it but keeps one
     * result.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FragmentCallback.INSTANCE);
}
