/*
 * Reads issuer or subject names from an X509Certificate by parsing the raw bytes from
 * getTBSCertificate rather than calling the platform's name getters, and returns each as a
 * DistinguishedName. Both methods run the same parse and differ only in which accessor of the
 * parsed result they wrap.
 */
package app.crypto.cert;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import wu.t_2;

import wv.q0_2;
import wv.w0_2;

public abstract class CertificateNames {

    public static DistinguishedName getIssuerName(final X509Certificate cert) throws CertificateEncodingException {
        try {
            final q0_2 tbs = q0_2.n(t_2.t(cert.getTBSCertificate()));

            return new DistinguishedName(w0_2.t(tbs.o()));
        } catch (final IOException e) {
            // Parse failures surface as CertificateEncodingException, the checked type callers of
            // this class already handle, carrying the IOException's text as its message.
            throw new CertificateEncodingException(e.toString());
        }
    }

    public static DistinguishedName getSubjectName(final X509Certificate cert) throws CertificateEncodingException {
        try {
            final q0_2 tbs = q0_2.n(t_2.t(cert.getTBSCertificate()));

            return new DistinguishedName(w0_2.t(tbs.p()));
        } catch (final IOException e) {
            throw new CertificateEncodingException(e.toString());
        }
    }
}
