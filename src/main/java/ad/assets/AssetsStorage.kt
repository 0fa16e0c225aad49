/*
 * Installs a zipped script bundle into versioned directories under the app's files/melsadex
 * directory and reads files back from them. storeZip saves a downloaded zip as files/lib-js.zip.
 * loadAdLoaderJs extracts that zip, or the bundled asset when none was saved, renames the result
 * to its version, then reads adloader.min.js from the highest version present. loadedVersions is
 * shared by loadLatestJs and cleanOldVersions, so cleanup run before any load removes every
 * version directory. A last-modified timestamp is kept separately in shared preferences.
 */
package ad.assets

import android.content.Context
import android.text.TextUtils
import sdk.util.IoUtils
import tv.melsadex.sdk.utils.logger.MelsadexLog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

internal object AssetsStorage {

    /**
     * Preferences file name is the class's canonical name with a fixed suffix, private to the app.
     */
    private val prefsName = "${AssetsStorage::class.java.canonicalName}_SP1"

    /**
     * Values are always empty strings and only the keys are read; entries are never removed while
     * the process lives.
     */
    private val loadedVersions = hashMapOf<String, String>() // Only here to keep track of which version is currently used for cleanup

    fun loadAdLoaderJs(context: Context): AdLoaderJs? =
        extractAndLoad(context)

    /**
     * Returns null when the version name resolves outside melsadex or any error occurs while
     * building the path.
     */
    private fun getVersionDir(context: Context, version: String): File? = try {
        val melsadexDir = File(getMelsadexDir(context))
        File(melsadexDir, version).takeIf { isInsideDir(melsadexDir, it) }
    } catch (ex: Throwable) {
        null
    }

    /**
     * The separator suffix stops a sibling such as melsadex2/x from passing, since it shares the
     * text prefix "melsadex".
     */
    private fun isInsideDir(base: File, child: File): Boolean =
        child.canonicalPath.startsWith(base.canonicalPath + File.separator)

    /**
     * Unzips into melsadex/lib-js, takes the version from the first line of lib-js/VERSION, then
     * renames lib-js to that version. Any failure returns false; the stream is closed in every
     * case.
     */
    private fun installFromStream(stream: InputStream, context: Context, overwriteExisting: Boolean): Boolean {
        val libJsDirPath = "${getMelsadexDir(context)}${File.separator}lib-js"
        try {
            // Extraction lands in a fixed lib-js directory, which is renamed to the version below.
            IoUtils.unzip(stream, getMelsadexDir(context), "lib-js")

            val version = File("$libJsDirPath${File.separator}VERSION").bufferedReader().use { it.readLine() }
            val melsadexDir = File(getMelsadexDir(context))
            val versionDir = File(melsadexDir, version)

            // A VERSION line such as ".." resolves to the files directory, fails this check, and
            // the extraction is discarded.
            if (!isInsideDir(melsadexDir, versionDir)) {
                File(libJsDirPath).deleteRecursively()
                throw IOException("Invalid version name: $version")
            }

            if (overwriteExisting && versionDir.exists())
                versionDir.deleteRecursively()

            // An existing version is kept and the fresh extraction dropped; extractAndLoad passes
            // false, so installed versions are never replaced.
            if (versionDir.exists()) {
                File(libJsDirPath).deleteRecursively()
            } else {
                IoUtils.renameFile(libJsDirPath, versionDir.path)
            }

            return true
        } catch (ex: Throwable) {
            MelsadexLog.e(AssetsStorage::class.java.simpleName, ex.toString())
        } finally {
            try {
                stream.close()
            } catch (e: IOException) {
                MelsadexLog.e(AssetsStorage::class.java.simpleName, e.toString())
            }
        }
        // Reached only after an exception was caught and logged.
        return false
    }

    private fun extractAndLoad(context: Context): AdLoaderJs? {
        // A zip saved earlier by storeZip takes priority over the one bundled in assets.
        val gzFile = File(IoUtils.getFilesDirPath(context), "lib-js.zip")

        val inputStream = if (gzFile.exists())
            FileInputStream(gzFile)
        else
            context.assets.open("lib-js.zip")

        // The zip is extracted on every call; when installing fails, null is returned even if
        // older versions are already on disk.
        return if (installFromStream(inputStream, context, false))
            loadLatestJs(context)
        else null
    }

    private fun loadLatestJs(context: Context): AdLoaderJs? {
        val rootVersionDir = findLatestVersionDir(context)

        var adLoaderJs: AdLoaderJs? = null

        rootVersionDir?.let {
            val version = it.name
            val js = readVersionFile(context, version, "adloader.min.js")
            // The version is recorded even when its script is missing, so cleanOldVersions still
            // spares it.
            if (!loadedVersions.containsKey(version)) {
                loadedVersions[version] = ""
            }

            // A missing or empty adloader.min.js gives null, since readVersionFile maps empty
            // content to null.
            js?.let {
                adLoaderJs = AdLoaderJs(js, version)
            }
        }

        return adLoaderJs
    }

