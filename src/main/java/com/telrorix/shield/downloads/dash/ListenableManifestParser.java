package com.telrorix.shield.downloads.dash;

import android.net.Uri;

import es.lorretec.media3.exoplayer.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses a manifest through the given parser and hands each parsed manifest to the callback before
 * returning it.
 */
public class ListenableManifestParser<T> implements ParsingLoadable.Parser<T> {
    public interface Callback {
        void onManifestParsed(Object manifest);
    }

    public final ParsingLoadable.Parser<? extends T> parser;
    public final Callback callback;

    public ListenableManifestParser(ParsingLoadable.Parser<? extends T> parser, Callback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T manifest = parser.parse(uri, inputStream);
        callback.onManifestParsed(manifest);
        return manifest;
    }
}
