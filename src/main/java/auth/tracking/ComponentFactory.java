/*
 * Returns a newly constructed AuthComponent on every create call; nothing is cached.
 */
package auth.tracking;

import component.AuthComponent;

public abstract class ComponentFactory {
    public static final AuthComponent create() {
        return buildInstance();
    }

    private static final AuthComponent buildInstance() {
        return new AuthComponent();
    }
}
