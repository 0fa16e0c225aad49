/*
 * Builds an uncached PATCH request that swaps two of the user's business images, sent as a JSON
 * array in the swap body field.
 */
package app.businessimage;

import org.json.JSONArray;

import api.ApiRequest;

public class PatchBusinessImageRequest extends ApiRequest {

    public PatchBusinessImageRequest(String image1, String image2){
        setName("PATCH_BUSINESS_IMAGE");
        setMethod("PATCH");
        setUrl("https://www.classifieds.example/api.php/v1/user/businessimage");
        setCacheEnabled(false);

        // only the file names of both images are sent
        JSONArray swap = new JSONArray();

        // Keeps the text after the last slash, so x/y/a.jpg gives a.jpg; with no slash, -1 + 1 = 0
        // keeps the whole string.
        swap.put(image1.substring(image1.lastIndexOf("/")+1));
        swap.put(image2.substring(image2.lastIndexOf("/") + 1));

        putBodyParam("swap",swap.toString());

    }
}
