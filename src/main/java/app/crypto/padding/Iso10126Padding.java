package app.crypto.padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.InvalidCipherTextException;

public class Iso10126Padding implements PaddingScheme {

    SecureRandom random;

    @Override
    public int getPadCount(byte[] in) throws InvalidCipherTextException {
        // Only an upper bound is checked, because the random pad bytes carry nothing to verify.
        int count = in[in.length - 1] & 0xff;
        // Check if block is corrupted
        if (count > in.length) {
            throw new InvalidCipherTextException("pad block corrupted");
        }
        return count;
    }

    @Override
    public void setRandom(SecureRandom random) {
        // A null argument is replaced by the registrar's default SecureRandom.
        this.random = CryptoServicesRegistrar.getSecureRandom(random);
    }

    /**
     * Fills the block from inOff with random bytes and sets the last byte
     * to the number of pad bytes added.
     */
    @Override
    public int addPadding(
            byte[] in,
            int inOff) {
        // For example, with a block of 16 and inOff 10, bytes 10 to 14 are random and byte 15 is
        // set to 6. setRandom must be called before this.
        byte code = (byte) (in.length - inOff);

        while (inOff < in.length - 1) {
            in[inOff] = (byte) random.nextInt();
            inOff++;
        }
        in[inOff] = code;
        return code;
    }
}
