/*
 * Renders text as a PDF417 barcode BitMatrix sized to a requested width and height. encode reads
 * optional hints into the PDF417 encoder, and encodeAndScale then builds the symbol, turns it to
 * match the box's orientation, and applies the largest whole-number scale that fits. toBitMatrix
 * copies the result into a margined BitMatrix with the rows flipped top to bottom.
 */
package barcode.pdf417;

import java.nio.charset.Charset;
import java.util.Map;

import pdf417encoder.Compaction;
import pdf417encoder.PDF417;

import zxing.BarcodeFormat;
import zxing.EncodeHintType;
import zxing.Writer;

import zxingcommon.BitMatrix;

public final class Pdf417Writer implements Writer  {

    private static BitMatrix toBitMatrix(byte[][] input, int margin) {
        // A margin is added on every side: a matrix 100 wide and 20 tall with margin 30 gives a
        // 160-by-80 output.
        int outputWidth = input[0].length + (margin * 2);
        int outputHeight = input.length + (margin * 2);

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        output.clear();

        // Rows are written from the bottom up, so input row 0 lands just above the bottom margin.
        int ny = output.getHeight() - margin - 1;
        for (byte[] row : input) {
            for (int nx = 0; nx < input[0].length; nx++) {
                if (row[nx] == 1) {
                  output.set(nx + margin, ny);
                }
            }
            ny--;
        }

        return output;
    }

    private static BitMatrix encodeAndScale(PDF417 writer, String contents, int ecLevel
            , int width, int height, int margin) {
        writer.generateBarcodeLogic(contents, ecLevel);
        byte[][] matrix = writer.getBarcodeMatrix().getScaledMatrix(1, 4);

        // Rotates when the box and the symbol disagree in shape: a 400-by-200 box (not taller than
        // wide) with a symbol 30 wide and 120 tall gives true versus false, so the symbol is
        // turned. A square box counts as wide.
        boolean rotated = !(height > width) != !(matrix[0].length < matrix.length);
        if (rotated) {
            matrix = rotate90(matrix);
        }
        // Integer division floors each scale: a 400-by-200 box and a 120-by-30 matrix give 3 and
        // 6, so i is 3. With i at 0 or 1 the first matrix is kept, and it may exceed the box.
        int scaleX = width / matrix[0].length;
        int scaleY = height / matrix.length;
        int i = Math.min(scaleX, scaleY);
        if (i > 1) {
            matrix = writer.getBarcodeMatrix().getScaledMatrix(i, i << 2);
            if (rotated) {
                matrix = rotate90(matrix);
            }
            return toBitMatrix(matrix, margin);
        }
        return toBitMatrix(matrix, margin);
    }

    private static byte[][] rotate90(byte[][] input) {
        byte[][] output = new byte[input[0].length][input.length];
        for (int i = 0; i < input.length; i++) {
            // Rotates clockwise: input row i becomes output column length minus 1 minus i, so
            // input row 0 ends up as the last column.
            final int y = input.length - i - 1;
            for (int j = 0; j < input[0].length; j++) {
                output[j][y] = input[i][j];
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format,
                                 int width, int height, Map hints) {
        if (format != BarcodeFormat.PDF_417) {
            throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(format)));
        }
        PDF417 writer = new PDF417();
        // The defaults are margin 30 and error-correction level 2, each replaced by its hint when
        // one is given.
        int margin = 30;
        int ecLevel = 2;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                // Hint values are read through toString, so a Boolean, a String or an enum all
                // work. An unparsable number throws NumberFormatException, and an unknown
                // compaction name throws IllegalArgumentException.
                Boolean compact = Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString());
                writer.setCompact(compact);
            }
            if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                Compaction compaction
                        = Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString());
                writer.setCompaction(compaction);
            }
            if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                // A dimensions hint always fails here.
                android.support.v4.media.session.b_2.a(hints.get(EncodeHintType.PDF417_DIMENSIONS));
                throw null;
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                ecLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
                writer.setEncoding(encoding);
            }
        }
        return encodeAndScale(writer, contents, ecLevel, width, height, margin);
    }
}