    /**
     * Picks the greatest version name in melsadex, comparing dot-separated parts numerically, such
     * as "2.10.0" over "2.9.0". Any error yields null.
     */
    private fun findLatestVersionDir(context: Context): File? {
        try {
            val root = "${IoUtils.getFilesDirPath(context)}${File.separator}melsadex"
            val files: Array<File>? = File(root).listFiles()
            files?.let {
                // After the descending sort the first entry is the greatest version; an empty
                // directory gives null through getOrNull.
                if (it.size > 1) {
                    it.sortWith(FileVersionComparator())
                }
                return it.getOrNull(0)
            }
        } catch (ex: Throwable) {
        }
        return null
    }

    private fun getMelsadexDir(context: Context): String {
        return "${IoUtils.getFilesDirPath(context)}${File.separator}melsadex"
    }

    fun readVersionFile(context: Context, version: String, fileName: String): String? {
        return getVersionDir(context, version)?.let {
            val fileContent = IoUtils.readFileText(File("${it.path}${File.separator}$fileName"))
            // Empty content is reported as null, the same as a missing file.
            if (TextUtils.isEmpty(fileContent)) null else fileContent
        }
    }

    fun saveLastModified(context: Context, lastModified: Long) {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        prefs.edit().putLong("_lastModified", lastModified).apply()
    }

    /**
     * Writes the stream to a temp file under files/tmp, then renames it to files/lib-js.zip, so
     * the final zip only ever appears once fully written. Returns true only if that file exists
     * afterwards.
     */
    fun storeZip(context: Context, zipStream: InputStream): Boolean {
        // Use a tmp folder
        val tmpDir = File(IoUtils.getFilesDirPath(context), "tmp")
        val zipFile = File(IoUtils.getFilesDirPath(context), "lib-js.zip")

        if (!tmpDir.exists()) {
            tmpDir.mkdir()
        }

        // Copy the file into the tmp directory
        var errorReason = "Error while creating tmp file"
        val inFile: File
        try {
            inFile = File.createTempFile("lib-js.zip", null, tmpDir)
        } catch (e: Exception) {
            MelsadexLog.w(AssetsStorage::class.java.simpleName, errorReason)
            return false
        }

        // A non-null result from writeStreamToFile is treated as a failed write.
        if (IoUtils.writeStreamToFile(inFile, zipStream) != null) {
            errorReason = "Write GZ File failed"
        } else {
            errorReason = "Error while copying asset into final destination"
            try {
                IoUtils.renameFile(inFile.path, zipFile.path)

                // After a rename the temp file should be gone; if it remains and cannot be
                // deleted, the call fails.
                if (inFile.exists() && !inFile.delete()) {
                    MelsadexLog.w(AssetsStorage::class.java.simpleName, "Error while deleting tmp GZ")
                    return false
                }
            } catch (e: Exception) {
                MelsadexLog.w(AssetsStorage::class.java.simpleName, errorReason)
                return false
            }

            if (zipFile.exists()) {
                return true
            }
            errorReason = "GZ File does not exist"
        }
        MelsadexLog.w(AssetsStorage::class.java.simpleName, errorReason)
        return false
    }

    fun getLastModified(context: Context): Long {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // Returns 0 when no value has been saved.
        return prefs.getLong("_lastModified", 0L)
    }

    /**
     * Delete old version skipping the currently used
     */
    fun cleanOldVersions(context: Context) {
        val files = File(getMelsadexDir(context)).listFiles()

        files?.let {
            for (file in files) {
                // Anything not loaded in this process is deleted, including a leftover lib-js
                // directory.
                if (!loadedVersions.contains(file.name))
                    file.deleteRecursively()
            }
        }
    }

    // Orders files by version name, descending
    internal class FileVersionComparator : Comparator<File> {

        /**
         * Compares part by part: "2.10.0" against "2.9.0" compares 10 with 9, so the 2.10.0 file
         * sorts first.
         */
        override fun compare(f1: File, f2: File): Int {
            val p1 = f1.name.split('.')
            val p2 = f2.name.split('.')
            for (i in 0 until minOf(p1.size, p2.size)) {
                val n1 = p1[i].toLongOrNull()
                val n2 = p2[i].toLongOrNull()
                val c = when {
                    n1 != null && n2 != null -> compareValues(n2, n1)
                    // A numeric part sorts ahead of a non-numeric one; two non-numeric parts are
                    // compared as text, descending.
                    n1 != null -> -1
                    n2 != null -> 1
                    else -> compareValues(p2[i], p1[i])
                }
                if (c != 0) return c
            }
            // With all shared parts equal, the longer name comes first, so "2.1.1" precedes "2.1".
            return compareValues(p2.size, p1.size)
        }
    }
}
