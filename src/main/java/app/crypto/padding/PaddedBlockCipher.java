package app.crypto.padding;

import mw.c1_2;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;

/**
 * Buffers input in the one-block array a, with b bytes used. The last full block is kept back
 * until doFinal, so padding can be added or stripped there.
 */
public class PaddedBlockCipher extends BufferedBlockCipher {
    PaddingScheme padding;

    /**
     * Create a buffered block cipher with the desired padding.
     *
     * @param cipher  the underlying block cipher this buffering object wraps.
     * @param padding the padding type.
     */
    public PaddedBlockCipher(
            BlockCipher cipher,
            PaddingScheme padding) {
        this.d = cipher;
        this.padding = padding;

        // The buffer is exactly one block long, and b counts the bytes held in it.
        this.a = new byte[cipher.getBlockSize()];
        this.b = 0;
    }

    /**
     * Create a buffered block cipher Pkcs7 padding
     *
     * @param cipher
     */
    public PaddedBlockCipher(BlockCipher cipher) {
        this(cipher, new PkcsPadding());
    }

    /**
     * initialise the cipher.
     *
     * @param forEncryption if true the cipher is initialised for encryption, if false for decryption.
     * @param params        the key and other data required by the cipher.
     */
    @Override
    public void init(
            boolean forEncryption,
            CipherParameters params) {
        this.c = forEncryption;

        // Reset before initialising the cipher, so no bytes from an earlier use stay buffered.
        reset();

        // With c1_2 params, p.b() goes to the padding and p.a() to the cipher. Otherwise the
        // padding gets null: Iso10126Padding then uses the default random, and RandomPadding pads
        // with zeros.
        if (params instanceof c1_2) {
            c1_2 p = (c1_2) params;

            padding.setRandom(p.b());

            d.init(forEncryption, p.a());
        } else {
            padding.setRandom(null);

            d.init(forEncryption, params);
        }
    }

    /**
     * return the minimum size of the output buffer required for an update
     * plus a doFinal with an input of len bytes.
     *
     * @param len the length of the input.
     * @return the space required to accommodate a call to update and doFinal
     * with len bytes of input.
     */
    @Override
    public int c(int len) {
        // For example, with a block of 16, 5 bytes buffered and len 20, total is 25 and the result
        // is 32. With a total of 32, encryption needs 48 for the extra pad block, while decryption
        // needs 32.
        int total = len + b;
        int leftOver = total % a.length;

        if (leftOver == 0) {
            if (c) {
                return total + a.length;
            }

            return total;
        }

        return total - leftOver + a.length;
    }

    /**
     * return the maximum size of the output buffer required for an update
     * plus a doFinal with an input of len bytes.
     *
     * @param len the length of the input.
     * @return the space required to accommodate a call to update and doFinal
     * with len bytes of input.
     */
    @Override
    public int e(int len) {
        // The same example gives 16 here. On a block boundary one block is held back for doFinal,
        // so a total of 32 also gives 16.
        int total = len + b;
        int leftOver = total % a.length;

        if (leftOver == 0) {
            return Math.max(0, total - a.length);
        }

        return total - leftOver;
    }

    /**
     * process a single byte, producing an output block if neccessary.
     *
     * @param in      the input byte.
     * @param out     the space for any output that might be produced.
     * @param outOff  the offset from which the output will be copied.
     * @return the number of output bytes copied to out.
     */
    @Override
    public int processByte(
            byte in,
            byte[] out,
            int outOff) {
        int resultLen = 0;

        // A full buffer is only processed when another byte arrives, so the last block is still
        // buffered when doFinal runs.
        if (b == a.length) {
            resultLen = d.processBlock(a, 0, out, outOff);
            b = 0;
        }

        a[b++] = in;

        return resultLen;
    }

    /**
     * process an array of bytes, producing output if necessary.
     *
     * @param in      the input byte array.
     * @param inOff   the offset at which the input data starts.
     * @param len     the number of bytes to be copied out of the input array.
     * @param out     the space for any output that might be produced.
     * @param outOff  the offset from which the output will be copied.
     * @return the number of output bytes copied to out.
     * @throws OutputLengthException if the output buffer is too small.
     */
    @Override
    public int processBytes(
            byte[] in,
            int inOff,
            int len,
            byte[] out,
            int outOff) {
        if (len < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }

        int blockSize = getBlockSize();
        int length = e(len);
        // Checked against the largest possible update output, before any state changes.
        if (length > 0 && outOff + length > out.length) {
            throw new OutputLengthException("output buffer too short");
        }

        int resultLen = 0;
        int gapLen = a.length - b;

        // The test is strictly greater, so input that exactly fills the buffer stays buffered
        // instead of being processed.
        if (len > gapLen) {
            System.arraycopy(in, inOff, a, b, gapLen);

            resultLen += d.processBlock(a, 0, out, outOff);
            inOff += gapLen;
            len -= gapLen;
            b = 0;

            // This test is also strict, so between 1 byte and a full block is always left over for
            // the buffer.
            while (len > a.length) {
                resultLen += d.processBlock(in, inOff, out, outOff + resultLen);
                inOff += blockSize;
                len -= blockSize;
            }
        }

        System.arraycopy(in, inOff, a, b, len);

        b += len;

        return resultLen;
    }

    /**
     * @param out the array the block currently being held is copied into.
     * @param outOff the offset at which the copying starts.
     * @return the number of bytes copied
     * @throws DataLengthException if decrypting and the input to the cipher is incomplete.
     * @throws InvalidCipherTextException if the padding is corrupted.
     */
    @Override
    public int doFinal(byte[] out, int outOff)
            throws InvalidCipherTextException {
        int blockSize = d.getBlockSize();
        int resultLen = 0;

        if (c) {

            // A full buffer is written out first and the padding then takes a whole extra block,
            // so the output needs room for two blocks.
            if (b == blockSize) {
                if (outOff + 2 * blockSize > out.length) {
                    reset();
                    throw new OutputLengthException("output buffer too short");
                }

                resultLen = d.processBlock(a, 0, out, outOff);
                b = 0;
            }

            // b is always below the block size here, so addPadding writes at least one byte.
            padding.addPadding(a, b);
            resultLen += d.processBlock(a, 0, out, outOff + resultLen);

        } else {
            if (b == blockSize) {
                // Decrypts in place in a. The pad count is then subtracted from the length
                // processBlock returns.
                int blocksPresent = d.processBlock(a, 0, a, 0);
                b = 0;
                try {
                    resultLen = blocksPresent - padding.getPadCount(a);
                    System.arraycopy(a, 0, out, outOff, resultLen);
                } catch (Throwable e) {
                    // Every exit path resets, so no decrypted bytes or partial state stay
                    // buffered.
                    reset();
                    throw e;
                }
            } else {
                // Decryption requires the input to end exactly on a block boundary, and empty
                // input fails here too.
                reset();
                throw new DataLengthException("last block incomplete in decryption");
            }
        }
        reset();
        return resultLen;
    }
}
