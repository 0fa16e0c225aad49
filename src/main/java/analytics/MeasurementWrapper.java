/*
 * Gives readable names to analytics measurement calls by forwarding each one unchanged to a single
 * zzdf delegate that is fixed at construction. These calls cover events, user and conditional user
 * properties, consent, default parameters, screen tracking and app identifiers. No method keeps
 * state or checks its arguments. Return values are the delegate's own, and the only additions are
 * the constant flags that some methods pass along.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.t7_2;

import java.util.List;
import java.util.Map;

public class MeasurementWrapper {

  private final zzdf delegate;

  public MeasurementWrapper(zzdf delegate) {
    this.delegate = delegate;
  }

  /**
   * Builds the zzdf through its static zza with all five arguments and returns what its zzb
   * produces, instead of calling this class's constructor.
   */
  public static MeasurementWrapper create(
      Context context, String appId, String firebaseInstanceId, String appVersion, Bundle analyticsSettings) {

    return zzdf.zza(
        context, appId, firebaseInstanceId, appVersion, analyticsSettings).zzb();
  }

  /**
   * Adds nothing to t7_2, so any implementation reaches the delegate as a plain t7_2 in
   * registerEventListener.
   */
  public static interface EventListener extends t7_2 {}

  public void clearUserProperty(String name) {
    delegate.zzb(name);
  }

  public void logEvent(String s, String s1, Bundle bundle) {
    delegate.zza(s, s1, bundle);
  }

  public void clearConditionalUserProperty(String oldValue) {
    delegate.zzc(oldValue);
  }

  public long getTimestamp() {
    return delegate.zza();
  }

  public String getAppInstanceId() {
    return delegate.zzd();
  }

  public String getAppId() {
    return delegate.zzf();
  }

  public List getConditionalUserProperties(String packageName, String value) {
    return delegate.zza(packageName, value);
  }

  public String getCurrentScreenName() {
    return delegate.zzg();
  }

  public String getCurrentScreenClass() {
    return delegate.zzh();
  }

  public String getGmpAppId() {
    return delegate.zzi();
  }

  public int getMaxUserProperties(String packageName) {
    return delegate.zza(packageName);
  }

  public Map getUserProperties(String s, String s1, boolean b) {
    return delegate.zza(s, s1, b);
  }

  public void setConditionalUserProperty(String packageName, String event, Bundle params) {
    delegate.zzb(packageName, event, params);
  }

  /**
   * Calls the same delegate overload as sanitizeBundle, but passes false instead of true and
   * discards the result.
   */
  public void setDefaultEventParameters(Bundle b) {
    delegate.zza(b, false);
  }

  public Bundle sanitizeBundle(Bundle bundle) {
    return delegate.zza(bundle, true);
  }

  public void registerEventListener(EventListener listener) {
    delegate.zza(listener);
  }

  public void setConsentSettings(Bundle settings) {
    delegate.zza(settings);
  }

  public void setDefaultConsent(Bundle bundle) {
    delegate.zzb(bundle);
  }

  public  void setCurrentScreen(Activity activity, String s, String s1) {
    delegate.zza(activity, s, s1);
  }

  /**
   * The three arguments go through in order, with true appended as a fourth.
   */
  public void setUserProperty(String value, String sessionId, Object bundle) {
    delegate.zza(value, sessionId, bundle, true);
  }

  public final void setDataCollectionEnabled(boolean enabled) {
    delegate.zza(enabled);
  }
}
