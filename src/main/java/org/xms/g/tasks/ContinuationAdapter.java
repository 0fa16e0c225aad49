/*
 * Adapts a wrapper-side Continuation to the GMS Continuation interface. Each GMS task is boxed
 * into Task.XImpl and passed on, and the result is unwrapped through Utils.
 */
package org.xms.g.tasks;

import org.xms.g.utils.Utils;
import org.xms.g.utils.XBox;

/* package-local */ class ContinuationAdapter implements com.google.android.gms.tasks.Continuation {
    final Continuation continuation;

    ContinuationAdapter(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public java.lang.Object then(com.google.android.gms.tasks.Task task) throws java.lang.Exception{
        // A null task stays null instead of being boxed.
        return Utils.getInstanceInInterface(continuation.then(((null == task) ? null : new Task.XImpl(new XBox(task)))), false);
    }
}
