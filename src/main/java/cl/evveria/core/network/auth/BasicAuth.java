/*
 * Supplies a String value on demand through its single get method.
 */
package cl.evveria.core.network.auth;

public interface BasicAuth {
    String get();
}
