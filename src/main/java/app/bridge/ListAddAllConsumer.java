/*
 * Consumer that appends every element of each accepted ArrayList to one target list, fixed at
 * construction. Results from all accepted lists build up in that single shared instance.
 */
package app.bridge;

import java.util.ArrayList;

import java9.util.function.Consumer;


public final class ListAddAllConsumer implements Consumer {
    public final ArrayList target;

    public ListAddAllConsumer(ArrayList arrayList) {
        this.target = arrayList;
    }

    @Override // java9.util.function.Consumer
    public final void accept(Object list) {
        // Passing null makes addAll throw NullPointerException.
        this.target.addAll((ArrayList) list);
    }

    @Override // java9.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
