/*
 * Pairs a timeout amount with its time unit in two public, mutable fields.
 */
package app.network2;

import java.util.concurrent.TimeUnit;

public class Timeout {

    public int timeout;

    public TimeUnit unit;

    public Timeout(int timeout, TimeUnit unit)
    {
        this.timeout = timeout;
        this.unit = unit;
    }
}
