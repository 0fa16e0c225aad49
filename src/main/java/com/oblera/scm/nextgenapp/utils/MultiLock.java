package com.oblera.scm.nextgenapp.utils;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds keys compared by equals(); each key is held at most once until it is unlocked.
 */
public class MultiLock<T>
{
    private static final String TAG = "MultiLock";

    private List<T> locks = new LinkedList<>();

    /**
     * Unlock all locks. Returns a list of all unlocked locks.
     * @return The unlocked locks.
     */
    public List<T> unlockAll()
    {
        List<T> locked;
        synchronized (locks) {
            // Copies the held keys before clearing, so the returned list is not affected by
            // later lock calls.
            locked = new LinkedList<T>(locks);
            locks.clear();
        }
        return locked;
    }

    /**
     * Add a new lock to the locks entity.
     * @param lock The lock to add.
     * @return Returns true if the lock doesn't exist and is
     * succesfully added. False otherwise.
     */
    public boolean lock(T lock)
    {
        synchronized (locks) {
            // A key already held by equals() is rejected and the list is left unchanged.
            if (!locks.contains(lock)) {
                locks.add(lock);
                return true;
            }
        }
        return false;
    }

    /**
     * Add new locks.
     * @param lock The locks to add.
     * @return Returns a list of the locks succesfully added.
     */
    public List<T> lock(T ...lock)
    {
        // Returns only the newly added keys. A key repeated in the arguments is added and reported
        // once, and empty arguments return an empty list.
        List<T> locked = new LinkedList<>();
        synchronized (locks) {
            for (T l : lock) {
                if (!locks.contains(l)) {
                    locks.add(l);
                    locked.add(l);
                }
            }
        }
        return locked;
    }

    /**
     * Unlock a single lock.
     * @param lock The lock to remove.
     * @return Returns true if the lock was removed. False otherwise.
     */
    public boolean unlock(T lock)
    {
        synchronized (locks) {
            if (locks.contains(lock)) {
                // Because T is generic, this binds to remove(Object), not remove(int index), even
                // when T is Integer.
                locks.remove(lock);
                return true;
            }
        }
        return false;
    }

    /**
     * Unlock several locks.
     * @param lock The locks to remove.
     * @return Returns a list of the locks removed.
     */
    public List<T> unlock(T ...lock)
    {
        List<T> locked = new LinkedList<>();
        synchronized (locks) {
            for (T l : lock) {
                // A key given twice is removed and reported only once, since the second contains
                // check fails.
                if (locks.contains(l)) {
                    locks.remove(l);
                    locked.add(l);
                }
            }
        }
        return locked;
    }

    /**
     * Check if contains a lock.
     * @param lock The lock to check.
     * @return Returns true in case the lock was found. False otherwise.
     */
    public boolean contains(T lock)
    {
        synchronized (locks) {
            return locks.contains(lock);
        }
    }
}
