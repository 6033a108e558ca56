/*
 * Reads a header block from a buffered source line by line into OkHttp Headers. Every line's
 * length is charged against one shared character budget, so an oversized block fails instead of
 * being read forever.
 */
package app.headers;

import okhttp3.Headers;

import java.io.IOException;

import okio.BufferedSource;

public final class HeaderReader {
    private final BufferedSource source;
    // Budget of characters still allowed for the header block (256 KiB).
    private long remaining = 262144;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public HeaderReader(BufferedSource source) {
        this.source = source;
    }

    // Reads header lines until the first empty line.
    public final Headers readHeaders() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = readLine();
            // The blank line ends the block and is not added to the headers.
            if (line.length() == 0) {
                return builder.build();
            }
            builder.addLenient$okhttp(line);
        }
    }

    public final String readLine() throws IOException {
        // readUtf8LineStrict throws an EOFException when no line break appears within the
        // remaining budget, so the limit caps the whole block.
        String line = this.source.readUtf8LineStrict(this.remaining);
        // Line breaks are not charged: lines of 100 and 50 characters leave 262144 - 150 = 261994.
        this.remaining -= line.length();
        return line;
    }
}
