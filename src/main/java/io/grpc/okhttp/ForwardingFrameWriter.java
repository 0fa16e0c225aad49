/*
 * Abstract base that wraps another FrameWriter and passes every FrameWriter call to it with the
 * same arguments, returning its result and letting its IOExceptions propagate. Subclasses extend
 * it to override only the calls they need to intercept and inherit plain pass-through for the
 * rest. The wrapped writer is fixed at construction and must not be null.
 */
package io.grpc.okhttp;

import okio.Buffer;
import com.google.common.base.Preconditions;
import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.FrameWriter;
import io.grpc.okhttp.internal.framed.Settings;

import java.io.IOException;
import java.util.List;

abstract class ForwardingFrameWriter implements FrameWriter
{
    /**
     * The writer that receives every call; it is final, so it cannot be swapped after
     * construction.
     */
    private final FrameWriter delegate;

    public ForwardingFrameWriter(FrameWriter delegate)
    {
        // Guava's checkNotNull throws a NullPointerException with the message "delegate", so a
        // null writer fails here rather than at the first frame.
        this.delegate = ((FrameWriter) Preconditions.checkNotNull(delegate, "delegate"));
    }

    @Override
    public void rstStream(int streamId, ErrorCode errorCode)
            throws IOException
    {
        delegate.rstStream(streamId, errorCode);
    }

    @Override
    public int maxDataLength()
    {
        // Reports the wrapped writer's limit, so wrapping does not change the data size callers
        // must respect.
        return delegate.maxDataLength();
    }

    @Override
    public void connectionPreface()
            throws IOException
    {
        delegate.connectionPreface();
    }

    @Override
    public void synStream(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List headerBlock)
            throws IOException
    {
        delegate.synStream(outFinished, inFinished, streamId, associatedStreamId, headerBlock);
    }

    @Override
    public void windowUpdate(int streamId, long windowSizeIncrement)
            throws IOException
    {
        delegate.windowUpdate(streamId, windowSizeIncrement);
    }

    @Override
    public void close()
            throws IOException
    {
        // Closing the wrapper closes the wrapped writer too.
        delegate.close();
    }

    @Override
    public void data(boolean outFinished, int streamId, Buffer source, int byteCount)
            throws IOException
    {
        delegate.data(outFinished, streamId, source, byteCount);
    }

    @Override
    public void flush()
            throws IOException
    {
        delegate.flush();
    }

    @Override
    public void ackSettings(Settings peerSettings)
            throws IOException
    {
        delegate.ackSettings(peerSettings);
    }

    @Override
    public void ping(boolean ack, int payload1, int payload2)
            throws IOException
    {
        delegate.ping(ack, payload1, payload2);
    }

    @Override
    public void settings(Settings settings)
            throws IOException
    {
        delegate.settings(settings);
    }

    @Override
    public void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData)
            throws IOException
    {
        delegate.goAway(lastGoodStreamId, errorCode, debugData);
    }
}
