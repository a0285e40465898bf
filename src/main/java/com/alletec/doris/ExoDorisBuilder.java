/*
 * Collects the settings for one ExoDoris player and passes them to its constructor in build(). The
 * constructor fixes the network, buffering and speed defaults and the user agent. The setters fill
 * in optional collaborators and return the builder, so calls can be chained. build() may run only
 * once per builder.
 */
package com.alletec.doris;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.SurfaceView;

import com.alletec.doris.entity.TracksPolicy;
import com.alletec.doris.extension.ExoDorisExtension;
import com.alletec.doris.service.ServiceContainer;

import es.lorretec.media3.common.util.Assertions;
import es.lorretec.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.Locale;

/**
 * Default builder for {@link ExoDoris}.
 */
public class ExoDorisBuilder {

    public final Context context;

    /**
     * Starts true and is passed to the player unchanged; none of the setters here changes it.
     */
    public boolean enabled;

    /**
     * When this is left null, build() passes null parameters instead of building them.
     */
    public DefaultTrackSelector.Parameters.Builder trackParametersBuilder;

    /**
     * build() sets this, so a second call fails its state check.
     */
    public boolean built;

    public SurfaceView surfaceView;

    public ExoDorisExtension.Provider extensionProvider;

    public final String userAgent;

    public final int timeoutMs;

    public final long minBufferMs;

    public final long maxBufferMs;

    public final long bufferForPlaybackMs;

    public final float playbackSpeed;

    public ServiceContainer serviceContainer;

    public TracksPolicy tracksPolicy;
	
    public ExoDorisBuilder(Context context) {
        this.context = context;
        // Doris defaults.
        enabled = true;

        String version;

        // The version comes from the host app's package info; if the package manager cannot find
        // its own package, a fixed library version string is used instead.
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, /* flags= */ 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "4.3.9";
        }
        // The order is app version, OS release, default locale, device model, build ID, then a
        // fixed media library tag; for example, version 2.0 on Android 14 in en_US starts
        // "ExoDoris/2.0 (Android 14; en_US; ".
        userAgent = "ExoDoris/" + version + " (Android " + Build.VERSION.RELEASE + "; "
                + Locale.getDefault() + "; " + Build.MODEL
                + "; Build/" + Build.ID + ") " + "AndroidXMedia3/1.4.1";
        // Timeouts and buffer sizes are in milliseconds and final, so every player from this
        // builder gets these values.
        timeoutMs = 60000;
        minBufferMs = 6000;
        maxBufferMs = 30000;
        bufferForPlaybackMs = 30000;
        playbackSpeed = 1.0F;
        built = false;
    }

    public ExoDorisBuilder setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        return this;
    }

    public ExoDorisBuilder setServiceContainer(ServiceContainer serviceContainer) {
        this.serviceContainer = serviceContainer;
        return this;
    }

    public ExoDorisBuilder setExtensionProvider(ExoDorisExtension.Provider extensionProvider) {
        this.extensionProvider = extensionProvider;
        return this;
    }

    public ExoDorisBuilder setTracksPolicy(TracksPolicy tracksPolicy) {
        this.tracksPolicy = tracksPolicy;
        return this;
    }

    public final ExoDoris build() {
        // The check fails when the builder was already built; the flag is set before the player is
        // constructed, so a constructor that throws still leaves the builder marked as used.
        Assertions.checkState(!built);
        built = true;
        return new ExoDoris(
                /* context= */ context,
                /* enabled= */ enabled,
                /* userAgent= */ userAgent,
                /* timeoutMs= */ timeoutMs,
                /* minBufferMs= */ minBufferMs,
                /* maxBufferMs= */ maxBufferMs,
                /* bufferForPlaybackMs= */ bufferForPlaybackMs,
                /* playbackSpeed= */ playbackSpeed,
                /* surfaceView= */ surfaceView,
                /* trackSelectorParameters= */ trackParametersBuilder == null ? null : trackParametersBuilder.build(),
                /* extensionProvider= */ extensionProvider,
                // The player takes a policy: without one it gets an empty one (the audio service sets none)
                /* tracksPolicy= */ tracksPolicy == null ? TracksPolicy.Companion.fromMap(null) : tracksPolicy,
                serviceContainer
        );
    }
}
