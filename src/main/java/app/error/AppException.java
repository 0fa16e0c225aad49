/*
 * Checked throwable type that carries only a message.
 */
package app.error;

public class AppException extends Throwable {

    public AppException(String message) {
        super(message);
    }
}
