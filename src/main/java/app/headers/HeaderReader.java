package app.headers;

import Z6.u_2;

import java.io.IOException;

import n7.g_2;

public final class HeaderReader {
    private final g_2 source;
    // Budget of characters still allowed for the header block (256 KiB).
    private long remaining = 262144;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(C6.g_2 marker) {
            this();
        }
    }

    public HeaderReader(g_2 source) {
        this.source = source;
    }

    // Reads header lines until the first empty line.
    public final u_2 readHeaders() throws IOException {
        u_2.a_2 builder = new u_2.a_2();
        while (true) {
            String line = readLine();
            // An empty line ends the block and is not added to the headers.
            if (line.length() == 0) {
                return builder.f();
            }
            builder.c(line);
        }
    }

    public final String readLine() throws IOException {
        // The remaining budget is passed to the source on every call, so all lines of one header
        // block draw on one shared limit.
        String line = this.source.F(this.remaining);
        // Each line's length is charged here, so a later line is read with whatever budget earlier
        // lines left over.
        this.remaining -= line.length();
        return line;
    }
}
