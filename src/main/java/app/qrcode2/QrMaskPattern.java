/*
 * Scores a module matrix with four penalty rules and answers, for each of the eight mask patterns,
 * whether a module position meets that pattern's condition. Values are compared against 1 as dark
 * and, in the finder rule, 0 as light, while the run and block rules only compare modules for
 * equality. None of the penalty methods changes the matrix, so they can be called in any order.
 */
package app.qrcode2;

abstract class QrMaskPattern {

    static int runPenalty(QrMatrix qrMatrix) {
        // Counts rows and columns separately, so one module can belong to both a horizontal and a
        // vertical run.
        return countRuns(qrMatrix, true) + countRuns(qrMatrix, false);
    }

    // Runs of five or more equal modules cost 3, plus 1 for each module beyond five.
    private static int countRuns(QrMatrix qrMatrix, boolean horizontal) {
        int outerLimit = horizontal ? qrMatrix.getHeight() : qrMatrix.getWidth();
        int innerLimit = horizontal ? qrMatrix.getWidth() : qrMatrix.getHeight();
        byte[][] array = qrMatrix.getArray();
        int penalty = 0;
        for (int outer = 0; outer < outerLimit; outer++) {
            // Starting at -1 makes the first module of each line open a new run when modules hold
            // 0 or 1.
            byte previous = -1;
            int runLength = 0;
            for (int inner = 0; inner < innerLimit; inner++) {
                byte cell = horizontal ? array[outer][inner] : array[inner][outer];
                if (cell == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        // For example, a run of 7 costs 3 + 2 = 5.
                        penalty += 3 + (runLength - 5);
                    }
                    previous = cell;
                    runLength = 1;
                }
            }
            // Scores the run still open at the end of the line, which the inner loop never closes.
            if (runLength >= 5) {
                penalty += 3 + (runLength - 5);
            }
        }
        return penalty;
    }

    // Every 2x2 block of equal modules costs 3.
    static int blockPenalty(QrMatrix qrMatrix) {
        byte[][] array = qrMatrix.getArray();
        int width = qrMatrix.getWidth();
        int height = qrMatrix.getHeight();
        int count = 0;
        for (int y = 0; y < height - 1; y++) {
            byte[] row = array[y];
            int x = 0;
            // Blocks overlap, so a 3x3 square of one value holds four blocks and costs 12.
            while (x < width - 1) {
                int next = x + 1;
                byte value = row[next];
                if (row[x] == value) {
                    byte[] nextRow = array[y + 1];
                    if (value == nextRow[x] && value == nextRow[next]) {
                        count++;
                    }
                }
                x = next;
            }
        }
        return 3 * count;
    }

    // Every 1:1:3:1:1 pattern with four light modules on one side costs 40, counted per row and per column.
    static int finderPenalty(QrMatrix qrMatrix) {
        byte[][] array = qrMatrix.getArray();
        int width = qrMatrix.getWidth();
        int height = qrMatrix.getHeight();
        int count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] row = array[y];
                // Checks for a horizontal 1,0,1,1,1,0,1 starting at x, with the four modules
                // before it or the four after it free of dark modules.
                if (x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1
                        && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1
                        && (isRangeClear(row, x - 4, x) || isRangeClear(row, x + 7, x + 11))) {
                    count++;
                }
                // Runs the same test down column x, starting at row y.
                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1
                        && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0
                        && array[y + 6][x] == 1
                        && (isColumnRangeClear(array, x, y - 4, y) || isColumnRangeClear(array, x, y + 7, y + 11))) {
                    count++;
                }
            }
        }
        return count * 40;
    }

    // Costs 10 for every 5% that the share of dark modules differs from half.
    static int balancePenalty(QrMatrix qrMatrix) {
        byte[][] array = qrMatrix.getArray();
        int width = qrMatrix.getWidth();
        int height = qrMatrix.getHeight();
        int darkCount = 0;
        for (int y = 0; y < height; y++) {
            byte[] row = array[y];
            for (int x = 0; x < width; x++) {
                if (row[x] == 1) {
                    darkCount++;
                }
            }
        }
        int total = qrMatrix.getHeight() * qrMatrix.getWidth();
        // Integer division floors the deviation to whole 5% steps: a 21x21 matrix with 260 dark
        // modules gives |520 - 441| * 10 / 441 = 1, which scores 10. A matrix with no modules
        // makes total zero, and the division throws ArithmeticException.
        return (((Math.abs((darkCount << 1) - total) * 10) / total) * 10) + 0;
    }

    static boolean isMaskBitZero(int maskPattern, int x, int y) {
        switch (maskPattern) {
            case 0:
                // Patterns 0 and 4 store their value in x and fall through to the final even test.
                x += y;
                break;
            case 1:
                return (y & 1) == 0;
            case 2:
                return x % 3 == 0;
            case 3:
                return (y + x) % 3 == 0;
            case 4:
                x = ((y / 2) + (x / 3)) & 1;
                break;
            case 5:
                return ((y * x) % 3) + ((y * x) & 1) == 0;
            case 6:
                return ((((y * x) % 3) + ((y * x) & 1)) & 1) == 0;
            case 7:
                return ((((y * x) % 3) + ((x + y) & 1)) & 1) == 0;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }
        return (x & 1) == 0;
    }

    /**
     * Scans the half-open range [from, to) clipped to the row, so positions outside the matrix
     * count as light and a fully clipped range counts as clear.
     */
    private static boolean isRangeClear(byte[] row, int from, int to) {
        int min = Math.min(to, row.length);
        for (int max = Math.max(from, 0); max < min; max++) {
            if (row[max] == 1) {
                return false;
            }
        }
        return true;
    }

    private static boolean isColumnRangeClear(byte[][] array, int column, int from, int to) {
        int min = Math.min(to, array.length);
        for (int max = Math.max(from, 0); max < min; max++) {
            if (array[max][column] == 1) {
                return false;
            }
        }
        return true;
    }
}
