/*
 * Exposes RxJava schedulers for UI, I/O and computation work behind one interface.
 */
package cl.evveria.core.scheduler;

public interface Scheduler {
    io.reactivex.Scheduler ui();
    io.reactivex.Scheduler io();
    io.reactivex.Scheduler computation();
}
