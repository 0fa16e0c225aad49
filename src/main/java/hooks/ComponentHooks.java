package hooks;

import java.util.Map;

/**
 * What activity and fragment components give Hilt besides injection.
 */
public final class ComponentHooks {

    private ComponentHooks() {
    }

    public interface ActivityEntry {

        /** The keys of the view models an activity may ask for. */
        Map viewModelMap();
    }

    public interface FragmentEntry {
    }
}
