package app.inject;

import com.google.gson.Gson;
import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.JsonTalnoLinEncoder;
import com.renvarix.encuentra24.data.model.requestedAdFields.encoders.TalnoLinEncoder;

public final class EncoderModule {
    public static final EncoderModule INSTANCE = new EncoderModule();

    private EncoderModule() {}

    /**
     * Each call builds a fresh encoder around its own default Gson, not the Gson from GsonModule.
     */
    public final TalnoLinEncoder provideTalnoLinEncoder() {
        return new JsonTalnoLinEncoder(new Gson());
    }
}
