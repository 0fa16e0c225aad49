/*
 * Runs the blocking file reads of AssetsStorage on the IO dispatcher so suspending callers avoid
 * blocking their thread.
 */
package ad.assets

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AssetsStorageAsync {

    suspend fun loadLibrary(context: Context): AdLoaderJs? {
        return withContext(Dispatchers.IO) {
            AssetsStorage.loadAdLoaderJs(context)
        }
    }

    /**
     * The version should be an installed directory name, such as assetVersion from loadLibrary;
     * otherwise the result is null.
     */
    suspend fun getPlayerHtml(version: String, context: Context): String? {
        return withContext(Dispatchers.IO) {
            AssetsStorage.readVersionFile(context, version, "adplayer.min.html")
        }
    }

    suspend fun getCoreJs(version: String, context: Context): String? {
        return withContext(Dispatchers.IO) {
            AssetsStorage.readVersionFile(context, version, "adcore.min.js")
        }
    }
}
