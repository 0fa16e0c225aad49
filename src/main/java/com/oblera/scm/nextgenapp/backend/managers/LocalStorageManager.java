/*
 * Saves Parcelable model objects as JSON files in the app's private storage, each named with the
 * persist_ prefix. An in-memory list of known names is built from the existing files at
 * construction. Reads and removals consult that list first and throw FileNotFoundException for
 * unknown names without touching disk. Successful writes add to the list and deletions remove from
 * it. The async variants run the synchronous methods on a new thread and report through listener
 * callbacks on that same thread. Objects pass through
 * BridgeLegacyLocalStorage.verifyLegacyAccountModels before being written.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.os.Parcelable;
import android.util.Log;

import cl.evveria.legacy.storage.LegacyLocalStorage;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.oblera.scm.nextgenapp.backend.managers.legacy.BridgeLegacyLocalStorage;
import com.oblera.scm.nextgenapp.utils.JsonMapper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

public class LocalStorageManager implements LegacyLocalStorage {
    private static final String TAG = "LocalStorageManager";
    private Context mContext;

    // Cached names of the persisted files.
    private ArrayList<String> mCachedFilenameList;
    private static final String LOCAL_STORAGE_PREFIX = "persist_";

    public LocalStorageManager(Context context) {
        super();
        mCachedFilenameList = new ArrayList<>();
        mContext = context;
        synchronized (mCachedFilenameList) {
            // Keeps only names with the persist_ prefix, so persist_account is tracked and other
            // files in the app directory are ignored; the contains check skips repeats.
            String[] files = context.fileList();
            ArrayList<String> fileList = new ArrayList<>();
            for (String file : files) {
                if (file.startsWith(LOCAL_STORAGE_PREFIX) && !fileList.contains(file)) {
                    fileList.add(file);
                }
            }
            mCachedFilenameList = fileList;
        }
    }

    /**
     * Locks on the manager instance, as do the other list helpers and dropStorage, so worker
     * threads change the list one at a time.
     */
    private synchronized void addToFilenameCache(String filename) {
        mCachedFilenameList.add(filename);
    }

    private synchronized boolean inFilenameCache(String filename) {
        return mCachedFilenameList.contains(filename);
    }

    /**
     * Maps a caller's name to the on-disk name, so account becomes persist_account; each public
     * method that takes a name expects the bare form.
     */
    private String getPersistentFileName(String filename) {
        return LOCAL_STORAGE_PREFIX + filename;
    }

    /**
     * Expects the prefixed name; the name is removed from the list whatever deleteFile reports.
     */
    private synchronized void dropFromStorage(String filename) {
        mContext.deleteFile(filename);
        mCachedFilenameList.remove(filename);
    }

    /**
     * Deletes every tracked file through the given context and starts a fresh empty list;
     * untracked files stay on disk.
     */
    public synchronized void dropStorage(Context context) {

        synchronized (mCachedFilenameList) {
            for (String filename : mCachedFilenameList) {
                context.deleteFile(filename);
            }
            mCachedFilenameList = new ArrayList<>();
        }
    }

    /**
     * Answers from the name list only, without checking the disk.
     */
    public boolean inStorage(String filename) {
        return inFilenameCache(getPersistentFileName(filename));
    }

    @Override
    public <T extends Parcelable> void fromStorageAsync(final String file, final Class<T> modelClass,
                                                        final Context context, final OnResourceLoadedListener<T> listener) {
        final String persistentFileName = getPersistentFileName(file);
        // Callbacks run on this worker thread, so a listener that touches views must move to the
        // main thread itself.
        Thread toStorageThread = new Thread() {
            @Override
            public void run() {
                T loadedObj;
                // The narrower IOException subclasses are caught before IOException itself. A
                // missing or untracked file is only reported, but corrupt content or any other
                // read failure, Jackson parse errors included, deletes the file so later reads
                // fail fast.
                try {
                    loadedObj = fromStorage(file, modelClass, context);
                    listener.resourceLoaded(loadedObj);
                } catch (FileNotFoundException fe) {
                    listener.resourceNotLoaded(fe);
                } catch (StreamCorruptedException se) {
                    dropFromStorage(persistentFileName);
                    listener.resourceNotLoaded(se);
                } catch (IOException e) {
                    dropFromStorage(persistentFileName);
                    listener.resourceNotLoaded(e);
                } catch (ClassNotFoundException ce) {
                    listener.resourceNotLoaded(ce);
                }
            }
        };
        toStorageThread.start();
    }

    public <T extends Parcelable> T fromStorage(String file, Class<T> modelClass, Context context)
            throws IOException,
            ClassNotFoundException {
        String persistentFileName = getPersistentFileName(file);
        // An untracked name fails here before any disk access.
        if (!inFilenameCache(persistentFileName)) {
            throw new FileNotFoundException (persistentFileName);
        }
        FileInputStream fileIn = context.openFileInput(persistentFileName);
        ObjectMapper mapper = JsonMapper.getInstance();
        try {
            return mapper.readValue(fileIn, modelClass);
        } finally {
            // Closes the stream whether or not parsing succeeds.
            fileIn.close();
        }
    }

    @Override
    public void removeFromStorageAsync(final String file, final OnResourceRemovedListener listener) {

        final String persistentFileName = getPersistentFileName(file);
        Thread toStorageThread = new Thread() {
            @Override
            public void run() {
                try {
                    removeFromStorage(file);
                    listener.resourceRemoved();
                } catch (FileNotFoundException fe) {
                    listener.resourceNotRemoved(fe);
                } catch (IOException e) {
                    dropFromStorage(persistentFileName);
                    listener.resourceNotRemoved(e);
                }
            }
        };
        toStorageThread.start();
    }

    public void removeFromStorage(String filename) throws IOException {
        String persistentFileName = getPersistentFileName(filename);
        // Only tracked names can be removed; others raise FileNotFoundException.
        if (!inFilenameCache(persistentFileName)) {
            throw new FileNotFoundException (persistentFileName);
        }
        dropFromStorage(persistentFileName);
    }

    public <T extends Parcelable> void toStorageAsync(final T persistent, final String file, final Context context,
                                                      final OnResourceSavedListener<T> listener) {
        final BridgeLegacyLocalStorage bridgeLegacyLocalStorage = new BridgeLegacyLocalStorage();
        Thread toStorageThread = new Thread() {
            @Override
            public void run() {
                try {
                    // toStorage receives the already verified object and verifies it once more,
                    // while the listener gets the original argument.
                    toStorage(bridgeLegacyLocalStorage.verifyLegacyAccountModels(persistent), file, context);
                    listener.resourceSaved(persistent);
                } catch (FileNotFoundException fe) {
                    Log.e(TAG, "Cannot open file: " + file, fe);
                    listener.resourceNotSaved(fe);
                } catch (IOException e) {
                    Log.e(TAG, "Error writing object to file: " + file, e);
                    listener.resourceNotSaved(e);
                }
            }
        };
        toStorageThread.start();
    }

    @Override
    public <T extends Parcelable> void toStorage(T obj, String file, Context context)
            throws IOException,
            NullPointerException {

        String persistentFileName = getPersistentFileName(file);
        // MODE_PRIVATE replaces any existing file of the same name.
        FileOutputStream fileOutputStream = context.openFileOutput(persistentFileName, Context.MODE_PRIVATE);
        if (fileOutputStream != null) {
            try {
                BridgeLegacyLocalStorage bridgeLegacyLocalStorage = new BridgeLegacyLocalStorage();
                JsonMapper.getInstance().writeValue(fileOutputStream, bridgeLegacyLocalStorage.verifyLegacyAccountModels(obj));
            } finally {
                fileOutputStream.close();
            }
            // The name is recorded only after the write and close succeed, so a failed write
            // leaves the name list unchanged.
            addToFilenameCache(persistentFileName);
        } else {
            throw new NullPointerException("No file provided");
        }
    }

}
