/*
 * Acts as both a DataBufferObserver and an Observable over a boxed instance, but each observer
 * callback, the observer management methods and the static isInstance and dynamicCast throw
 * RuntimeException. Only the four instance accessors at the end do not throw themselves; they pass
 * this object to DataBufferObserver or DataBufferObservableConverter, so their outcome depends on
 * those helpers.
 */
package org.xms.g.common.data;

public final class DataBufferObserverSet extends org.xms.g.utils.XObject implements DataBufferObserver, DataBufferObserver.Observable {
    /**
     * Hands the box to the XObject superclass; the no-argument constructor below passes null
     * instead.
     */
    public DataBufferObserverSet(org.xms.g.utils.XBox xBox){
        super(xBox);
    }


    @Override
    public final void onDataChanged() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeChanged(int p0, int p1) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeInserted(int p0, int p1) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeMoved(int p0, int p1, int p2) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void onDataRangeRemoved(int p0, int p1) {
        throw new RuntimeException("Not Supported");
    }

    public final boolean hasObservers() {
        throw new RuntimeException("Not Supported");
    }

    public final void clear() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void addObserver(org.xms.g.common.data.DataBufferObserver p0) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public final void removeObserver(org.xms.g.common.data.DataBufferObserver p0) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public static org.xms.g.common.data.DataBufferObserverSet dynamicCast(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public Object getZInstanceDataBufferObserver() {
        return DataBufferObserver.toZDataBufferObserver(this);
    }

    @Override
    public hd.b_2 getGInstanceDataBufferObserver() {
        return DataBufferObserver.toGDataBufferObserver(this);
    }

    @Override
    public Object getZInstanceObservable() {
        // DataBufferObservableConverter throws on every call, so this accessor ends in
        // RuntimeException.
        return DataBufferObservableConverter.toZObservable(this);
    }

    @Override
    public hd.b_2.a_2 getGInstanceObservable() {
        // As in getZInstanceObservable, this converter call throws, so the null below is never
        // returned.
        DataBufferObservableConverter.toGObservable(this);
        return null;
    }

    public DataBufferObserverSet() {
        super(null);
    }
}
