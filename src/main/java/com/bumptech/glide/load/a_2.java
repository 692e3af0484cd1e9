/*
 * Asks a list of ImageHeaderParser objects, in order, for an image's orientation or type, and
 * returns the first answer other than -1 or UNKNOWN. After every attempt a stream is reset to its
 * mark and a buffer is rewound to position 0, so the next parser starts from the same point. A
 * null source or an empty list gives the unknown value.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import t1.g_2;

import z1.v_2;

public final class a_2 {
    /**
     * The finally reset also runs on the early return. For example, with parsers answering -1 and
     * then 6, the second parser reads from the mark and 6 is returned.
     */
    public static int a(ArrayList parsers, InputStream stream, g_2 pool) throws IOException {
        if (stream == null) {
            return -1;
        }
        if (!stream.markSupported()) {
            stream = new v_2(stream, pool);
        }
        // If a parser reads past this 5242880-byte limit, reset may be unable to return to the
        // mark.
        stream.mark(5242880);
        int size = parsers.size();
        int orientation = -1;
        for (int index = 0; index < size; index++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(index);
            try {
                orientation = parser.getOrientation(stream, pool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                stream.reset();
            }
        }
        return orientation;
    }

    public static ImageHeaderParser.ImageType b(ArrayList parsers, InputStream stream, g_2 pool) throws IOException {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new v_2(stream, pool);
        }
        stream.mark(5242880);
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(index);
            try {
                ImageHeaderParser.ImageType type = parser.getType(stream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                stream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The first parser reads from the buffer's incoming position, and every later one reads from
     * 0. The Buffer cast makes the rewind call bind to Buffer.position(int).
     */
    public static ImageHeaderParser.ImageType c(ArrayList parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(index);
            try {
                ImageHeaderParser.ImageType type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                AtomicReference bufferRef = M1.a_2.a;
                // Rewind the buffer for the next parser.
                ((Buffer) buffer).position(0);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
