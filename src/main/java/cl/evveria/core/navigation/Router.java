/*
 * Interface with no declared members, so any class can implement it.
 */
package cl.evveria.core.navigation;

public interface Router {
}
