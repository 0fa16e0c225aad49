/*
 * Creates one FullTreeStrategy and one RootViewStrategy that delegates to it, so both getters of a
 * factory share the same full-tree walker.
 */
package app.viewtracking;

public class ViewTrackerFactory {
    private final FullTreeStrategy fullTreeStrategy = new FullTreeStrategy();
    private final RootViewStrategy rootOnlyStrategy = new RootViewStrategy(this.fullTreeStrategy);

    public ViewTreeVisitor getRootOnlyStrategy() {
        return this.rootOnlyStrategy;
    }

    public ViewTreeVisitor getFullTreeStrategy() {
        return this.fullTreeStrategy;
    }
}
