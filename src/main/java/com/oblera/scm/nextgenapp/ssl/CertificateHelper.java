/*
 * Static helpers that build, save and load KeyStore objects. One builds a store from an in-memory
 * X509 chain, a pair writes and reads a store file at the external storage root, and two loaders
 * read bundled BKS stores from assets or raw resources. The file pair uses the platform default
 * type while the bundled loaders require BKS. Most failures are printed and returned as null, so
 * callers must check for null.
 */
package com.oblera.scm.nextgenapp.ssl;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class CertificateHelper {

    private final static String TAG = "CertificateHelper";

    /**
     * Joins by string concatenation, so "trust.ks" becomes the external storage root, a separator
     * and trust.ks; saveKeyStore and loadKeyStore both resolve names here.
     */
    private static File getKeyStoreFile(String keyStoreName) {
        return new File(Environment.getExternalStorageDirectory() + File.separator + keyStoreName);
    }

    /**
     * Returns a store holding each certificate as a trusted entry, or null if any keystore step
     * throws. An empty array yields an empty store, and a null password throws
     * NullPointerException from toCharArray.
     */
    public static KeyStore keyStoreFromCertificateChain(X509Certificate[] certificates, String storePassword) {
        KeyStore keystore = null;
        try {
            keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading from a null stream initialises an empty store; setCertificateEntry throws
            // KeyStoreException on an uninitialised one.
            keystore.load(null, storePassword.toCharArray());

            for (X509Certificate certificate : certificates) {
                // The subject DN string is the alias, so two certificates with the same subject
                // share one entry and the later one replaces the earlier.
                keystore.setCertificateEntry(certificate.getSubjectDN().toString(), certificate);
            }
            return keystore;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the same object after a successful write, or null on algorithm, keystore or I/O
     * failure; CertificateException from store reaches the caller instead.
     */
    public static KeyStore saveKeyStore(KeyStore keyStore, String keyStoreFileName, String keyStorePass) throws CertificateException {
        OutputStream fileOutputStream = null;
        try {
            File keyStoreFile = getKeyStoreFile(keyStoreFileName);
            fileOutputStream = new FileOutputStream(keyStoreFile);
            keyStore.store(fileOutputStream, keyStorePass.toCharArray());
            // Logs the absolute path and a matching adb pull command after a successful write.
            Log.e(TAG, "download keystore using: 'adb pull " + keyStoreFile.getAbsolutePath()
                    + " " + keyStoreFile.getName() + "'");

        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "Unable to get X509 Trust Manager ", e);
            return null;
        } catch (KeyStoreException e) {
            Log.e(TAG, "Key Store exception while initializing TrustManagerFactory ", e);
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is null when the file could not be opened
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return keyStore;
    }

    /**
     * Reads a default-type store from the external storage file, returning null when the file is
     * missing, the password is wrong or the data cannot be parsed.
     */
    public static KeyStore loadKeyStore(String keyStoreFileName, String keyStorePass) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            File keyStoreFile = getKeyStoreFile(keyStoreFileName);
            FileInputStream in = new FileInputStream(keyStoreFile);
            try {
                keyStore.load(in, keyStorePass.toCharArray());
            } finally {
                in.close();
            }
            return keyStore;
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads a BKS keystore from the given assets directory.
     *
     * @param asset       The AssetManager to load the assets from.
     * @param keyStoreRes The resource name of the keystore file.
     * @param pw          The password of the keystore file.
     * @return A new KeyStore, or null, if the BKS keystore type is unavailable.
     */
    public static KeyStore loadKeyStoreFromAssets(final AssetManager asset, final String keyStoreRes, final char[] pw) {
        KeyStore trustStore = null;
        try {
            // Without a BKS provider this throws KeyStoreException, which the outer catch turns
            // into null before any asset is opened.
            trustStore = KeyStore.getInstance("BKS");
            final InputStream in = asset.open(keyStoreRes);
            try {
                trustStore.load(in, pw);
            } catch(final Exception ex) {
                ex.printStackTrace();
                return null;
            } finally {
                try {
                    in.close();
                } catch(final IOException ex) {
                    ex.printStackTrace();
                }
            }
            return trustStore;
        } catch (final KeyStoreException ex) {
            ex.printStackTrace();
        } catch (final FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (final IOException ex) {
            ex.printStackTrace();
        }
        return null;


    }

    /**
     * Loads a BKS keystore from the given raw resource directory.
     *
     * @param resources The Resources to load the resource from.
     * @param keyStore  The resource id of the keystore.
     * @param pw        The password of the keystore.
     * @return A new KeyStore, or null, if the BKS keystore type is unavailable.
     */
    public static KeyStore loadKeyStoreFromRaw(final Resources resources, final int keyStore, final char[] pw) {
        try {
            final KeyStore trustStore = KeyStore.getInstance("BKS");
            // An unknown id makes openRawResource throw the unchecked Resources.NotFoundException,
            // which is not caught here and reaches the caller.
            final InputStream in = resources.openRawResource(keyStore);
            try {
                trustStore.load(in, pw);
            } catch(final Exception ex) {
                ex.printStackTrace();
                return null;
            } finally {
                try {
                    in.close();
                } catch(final IOException ex) {
                    ex.printStackTrace();
                }
            }
            return trustStore;
        } catch (final KeyStoreException ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
