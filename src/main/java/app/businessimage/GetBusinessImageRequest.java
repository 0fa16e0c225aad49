/*
 * Builds an uncached GET request for the user's business images, with no parameters.
 */
package app.businessimage;

import api.ApiRequest;

public class GetBusinessImageRequest extends ApiRequest
{
    public GetBusinessImageRequest()
    {
        setName("GET_BUSINESS_IMAGE");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/businessimage");
        setCacheEnabled(false);

    }
}
