package app.grpc.stub;

import io.grpc.CallOptions;
import io.grpc.Channel;

/**
 * A stub whose calls block until the server has responded.
 */
public abstract class BlockingStub extends StubBase {

    protected BlockingStub(final Channel channel, final CallOptions callOptions) {
        super(channel, callOptions);
    }

    /**
     * Returns a new blocking stub for the given channel, using the default call options.
     *
     * @param factory   the factory that will be used to construct the stub.
     * @param channel   the channel that the stub will use.
     * @return the new blocking stub.
     */
    public static StubBase newBlockingStub(
            final StubFactory factory, final Channel channel) {
        // Same as the overload below, with the default call options.
        return newBlockingStubWithOptions(factory, channel, CallOptions.DEFAULT);
    }

    /**
     * Returns a new blocking stub for the given channel and options.
     *
     * @param factory   the factory that will be used to construct the stub.
     * @param channel   the channel that the stub will use.
     * @param callOptions the call options, marked as blocking before they are passed on.
     * @return the new blocking stub.
     */
    public static StubBase newBlockingStubWithOptions(
            final StubFactory factory, final Channel channel,
            final CallOptions callOptions) {
        // CallOptions is immutable, so withOption returns a new copy. The caller's options are
        // left as they were, and only the new copy is marked blocking.
        return factory.build(channel, callOptions.withOption(ClientCalls.STUB_TYPE_OPTION, ClientCalls.StubType.BLOCKING));
    }
}
