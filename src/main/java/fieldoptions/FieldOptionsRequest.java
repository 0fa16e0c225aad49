package fieldoptions;

import api.ApiRequest;

/**
 * GET ad/fieldoption: the choices of a field that depend on a value typed or picked before (for
 * example the models of a make).
 */
public class FieldOptionsRequest extends ApiRequest {

    public FieldOptionsRequest(String fieldName, String query) {
        setName("SERVICE_GET_AD_FIELDOPTION");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/ad/fieldoption");
        addParam("field", fieldName);
        addParam("query", query);
        setCacheEnabled(true);
    }
}
