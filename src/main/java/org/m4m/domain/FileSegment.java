/*
 * Describes a segment of positions as a LongRange built from begin and end, and bases its identity
 * on that range.
 */
package org.m4m.domain;

import java.util.Hashtable;

import range.LongRange;

public class FileSegment {
    private Hashtable bufferTable = new Hashtable<>();
    private Hashtable indexTable = new Hashtable<>();
    public LongRange range;
    public FileSegment(long begin, long end) {
        this.range = new LongRange(begin, end);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof FileSegment) {
            FileSegment seg = (FileSegment)object;
            // Equality depends only on the range, so two segments with the same begin and end are
            // equal.
            if (this.range.equals(seg.range)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the range's hash so that segments equal by range also hash alike in hash-based
        // collections.
        return this.range.hashCode();
    }
}
