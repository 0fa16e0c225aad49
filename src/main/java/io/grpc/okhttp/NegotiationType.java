/*
 * Two constants, TLS and PLAINTEXT, with a private constructor and no other state.
 */
package io.grpc.okhttp;

public enum NegotiationType
{
    TLS, PLAINTEXT;

    private NegotiationType() {}
}
