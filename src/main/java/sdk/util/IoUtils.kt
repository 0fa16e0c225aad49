/*
 * Provides file helpers: copying a stream into a file, locating the app files directory, reading a
 * file as text, extracting a zip archive and renaming a path. Failures come back as return values
 * rather than thrown exceptions: a returned Exception, null or false. unzip sends each entry path
 * through resolveZipEntry, which confines every extracted file to the chosen folder.
 */
package sdk.util

import android.content.Context
import tv.melsadex.sdk.utils.logger.MelsadexLog
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object IoUtils {
    /**
     * Returns null on success or the caught exception. The output file is closed by use, but the
     * input stream is left open for the caller to close.
     */
    @JvmStatic
    fun writeStreamToFile(file: File, inputStream: InputStream): Exception? {
        val outputStream: FileOutputStream
        try {
            outputStream = FileOutputStream(file)
            outputStream.use {
                inputStream.copyTo(it)
            }
            return null
        } catch (e: Exception) {
            return e
        }
    }

    /**
     * When reading filesDir throws a NullPointerException, the external files dir is used instead,
     * and that may also be null.
     */
    @JvmStatic
    fun getFilesDirPath(context: Context): String? {
        return try {
            context.filesDir.toString()
        } catch (npe: NullPointerException) {
            val externalFolder = context.getExternalFilesDir(null)
            externalFolder?.path
        }
    }

    //    Files
    @JvmStatic
    fun readFileText(file: File): String? {
        try {
            FileInputStream(file).bufferedReader().use {
                return it.readText()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Extracts into location/folderName. It returns false on an IOException, including an entry
     * rejected by resolveZipEntry, and returns true once the entries run out.
     */
    @JvmStatic
    fun unzip(inputStream: InputStream, location: String, folderName: String): Boolean {
        var zis: ZipInputStream? = null
        var fos: FileOutputStream? = null
        try {
            zis = ZipInputStream(
                    BufferedInputStream(inputStream))
            val buffer = ByteArray(1024)
            var ze: ZipEntry?
            var count: Int
            val folderPath = location + File.separator + folderName
            var file = File(folderPath)
            while (true) {
                // Creates the current target folder at the top of each pass. This is how the
                // folder reassigned by a directory entry in the previous pass gets created.
                file.mkdirs()
                ze = zis.nextEntry
                if (ze == null) break
                if (ze.isDirectory) {
                    // A directory entry is only resolved here and then created by the mkdirs at
                    // the top of the next pass.
                    file = resolveZipEntry(folderPath, ze.name)
                    continue
                }
                val filename = ze.name
                val outFile = resolveZipEntry(folderPath, filename)
                outFile.parentFile?.mkdirs()
                fos = FileOutputStream(outFile)
                // Copies the current entry in 1024-byte chunks until read returns -1 at the end of
                // that entry.
                while (zis.read(buffer).also { count = it } != -1) {
                    fos.write(buffer, 0, count)
                }
                fos.close()
                zis.closeEntry()
            }
            zis.close()
        } catch (e: IOException) {
            MelsadexLog.e("IoUtils", "unable to unzip", e)
            return false
        } finally {
            //Protect close
            try {
                zis?.close()
                fos?.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return true
    }

    /**
     * Canonicalises both paths and accepts the target only when it is the base itself or lies
     * under base plus a separator. For example, with base /d/x the entry "../y" resolves to /d/y
     * and is rejected, and appending the separator also rejects a sibling like /d/xy.
     */
    @Throws(IOException::class)
    private fun resolveZipEntry(folderPath: String, entryName: String): File {
        val base = File(folderPath).canonicalFile
        val target = File(base, entryName).canonicalFile
        if (target != base && !target.path.startsWith(base.path + File.separator)) {
            throw IOException("Zip entry outside of target folder: $entryName")
        }
        return target
    }

    /**
     * Rename a file using the full path
     *
     * @param oldPath original full path
     * @param newPath destination full path
     */
    @JvmStatic
    fun renameFile(oldPath: String, newPath: String): Boolean {
        // Returns the result of renameTo, and any thrown error is turned into false.
        return try {
            File(oldPath).renameTo(File(newPath))
        } catch (t: Throwable) {
            false
        }
    }
}
