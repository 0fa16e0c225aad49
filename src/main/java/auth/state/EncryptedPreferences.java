/*
 * Stores strings in a named SharedPreferences file, encrypting each one with a CryptoProvider
 * whose own data lives in the CryptoPref file. An encrypted value sits under its key plus
 * _Encrypted. A value still held under the bare key is returned as it is on first read and
 * rewritten in encrypted form. Writes go through one shared editor and are committed
 * synchronously.
 */
package auth.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import crypto.CryptoProvider;

public abstract class EncryptedPreferences {

    private SharedPreferences.Editor editor;
    private SharedPreferences prefs, cryptoPrefs;
    private Context context;
    /**
     * Always true, so the empty-key and empty-value checks in putEncryptedString never run.
     */
    private final static boolean assertionsOff = true;
    private static Object sInstanceLock = new Object();

    public EncryptedPreferences(Context context, String prefName) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(prefName, 0);
        this.editor = prefs.edit();
        this.cryptoPrefs = this.context.getSharedPreferences("CryptoPref", 0);
    }

    protected void putPlainString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    protected String encryptedKeyName(String key, String suffix) {
        return key + "_" + suffix;
    }

    protected void clearAll() {
        // Clears the file through a new editor; edits already staged on the shared editor stay
        // staged and are written by its next commit.
        prefs.edit().clear().commit();
    }

    protected String getDecryptedString(String key, String defaultValue) {
        String valToDecrypt = null;
        if (prefs.contains(encryptedKeyName(key, "Encrypted"))) {
            valToDecrypt = getRawString(encryptedKeyName(key, "Encrypted"), defaultValue);
            if (valToDecrypt != null && !TextUtils.isEmpty(valToDecrypt)) {
                valToDecrypt = CryptoProvider.getInstance(cryptoPrefs, context).decrypt(valToDecrypt);
            }
        } else {
            // A plain value is migrated to its encrypted form on first read.
            String raw = getRawString(key, defaultValue);
            if (raw != null) {
                putEncryptedString(key, raw);
                valToDecrypt = raw;
            }
        }
        return valToDecrypt;
    }

    protected void putEncryptedString(String key, String value) {
        if (!assertionsOff
                && TextUtils.isEmpty(key))
            throw new AssertionError();
        if (!assertionsOff
                && TextUtils.isEmpty(value))
            throw new AssertionError();
        String encryptedValue = CryptoProvider.getInstance(cryptoPrefs, context).encrypt(value);
        // The removal of the plain key is only staged on the shared editor and is written by the
        // next commit made through it, such as a later put or removeString.
        putPlainString(encryptedKeyName(key, "Encrypted"), encryptedValue);
        editor.remove(key);
    }

    protected String getRawString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    protected void removeString(String key) {
        // Each form is removed only if present, and both removals are committed together.
        if (prefs.contains(key)) {
            editor.remove(key);
        }
        if (prefs.contains(encryptedKeyName(key, "Encrypted"))) {
            editor.remove(encryptedKeyName(key, "Encrypted"));
        }
        editor.commit();
    }

}
