package entrypoints;

/**
 * The entry point of a service component.
 */
public interface ServiceEntryPoint {
}
