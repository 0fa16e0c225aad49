/*
 * Each successful read adds its byte count to a running total. When a listener is set and size is
 * positive, it reports read*100/size, capped at 100: with size 2000, two reads of 500 bytes report
 * 25 and then 50. Bytes passed over with skip go through the inner stream's skip and are not
 * counted.
 */
package com.oblera.scm.nextgenapp.backend.network;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reports to the listener, in percent of the given size, how much of the stream has been read.
 */
public class ProgressInputStream extends FilterInputStream {

    public interface ProgressListener {
        void onProgress(float percentage);
    }

    private final long size;
    private final ProgressListener listener;
    private long read;

    public ProgressInputStream(InputStream in, long size, ProgressListener listener) {
        super(in);
        this.size = size;
        this.listener = listener;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b != -1) {
            progress(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = super.read(buffer, offset, count);
        // n is -1 at end of stream and 0 for a zero count, and neither adds to the total.
        if (n > 0) {
            progress(n);
        }
        return n;
    }

    private void progress(int n) {
        read += n;
        // A size of zero or less skips reporting, which avoids dividing by zero; the cap keeps a
        // stream longer than size at 100.
        if (listener != null && size > 0) {
            listener.onProgress(Math.min(100f, read * 100f / size));
        }
    }
}
