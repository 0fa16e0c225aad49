package app.inject;

import com.renvarix.encuentra24.data.model.talnoLin.encoders.TalnoLinEncoder;

public abstract class TalnoLinEncoderProvider implements dq.e_2 {
    /**
     * Takes no arguments; each call yields a new encoder from EncoderModule.INSTANCE.
     */
    public static TalnoLinEncoder provideTalnoLinEncoder() {
        return (TalnoLinEncoder) dq.j_2.d(EncoderModule.INSTANCE.provideTalnoLinEncoder());
    }
}
