/*
 * Base for gRPC stubs holding a channel and call options that never change after construction.
 * withDeadline derives new options and asks the subclass's build for a fresh stub, leaving this
 * one untouched; StubFactory lets static helpers construct stubs the same way.
 */
package app.grpc.stub;

import java.util.concurrent.TimeUnit;

import io.grpc.CallOptions;
import io.grpc.Channel;

import ke.o_2;

/**
 * Holds the channel and call options a stub uses for its calls.
 */
public abstract class StubBase {

    private final Channel channel;

    private final CallOptions callOptions;

    protected StubBase(final Channel channel, final CallOptions callOptions) {
        this.channel = o_2.p(channel, "channel");
        this.callOptions = o_2.p(callOptions, "callOptions");
    }

    protected abstract StubBase build(
            Channel channel, CallOptions callOptions);

    public final CallOptions getCallOptions() {
        return callOptions;
    }

    public final Channel getChannel() {
        return channel;
    }

    public final StubBase withDeadline(
            long deadline, TimeUnit unit) {
        // The deadline counts from this call, so withDeadline(5, SECONDS) gives calls five seconds
        // from now.
        return build(channel, callOptions.withDeadlineAfter(deadline, unit));
    }

    public interface StubFactory {
        StubBase build(Channel channel, CallOptions callOptions);
    }
}
