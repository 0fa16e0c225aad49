package app.crypto.padding;

import java.security.SecureRandom;

public class TbcPadding implements PaddingScheme {

    @Override
    public int getPadCount(byte[] in) {
        // Counts the run of bytes equal to the last byte. addPadding picks a pad value whose low
        // bit differs from the last data byte, so the run stops at the data.
        byte code = in[in.length - 1];

        int index = in.length - 1;
        while (index > 0 && in[index - 1] == code) {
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
     * add the pad bytes to the passed in block, returning the
     * number of bytes added.
     */
    @Override
    public int addPadding(byte[] in, int inOff) {
        int added = in.length - inOff;
        byte value;

        // if the previous bit was set, make ours zero, else make ours 1.
        if (inOff > 0) {
            // For example, a last data byte of 0x41 has bit 0 set, so the pad value is 0x00.
            value = (byte) ((in[inOff - 1] & 0x01) == 0 ? 0xff : 0x00);
        } else {
            // With no data in the block, the last byte of the buffer's earlier contents decides
            // the pad value.
            value = (byte) ((in[in.length - 1] & 0x01) == 0 ? 0xff : 0x00);
        }

        while (inOff < in.length) {
            in[inOff] = value;
            inOff++;
        }

        return added;
    }
}
