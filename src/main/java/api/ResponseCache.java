/*
 * Abstract parser that turns a raw reply body, possibly null, into a result object.
 */
package api;

public abstract class ResponseCache<T> {
    public abstract T load(String data);
}
