/*
 * Supplies the RequestedAdFieldsEncoder from the EncoderModule singleton, with no inputs.
 */
package app.inject;

import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.RequestedAdFieldsEncoder;

public abstract class RequestedAdFieldsEncoderProvider implements dagger.internal.Factory {
    public static RequestedAdFieldsEncoder provideRequestedAdFieldsEncoder() {
        // A null encoder throws NullPointerException.
        return (RequestedAdFieldsEncoder) dagger.internal.Preconditions.checkNotNullFromProvides(EncoderModule.INSTANCE.provideRequestedAdFieldsEncoder());
    }
}
