/*
 * Builds the HTTP/2 header list for an outgoing gRPC request. The scheme, method, content-type and
 * te headers are shared constants created once in the static block. createRequestHeaders checks
 * its three required arguments and applies discardReservedHeaders to the metadata. It then adds
 * seven fixed entries in this order: scheme, method, authority, path, user-agent, content-type and
 * te. addMetadata finally appends the caller's metadata entries after them.
 */
package io.grpc.okhttp;

import okio.ByteString;
import com.google.common.base.Preconditions;
import io.grpc.okhttp.internal.framed.Header;
import io.grpc.InternalMetadata;
import io.grpc.Metadata;
import io.grpc.internal.GrpcUtil;
import io.grpc.internal.TransportFrameUtils;

import java.util.ArrayList;
import java.util.List;

abstract class Http2Headers
{
    public static final Header CONTENT_TYPE_GRPC;
    public static final Header METHOD_GET;
    public static final Header METHOD_POST;
    public static final Header SCHEME_HTTP;
    public static final Header SCHEME_HTTPS;
    public static final Header TE_TRAILERS;

    static
    {
        Header header = new Header(Header.TARGET_SCHEME, "https");
        SCHEME_HTTPS = header;
        header = new Header(Header.TARGET_SCHEME, "http");
        SCHEME_HTTP = header;
        header = new Header(Header.TARGET_METHOD, "POST");
        METHOD_POST = header;
        header = new Header(Header.TARGET_METHOD, "GET");
        METHOD_GET = header;
        header = new Header(GrpcUtil.CONTENT_TYPE_KEY.d(), "application/grpc");
        CONTENT_TYPE_GRPC = header;
        header = new Header("te", "trailers");
        TE_TRAILERS = header;
    }
    /**
     * Appends to the list passed in and returns that same list, rather than a copy.
     */
    private static List<Header> addMetadata(List<Header> headers, Metadata metadata) {
        byte[][] serializedMetadata = TransportFrameUtils.toHttp2Headers(metadata);
        int i = 0;

        // The serialized form alternates keys and values, so keys are at even indexes and values
        // at the next odd one. Example: [k0, v0, k1, v1] has a count of 4 and visits i = 0 and i =
        // 2.
        for (int count = serializedMetadata.length; i < count; i += 2) {
            ByteString key = ByteString.of(serializedMetadata[i]);
            // pseudo-headers (starting with ':') are not taken from the metadata
            if (key.size() != 0 && key.getByte(0) != 58) {
                ByteString value = ByteString.of(serializedMetadata[i + 1]);
                headers.add(new Header(key, value));
            }
        }

        return headers;
    }

    public static List<Header> createRequestHeaders(Metadata headers, String defaultPath, String authority, String userAgent, boolean useGet, boolean useHttp)
    {
        Preconditions.checkNotNull(headers, "headers");
        Preconditions.checkNotNull(defaultPath, "defaultPath");
        Preconditions.checkNotNull(authority, "authority");
        discardReservedHeaders(headers);
        // The capacity is the seven fixed headers plus the metadata header count, so the list
        // usually needs no regrowth.
        ArrayList rtp_headers = new ArrayList(7 + InternalMetadata.headerCount(headers));
        // useHttp chooses the "http" scheme and otherwise "https"; useGet likewise chooses GET
        // over POST.
        if (useHttp) {
            rtp_headers.add(SCHEME_HTTP);
        } else {
            rtp_headers.add(SCHEME_HTTPS);
        }

        if (useGet) {
            rtp_headers.add(METHOD_GET);
        } else {
            rtp_headers.add(METHOD_POST);
        }

        rtp_headers.add(new Header(Header.TARGET_AUTHORITY, authority));
        rtp_headers.add(new Header(Header.TARGET_PATH, defaultPath));
        rtp_headers.add(new Header(GrpcUtil.USER_AGENT_KEY.d(), userAgent));
        rtp_headers.add(CONTENT_TYPE_GRPC);
        rtp_headers.add(TE_TRAILERS);
        return addMetadata(rtp_headers, headers);
    }

    /**
     * Applies headers.e to the content-type, te and user-agent keys, the same three headers that
     * createRequestHeaders sets itself.
     */
    private static void discardReservedHeaders(Metadata headers) {
        headers.e(GrpcUtil.CONTENT_TYPE_KEY);
        headers.e(GrpcUtil.TE_HEADER);
        headers.e(GrpcUtil.USER_AGENT_KEY);
    }
}
