/*
 * Describes an arithmetic sequence of integers from min to max in fixed steps without storing it;
 * get computes each item on demand and size counts them.
 */
package com.oblera.scm.nextgenapp.models.internal;

import com.oblera.scm.nextgenapp.models.interfaces.ValueList;

public class ValueListInteger implements ValueList {

    private int mMin;
    private int mMax;
    private int mStep;

    public ValueListInteger(int min, int max, int step) {
        mMin = min;
        mMax = max;
        mStep = step;
    }

    @Override
    public ValueListItem get(int index) {
        // Item i is min + i * step, so min 0, step 5, index 3 gives "15"; index is not checked
        // against size.
        int item = mMin + index * mStep;
        return new ValueListItem(String.valueOf(item), String.valueOf(item));
    }

    public boolean contains(int i) {
        // With min 0, max 20, step 5, 15 is contained but 12 and 25 are not.
        return i >= mMin && i <= mMax && (i - mMin) % mStep == 0;
    }

    public boolean contains(String i) {
        try {
            // Text that is not an integer returns false rather than throwing.
            return contains(Integer.valueOf(i).intValue());
        } catch (NumberFormatException nfe) {
            //not an integer value
        }
        return false;
    }

    @Override
    public int size() {
        // Integer division drops a trailing partial step: 0 to 22 step 5 gives 22 / 5 + 1 = 5
        // items, 0 through 20.
        return ((mMax - mMin) / mStep) + 1;
    }

}
