/*
 * Builds an uncached POST request that uploads a business image as Base64 text in the image body
 * field.
 */
package app.businessimage;

import com.renvarix.encuentra24.utils.Base64Utils;

import api.ApiRequest;

public class PostBusinessImageRequest extends ApiRequest {

    public PostBusinessImageRequest(String imageId){
        setName("POST_BUSINESS_IMAGE");
        setMethod("POST");
        setUrl("https://www.classifieds.example/api.php/v1/user/businessimage");
        setCacheEnabled(false);

        putBodyParam("image", Base64Utils.encodeTobase64(imageId));
    }

    /**
     * Adds an optional pos body field to this same request.
     */
    public void setPosition(int pos) {
        putBodyParam("pos", pos);
    }

}
