package facebook

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

/**
 * This class has helpers for staging images in Facebook
 */
object ImageStaging {
    /**
     * @param session      This access token will be used to authorize the call
     * @param image        Uri referencing a Local Image File or Content URI
     * @param callback     A callback that will be called with the results of sharing this photo
     * @return A GraphRequest to be executed
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageImage(
        session: AccessToken?, image: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        val uriPath = image.path

        if (Utility.isFileUri(image) && uriPath != null) {
            return stageFile(session, File(uriPath), callback)
        }

        if (Utility.isContentUri(image)) {
            // Content Uris are passed on as they are and always labelled image/png, whatever the
            // actual image type.
            val resource = GraphRequest.ParcelableResourceWithMimeType(image, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", resource)
            return GraphRequest(session, "me/staging_resources", parameters, HttpMethod.POST, callback)
        }
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageFile(session: AccessToken?, file: File?, callback: GraphRequest.Callback?): GraphRequest {
        // Throws FileNotFoundException when the file cannot be opened; read-only access is enough
        // because the upload only reads it.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val resource = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", resource)
        return GraphRequest(session, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
