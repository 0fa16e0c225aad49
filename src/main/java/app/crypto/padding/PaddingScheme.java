/*
 * Block padding contract: setRandom supplies randomness, addPadding fills a block tail, and
 * getPadCount recovers its length.
 */
package app.crypto.padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public interface PaddingScheme {

    void setRandom(SecureRandom random);

    int getPadCount(byte[] in) throws InvalidCipherTextException;

    int addPadding(byte[] in, int padCount);
}
