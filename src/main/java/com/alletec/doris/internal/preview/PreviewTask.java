/*
 * Packages one of two deferred preview jobs as a Runnable. The constructor stores a receiver, an
 * argument and an integer selector, and run() casts the first two to the types the selector
 * implies before calling into them. A selector paired with the wrong objects only fails, with a
 * ClassCastException, when the task runs.
 */
package com.alletec.doris.internal.preview;

import android.net.Uri;

import es.lorretec.media3.common.util.Log;

import java.io.File;
import java.io.IOException;

public final class PreviewTask implements Runnable{
    public final int kind;
    public final Object target;
    public final Comparable argument;

    public PreviewTask(Object target, Comparable argument, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        // Kind 0 reloads a media playlist; any other kind initialises a BIF reader.
        switch (this.kind)
        {
            case 0:
               {
                VttThumbnailExtractor.MediaPlaylistBundle mediaPlaylistBundle = (VttThumbnailExtractor.MediaPlaylistBundle) this.target;
                Uri mediaPlaylistUri = (Uri) this.argument;
                // Reset before loadPlaylist rather than after it, so any value loadPlaylist itself
                // sets on this flag is kept.
                mediaPlaylistBundle.loadScheduled = false;
                mediaPlaylistBundle.loadPlaylist(mediaPlaylistUri);
                break;
                }

                default:
                {
                    BIFReader reader = (BIFReader)this.target;
                    String path = (String) this.argument;
                    try {
                        reader.file = File.createTempFile("previews", ".bif");
                        // The temporary copy is removed only when the JVM exits, not when the
                        // reader stops using it.
                        reader.file.deleteOnExit();

                        BIFReader.writeToFile(reader.file, path);
                        reader.file.getAbsolutePath();

                        reader.readFile(reader.file);
                        // Set to true only after both the copy and the read succeed; an
                        // IOException from either step leaves it false.
                        reader.initialized = true;
                        return;
                    } catch (IOException e) {
                        Log.e("BIFReader", "init() error ", e);
                        reader.initialized = false;
                    }
                }
        }
    }
}
