/*
 * Cancellation thrown to stop a flow early, tagged with the collector that raised it so a catcher
 * can tell its own abort apart from another collector's.
 */
package app.flow;

import at.g_2;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient g_2 collector;

    public AbortFlowException(final g_2 collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Stack capture is skipped and the trace left empty because the exception only signals
        // control flow, which avoids walking the stack on every throw.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
