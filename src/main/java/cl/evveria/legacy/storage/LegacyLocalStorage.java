package cl.evveria.legacy.storage;

import android.content.Context;
import android.os.Parcelable;

import java.io.IOException;

/**
 * toStorage reports failure by throwing IOException or NullPointerException. The async methods
 * never throw for load or remove results; each one reports success or failure through exactly one
 * listener method. Resources are identified only by storageName, so reusing a name addresses the
 * same stored resource.
 */
public interface LegacyLocalStorage {
    /**
     * Saves a resource to storage under the given name.
     */
    public <T extends Parcelable> void toStorage(T resource, String storageName, Context context)
        throws IOException, NullPointerException;

    /**
     * Loads a resource from storage asynchronously.
     * If successful the resource will be delivered to OnResourceLoadedListener.resourceLoaded().
     * If unsuccessful OnResourceLoadedListener.resourceNotLoaded() will be called.
     */
    public <T extends Parcelable> void fromStorageAsync(
        String storageName,
        Class<T> resourceClass,
        Context context,
        OnResourceLoadedListener<T> onResourceLoadedListener);

    /**
     * Removes a resource from storage asynchronously.
     * If successful resourceRemoved() will be called.
     * If unsuccessful resourceNotRemoved() will be called.
     */
    public void removeFromStorageAsync(String storageName,
                                       OnResourceRemovedListener onResourceRemovedListener);


    public interface OnResourceSavedListener<T> {
        public void resourceSaved(T obj);

        public void resourceNotSaved(Exception e);
    }

    public interface OnResourceLoadedListener<T> {
        public void resourceLoaded(T obj);

        public void resourceNotLoaded(Exception e);
    }

    public interface OnResourceRemovedListener {
        public void resourceRemoved();

        public void resourceNotRemoved(Exception e);
    }
}
