package app.crypto.padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

// PKCS7 padding
public class PkcsPadding implements PaddingScheme {

    @Override
    public int getPadCount(byte[] in) throws InvalidCipherTextException {
        int count = in[in.length - 1] & 0xff;
        byte countAsByte = (byte) count;
        // There is no early exit: every byte is checked and the result is kept in one flag, so the
        // work does not depend on where a mismatch is. A count of 0 or above the block length
        // fails.
        boolean failed = (count > in.length | count == 0);
        for (int i = 0; i < in.length; i++) {
            int diff = in.length - i;
            failed |= (diff <= count) & (in[i] != countAsByte);
        }
        if (failed) {
            throw new InvalidCipherTextException("pad block corrupted");
        }
        return count;
    }

    @Override
    public void setRandom(SecureRandom random) {
        // n/a
    }

    /**
     * Add the pad bytes to the passed in block, starting at the offset.
     * Each pad byte holds the number of pad bytes added.
     */
    @Override
    public int addPadding(byte[] in, int inOff) {
        // For example, a block of 16 with inOff 12 gets four bytes of 0x04.
        byte code = (byte) (in.length - inOff);
        while (inOff < in.length) {
            in[inOff] = code;
            inOff++;
        }
        return code;
    }
}
