package api;

public abstract class ResponseCache {
    /**
     * Receives the raw body from NetworkService.executeRequest, which is null when the request
     * failed.
     */
    public abstract Object load(String data);
}
