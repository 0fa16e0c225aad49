/*
 * Generic wrapper that keeps one final content value given at construction; null is accepted.
 */
package cl.evveria.core.framework;

public class Event<T> {
    private final T content;


    public Event(T content) { this.content = content;}
}
