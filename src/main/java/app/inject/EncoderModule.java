/*
 * Supplies a JSON-based RequestedAdFieldsEncoder from one shared module instance.
 */
package app.inject;

import com.google.gson.Gson;
import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.JsonRequestedAdFieldsEncoder;
import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.RequestedAdFieldsEncoder;

public final class EncoderModule {
    public static final EncoderModule INSTANCE = new EncoderModule();

    private EncoderModule() {}

    public final RequestedAdFieldsEncoder provideRequestedAdFieldsEncoder() {
        // Each call builds its own default Gson and a new encoder.
        return new JsonRequestedAdFieldsEncoder(new Gson());
    }
}
