package app.inject;

import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.TalnoLinEncoder;

public abstract class TalnoLinEncoderProvider implements dagger.internal.Factory {
    /**
     * Takes no arguments; each call yields a new encoder from EncoderModule.INSTANCE.
     */
    public static TalnoLinEncoder provideTalnoLinEncoder() {
        return (TalnoLinEncoder) dagger.internal.Preconditions.checkNotNullFromProvides(EncoderModule.INSTANCE.provideTalnoLinEncoder());
    }
}
