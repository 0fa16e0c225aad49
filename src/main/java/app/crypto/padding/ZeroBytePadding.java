package app.crypto.padding;

import java.security.SecureRandom;

public class ZeroBytePadding implements PaddingScheme {

    @Override
    public int getPadCount(byte[] in) {
        // Any trailing zero bytes of the data are counted as padding as well.
        int index = in.length;
        while (index > 0 && in[index - 1] == 0) {
            index--;
        }
        return in.length - index;
    }

    /**
     * initialise the padder.
     *
     * @param random - a SecureRandom if available.
     */
    @Override
    public void setRandom(SecureRandom random) {
        // n/a
    }

    /**
     * add the pad bytes to the passed in block, returning the number of bytes added.
     * <p>
     * Note: this assumes that the last block of plain text is always passed to it inside
     * in. i.e. if inOff is zero, indicating the entire block is to be overwritten with padding
     * the value of in should be the same as the last block of plain text.
     * </p>
     */
    @Override
    public int addPadding(byte[] in, int inOff) {
        // Nothing records the pad length, so getPadCount relies on the data not ending in a zero
        // byte.
        int added = (in.length - inOff);

        while (inOff < in.length) {
            in[inOff] = 0;
            inOff++;
        }

        return added;
    }
}
