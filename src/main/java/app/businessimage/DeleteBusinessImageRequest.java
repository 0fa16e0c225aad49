/*
 * Builds an uncached DELETE request that removes one of the user's business images, named by the
 * imagename parameter.
 */
package app.businessimage;

import api.ApiRequest;

public class DeleteBusinessImageRequest extends ApiRequest {

    public DeleteBusinessImageRequest(String imageName){
        setName("DELETE_BUSINESS_IMAGE");
        setMethod("DELETE");
        setUrl("https://www.classifieds.example/api.php/v1/user/businessimage");
        setCacheEnabled(false);

        addParam("imagename",imageName);

    }
}
