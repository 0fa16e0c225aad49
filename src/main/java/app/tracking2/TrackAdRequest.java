/*
 * Builds a GET ad tracking request with "type" set to the action and "adid" set to the ad id as
 * text. A null adId sends an empty "adid".
 */
package app.tracking2;

import com.renvarix.encuentra24.activities.LongToStringFunction;

import java9.util.Optional;

import api.ApiRequest;

public class TrackAdRequest
        extends ApiRequest
{
    public TrackAdRequest(Long adId, String action)
    {
        // LongToStringFunction is applied only when adId is non-null. Otherwise the Optional is
        // empty and orElse supplies "".
        Optional<String> adIdParam = Optional.ofNullable(adId)
                .map(new LongToStringFunction());
        setName("SERVICE_CALL");
        setUrl("https://www.marketplace.example/api.php/v1/ad/track");
        setMethod("GET");
        addParam("type", action);
        addParam("adid", adIdParam.orElse(""));
    }
}
