/*
 * Captures a bitmap, a compression format and a quality so the output stream can be supplied
 * later. invoke casts its single argument to OutputStream and passes all four values to a
 * compressToStream helper, returning that helper's result as is.
 */
package com.bradara.calmetra.core.library;

import android.graphics.Bitmap;

import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

// Compresses the bitmap into the given stream; kind selects which helper does the work.
public final class BitmapCompressor implements Function1 {

    public final int kind;

    public final Bitmap bitmap;

    public final Bitmap.CompressFormat format;

    public final int quality;

    public BitmapCompressor(Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality, int kind) {
        this.kind = kind;
        this.bitmap = bitmap;
        this.format = compressFormat;
        this.quality = quality;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 is special-cased; every other value, negative ones included, falls through to the
        // CalmeTraUtil helper.
        switch (this.kind) {
            case 0:
                return ((CalmeTra.Companion) null).compressToStream(this.bitmap, this.format, this.quality, (OutputStream) obj);
            default:
                return CalmeTraUtil.Companion.compressToStream(this.bitmap, this.format, this.quality, (OutputStream) obj);
        }
    }
}
