/*
 * Supplies a risk payload string and starts pairing-ID generation with a callback.
 */
package auth.tracking;

public interface RiskPayloadProvider {
    String getRiskPayload();
    void generatePairingIdAndNotifyDyson(String callback);
}
