package app.flow;

import at.g_2;

public abstract class AbortChecks {
    // rethrows unless the abort was raised for the given collector
    public static final void checkOwnership(final AbortFlowException e, final g_2 owner) {
        // Identity check: only the same collector instance counts as the owner.
        if (e.collector != owner) throw e;
    }
}
