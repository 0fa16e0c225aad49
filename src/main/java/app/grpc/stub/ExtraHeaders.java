/*
 * Builds a gRPC client interceptor that adds a fixed set of metadata headers to outgoing calls.
 * create wraps the given Metadata in the interceptor; for each call, interceptCall opens the real
 * call on the next channel and wraps it in a forwarding call whose start merges the stored headers
 * in before passing control on. One Metadata instance is shared by every call the interceptor
 * handles.
 */
package app.grpc.stub;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

import ke.o_2;

public abstract class ExtraHeaders {

    public static ClientInterceptor create(final Metadata extraHeaders) {

        return new ExtraHeadersInterceptor(extraHeaders);
    }

    private static final class ExtraHeadersInterceptor implements ClientInterceptor {

        private final Metadata headers;

        ExtraHeadersInterceptor(final Metadata headers) {

            this.headers = o_2.p(headers, "extraHeaders");
        }

        @Override
        public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
                final MethodDescriptor<ReqT, RespT> method, final CallOptions options, final Channel nextChannel) {

            // The inner-class creation binds the wrapper to this interceptor, so start can reach
            // its stored headers.
            return this.new HeaderForwardingCall<>(nextChannel.newCall(method, options));
        }

        private final class HeaderForwardingCall<ReqT, RespT> extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {

            HeaderForwardingCall(final ClientCall<ReqT, RespT> delegate) {

                super(delegate);
            }

            @Override
            public void start(final ClientCall.Listener<RespT> responseListener, final Metadata incomingHeaders) {

                // Adds the extra headers to every call before it starts
                incomingHeaders.merge(ExtraHeadersInterceptor.this.headers);

                // Merging has to come before super.start, because gRPC sends the headers when the
                // call starts.
                super.start(responseListener, incomingHeaders);
            }
        }
    }
}
