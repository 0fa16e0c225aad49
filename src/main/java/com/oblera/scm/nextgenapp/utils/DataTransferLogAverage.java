/*
 * Keeps a sliding window of (size, time) samples with running totals and reports throughput as
 * total size divided by total time. The window is trimmed so its total size stays just above
 * `minSampleSize`.
 */
package com.oblera.scm.nextgenapp.utils;

import java.util.LinkedList;
import java.util.List;

public class DataTransferLogAverage {

    private List<int[]> elements = new LinkedList<>();
    private int minSampleSize;
    private int totalSize = 0;
    private int totalTime = 0;
    private boolean hasEnoughData;

    public DataTransferLogAverage(int minimumSampleSize) {
        minSampleSize = minimumSampleSize;
        hasEnoughData = false;
    }

    public void clear() {
        elements.clear();
        totalSize = 0;
        totalTime = 0;
        hasEnoughData = false;
    }

    public void add(int size, int timeInMillisecs) {
        elements.add(new int[]{size, timeInMillisecs});
        totalSize += size;
        totalTime += timeInMillisecs;
        /*Trim the list so that the minimum amount of samples is kept in memory*/
        while (elements.size() > 1 &&
                (totalSize - elements.get(0)[0]) > minSampleSize) {
            // The oldest sample is dropped only while the rest still total more than the minimum
            // and at least one sample remains. With a minimum of 100 and sizes 60, 50, 70, the
            // total of 180 drops 60 (leaving 120), then stops, because dropping 50 would leave 70.
            int trimmed[] = elements.remove(0);
            totalSize -= trimmed[0];
            totalTime -= trimmed[1];
        }

        /*evaluate if the minimum sample size has been reached*/
        if (!hasEnoughData &&
                totalSize > minSampleSize) {
            // Once set, the flag stays true until `clear()`.
            hasEnoughData = true;
        }
    }

    public float getAverage() {
        // Returns size per millisecond, or -1 when the minimum has not been reached or the window
        // holds zero time.
        if (hasEnoughData && totalTime != 0) {
            return (float) totalSize / totalTime;
        } else {
            return -1;
        }
    }
}
