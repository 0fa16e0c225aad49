package app.crypto.padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class RandomPadding implements PaddingScheme {

    SecureRandom random = null;

    @Override
    public int getPadCount(byte[] in) throws InvalidCipherTextException {
        int count = in[in.length - 1] & 0xff;
        // Check if block is corrupted
        if (count > in.length) {
            throw new InvalidCipherTextException("pad block corrupted");
        }
        return count;
    }

    @Override
    public void setRandom(SecureRandom random) {
        this.random = random;
    }

    /**
     * Fills the block from inOff with random bytes (zeros when no random is set)
     * and sets the last byte to the number of pad bytes added.
     */
    @Override
    public int addPadding(
            byte[] in,
            int inOff) {
        // For example, with a block of 16 and inOff 10, there are five pad bytes and byte 15 is
        // set to 6. Without setRandom, or after setRandom(null), the pad bytes are zero.
        byte code = (byte) (in.length - inOff);

        while (inOff < in.length - 1) {
            if (random == null) {
                in[inOff] = 0;
            } else {
                in[inOff] = (byte) random.nextInt();
            }
            inOff++;
        }
        in[inOff] = code;
        return code;
    }
}
