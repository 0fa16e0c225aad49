package app.crypto.padding;

import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class OneZeroPadding implements PaddingScheme {

    @Override
    public int getPadCount(byte[] in) throws InvalidCipherTextException {
        int index = in.length - 1;
        // Scans back over zeros. For example, a 16-byte block ending 0x80 0 0 stops at index 13
        // and gives a count of 3.
        while (index > 0 && in[index] == 0) {
            index--;
        }
        if (in[index] != (byte) 0x80) {
            throw new InvalidCipherTextException("pad block corrupted");
        }
        return in.length - index;
    }

    @Override
    public void setRandom(SecureRandom random) {
        // n/a
    }

    /**
     * Add the pad bytes to the passed in block, starting at the offset:
     * a 0x80 byte followed by zero bytes.
     */
    @Override
    public int addPadding(byte[] in, int inOff) {
        // inOff must be below in.length, because the 0x80 marker always takes one byte.
        int added = in.length - inOff;
        in[inOff] = (byte) 0x80;
        for (inOff++; inOff < in.length; inOff++) {
            in[inOff] = 0;
        }
        return added;
    }
}
