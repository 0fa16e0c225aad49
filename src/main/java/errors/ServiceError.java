package errors;

/**
 * A failed call as the callbacks get it: a code (0 for an unexpected failure) and a message that
 * can be shown to the user.
 */
public class ServiceError {

    private final int code;
    private final String message;

    public ServiceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDescription() {
        return message;
    }

    @Override
    public String toString() {
        return "ServiceError(" + code + ", " + message + ")";
    }
}
