/*
 * Adapts w0_2 to java.security.Principal so parsed names can be used where the platform expects a
 * principal. It can be built from another w0_2, from a c_2 or from encoded bytes; getEncoded
 * returns the DER form and getName reuses toString.
 */
package app.crypto.cert;

import java.io.IOException;
import java.security.Principal;

import uv.c_2;

import wu.k_2;
import wu.v_2;

import wv.w0_2;

public class DistinguishedName extends w0_2 implements Principal {

    public DistinguishedName(final w0_2 rdn) {
        super((v_2) rdn.e());
    }

    public DistinguishedName(final byte[] encodedName) throws IOException {
        super(parseSequence(new k_2(encodedName)));
    }

    public DistinguishedName(final c_2 name) {
        super((v_2) name.e());
    }

    /**
     * Reads one object from the stream and requires it to be a v_2; an IllegalArgumentException
     * from that check is rethrown as an IOException that includes the original message.
     */
    private static v_2 parseSequence(final k_2 in) throws IOException {
        try {
            return v_2.x(in.k());
        } catch (IllegalArgumentException e) {
            throw new IOException("not an ASN.1 Sequence: " + e);
        }
    }

    @Override
    public byte[] getEncoded() {
        try {
            // The overridden getEncoded declares no checked exception, so an IOException from DER
            // encoding is rethrown unchecked.
            return m("DER");
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public String getName() {
        return toString();
    }
}
