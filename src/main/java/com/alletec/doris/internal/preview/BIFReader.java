/*
 * Serves seek-preview bitmaps from a BIF file. writeToFile copies the file from a URL, readFile
 * parses its index into two parallel arrays, and getThumbnail picks an entry by position and
 * decodes the bytes between that entry's offset and the next. readFile sets neither file nor
 * initialized; they are left to the background task the constructor starts. getThumbnail answers
 * null until both are set and again after close.
 */
package com.alletec.doris.internal.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Seek previews from a BIF file: an 8-byte signature, version, image count and timestamp
 * multiplier (ms) in a 64-byte header, then an index of (timestamp, offset) pairs, little endian,
 * ending with an entry whose timestamp is 0xffffffff. The file is downloaded and read on a
 * background thread (PreviewTask); until then getThumbnail returns null.
 */
public final class BIFReader implements PreviewProvider {
    /**
     * Compared byte by byte with the first eight header bytes in readFile.
     */
    private static final byte[] SIGNATURE = {(byte) 0x89, 'B', 'I', 'F', 0x0d, 0x0a, 0x1a, 0x0a};
    /**
     * The index begins right after these bytes, so readFile reads it straight on from the header.
     */
    private static final int HEADER_SIZE = 64;

    public File file;
    public volatile boolean initialized;
    /**
     * Holds one start time per image; it stays empty until a full index has been parsed.
     */
    private long[] timestampsMs = new long[0];
    /**
     * Holds one more entry than timestampsMs, so image i spans offsets[i] up to offsets[i + 1].
     */
    private long[] offsets = new long[0];

    public BIFReader(String url) {
        // The constructor returns at once; loading runs on its own thread.
        new Thread(new PreviewTask(this, url, 1), "BIFReader").start();
    }

    public static void writeToFile(File file, String url) throws IOException {
        // Both streams are closed even when the copy fails, but a failed download can leave a
        // partial file behind.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    public void readFile(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            byte[] header = new byte[HEADER_SIZE];
            raf.readFully(header);
            for (int i = 0; i < SIGNATURE.length; i++) {
                if (header[i] != SIGNATURE[i]) {
                    throw new IOException("Not a BIF file");
                }
            }
            ByteBuffer headerBuffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            int count = headerBuffer.getInt(12);
            // The mask reads the value as unsigned; a zero multiplier falls back to 1000 ms per
            // unit.
            long multiplier = headerBuffer.getInt(16) & 0xffffffffL;
            if (multiplier == 0) {
                multiplier = 1000;
            }
            // The extra entry is the terminator, whose offset marks the end of the last image: a
            // count of 2 reads 24 bytes.
            byte[] index = new byte[(count + 1) * 8];
            raf.readFully(index);
            ByteBuffer indexBuffer = ByteBuffer.wrap(index).order(ByteOrder.LITTLE_ENDIAN);
            long[] times = new long[count];
            long[] starts = new long[count + 1];
            for (int i = 0; i <= count; i++) {
                long timestamp = indexBuffer.getInt() & 0xffffffffL;
                if (i < count) {
                    // The terminator's timestamp is not kept. For example, a timestamp of 5 with a
                    // multiplier of 1000 gives 5000 ms.
                    times[i] = timestamp * multiplier;
                }
                starts[i] = indexBuffer.getInt() & 0xffffffffL;
            }
            timestampsMs = times;
            offsets = starts;
        }
    }

    /**
     * The image of the last index entry at or before positionMs.
     */
    @Nullable
    @Override
    public Bitmap getThumbnail(long positionMs) {
        if (!initialized || file == null || timestampsMs.length == 0) {
            return null;
        }
        int frame = 0;
        // This is a linear scan, and positions before the second entry give frame 0. For example,
        // with times [0, 5000, 10000], a position of 7000 stops at frame 1.
        while (frame + 1 < timestampsMs.length && timestampsMs[frame + 1] <= positionMs) {
            frame++;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            // frame + 1 is always in range because offsets has count + 1 entries.
            byte[] image = new byte[(int) (offsets[frame + 1] - offsets[frame])];
            raf.seek(offsets[frame]);
            raf.readFully(image);
            // BitmapFactory returns null when the bytes are not a decodable image.
            return BitmapFactory.decodeByteArray(image, 0, image.length);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void close() {
        // Cleared before the delete, so getThumbnail returns null from here on; the result of
        // delete is ignored.
        initialized = false;
        if (file != null) {
            file.delete();
        }
    }
}
