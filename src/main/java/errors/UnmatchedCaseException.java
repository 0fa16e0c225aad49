package errors;

/**
 * Thrown by a switch that met a value none of its cases names.
 */
public class UnmatchedCaseException extends RuntimeException {
}
