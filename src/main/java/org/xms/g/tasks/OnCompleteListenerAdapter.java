/*
 * Forwards GMS task completion to a wrapper-side OnCompleteListener, boxing the GMS task into
 * Task.XImpl first.
 */
package org.xms.g.tasks;

import org.xms.g.utils.XBox;

/* package-local */ class OnCompleteListenerAdapter implements com.google.android.gms.tasks.OnCompleteListener {
    final OnCompleteListener listener;

    OnCompleteListenerAdapter(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task){
        // A null task is forwarded as null rather than wrapped in a box.
        listener.onComplete(((null == task) ? null : new Task.XImpl(new XBox(task))));
    }
}
