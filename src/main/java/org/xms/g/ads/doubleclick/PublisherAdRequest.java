/*
 * Wraps a bc.a_2 request held as the XObject's G instance and forwards each getter to one of its
 * methods, after writing a route line under the XMSRouter tag. Requests are built by chaining
 * calls on a Builder and calling build. PublisherAdView.loadAd then unwraps the request and passes
 * its bc.a_2 to the inner view. The static getters return fixed constants for error codes, gender
 * values and an emulator device id.
 */
package org.xms.g.ads.doubleclick;

public final class PublisherAdRequest extends org.xms.g.utils.XObject {

    public PublisherAdRequest(org.xms.g.utils.XBox param0){
        super(param0);
    }

    /**
     * Plain cast that does not check the wrapped object: an argument of another type throws
     * ClassCastException, and null comes back as null. Call isInstance first when the type is
     * uncertain.
     */
    public static org.xms.g.ads.doubleclick.PublisherAdRequest dynamicCast(java.lang.Object param0){
        return ((org.xms.g.ads.doubleclick.PublisherAdRequest)param0);
    }

    /**
     * Returns a fixed constant and writes a log line on each call.
     */
    public static java.lang.String getDEVICE_ID_EMULATOR(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.google.android.gms.ads.admanager.AdManagerAdRequest.DEVICE_ID_EMULATOR");
        return "B3EEABB8EE11C2BE770B684D95219ECB";
    }

    /**
     * The four error-code getters return 0 to 3, in the order internal error, invalid request,
     * network error, no fill.
     */
    public static int getERROR_CODE_INTERNAL_ERROR(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.google.android.gms.ads.admanager.AdManagerAdRequest.ERROR_CODE_INTERNAL_ERROR");
        return 0;
    }

    public static int getERROR_CODE_INVALID_REQUEST(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.google.android.gms.ads.admanager.AdManagerAdRequest.ERROR_CODE_INVALID_REQUEST");
        return 1;
    }

    public static int getERROR_CODE_NETWORK_ERROR(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.google.android.gms.ads.admanager.AdManagerAdRequest.ERROR_CODE_NETWORK_ERROR");
        return 2;
    }

    public static int getERROR_CODE_NO_FILL(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.google.android.gms.ads.admanager.AdManagerAdRequest.ERROR_CODE_NO_FILL");
        return 3;
    }

    /**
     * Gender values are unknown 0, male 1 and female 2. They overlap the error codes, so 2 means
     * network error or female depending on which getter it is compared with.
     */
    public static int getGENDER_FEMALE(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.google.android.gms.ads.admanager.AdManagerAdRequest.GENDER_FEMALE");
        return 2;
    }

    public static int getGENDER_MALE(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.google.android.gms.ads.admanager.AdManagerAdRequest.GENDER_MALE");
        return 1;
    }

    public static int getGENDER_UNKNOWN(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "com.google.android.gms.ads.admanager.AdManagerAdRequest.GENDER_UNKNOWN");
        return 0;
    }

    /**
     * Returns true only when the object is XGettable and its G instance is a bc.a_2. Null fails
     * the first instanceof test and gives false. A PublisherAdView also gives false, because its G
     * instance is a bc.b_2.
     */
    public static boolean isInstance(java.lang.Object param0){
        if (!(param0 instanceof org.xms.g.utils.XGettable)) {
            return false;
        }
        return (((org.xms.g.utils.XGettable)param0).getGInstance() instanceof bc.a_2);
    }

    public final java.lang.String getContentUrl(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest) this.getGInstance()).getContentUrl()");
        // Each getter casts the G instance to bc.a_2, so a request wrapped around any other object
        // throws ClassCastException.
        return ((bc.a_2) this.getGInstance()).a();
    }

    public final <XT extends org.xms.g.ads.mediation.customevent.CustomEvent> android.os.Bundle getCustomEventExtrasBundle(java.lang.Class<XT> param0){
        // The wrapper class is first mapped to its counterpart class, and that mapped class, not
        // param0, is what the wrapped request is queried with. getNetworkExtrasBundle does the
        // same.
        java.lang.Class gObj0 = (java.lang.Class)org.xms.g.utils.Utils.getGmsClassWithXmsClass(param0);
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest) this.getGInstance()).getCustomEventExtrasBundle(gObj0)");
        return ((bc.a_2) this.getGInstance()).b(gObj0);
    }

    public final android.os.Bundle getCustomTargeting(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest) this.getGInstance()).getCustomTargeting()");
        return ((bc.a_2) this.getGInstance()).g();
    }

    public final java.util.Set<java.lang.String> getKeywords(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest) this.getGInstance()).getKeywords()");
        return ((bc.a_2) this.getGInstance()).c();
    }

    public final <XT extends org.xms.g.ads.mediation.MediationExtrasReceiver> android.os.Bundle getNetworkExtrasBundle(java.lang.Class<XT> param0){
        java.lang.Class gObj0 = (java.lang.Class)org.xms.g.utils.Utils.getGmsClassWithXmsClass(param0);
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest) this.getGInstance()).getNetworkExtrasBundle(gObj0)");
        return ((bc.a_2) this.getGInstance()).d(gObj0);
    }

    public final java.lang.String getPublisherProvidedId(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest) this.getGInstance()).getPublisherProvidedId()");
        return ((bc.a_2) this.getGInstance()).h();
    }

    public final boolean isTestDevice(android.content.Context param0){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest) this.getGInstance()).isTestDevice(param0)");
        return ((bc.a_2) this.getGInstance()).e(param0);
    }

    /**
     * Collects request settings in a bc.a_2.a_3 held as its G instance. Each setter forwards to
     * that object and returns a new Builder around the returned object, or null if that object is
     * null, so chaining always continues on the returned wrapper.
     */
    public static final class Builder extends org.xms.g.utils.XObject {

        public Builder(){
            // Starts with no box, then installs a new bc.a_2.a_3 as the G instance, so each
            // Builder made this way has its own underlying builder.
            super(null);
            ((org.xms.g.utils.XObject) this).setGInstance(new bc.a_2.a_3());
        }

        public Builder(org.xms.g.utils.XBox param0){
            super(param0);
        }

        public static org.xms.g.ads.doubleclick.PublisherAdRequest.Builder dynamicCast(java.lang.Object param0){
            return ((org.xms.g.ads.doubleclick.PublisherAdRequest.Builder)param0);
        }

        public static boolean isInstance(java.lang.Object param0){
            if (!(param0 instanceof org.xms.g.utils.XGettable)) {
                return false;
            }
            // Checks for bc.a_2.a_3: a Builder passes, but a built PublisherAdRequest, whose G
            // instance is a bc.a_2, does not.
            return (((org.xms.g.utils.XGettable)param0).getGInstance() instanceof bc.a_2.a_3);
        }

        public final org.xms.g.ads.doubleclick.PublisherAdRequest.Builder addCategoryExclusion(java.lang.String param0){
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder) this.getGInstance()).addCategoryExclusion(param0)");
            bc.a_2.a_3 ret = ((bc.a_2.a_3) this.getGInstance()).k(param0);
            // A null result from the underlying builder is returned as null, so a further chained
            // call on it would throw NullPointerException.
            return ret == null ? null : new org.xms.g.ads.doubleclick.PublisherAdRequest.Builder(new org.xms.g.utils.XBox(ret));
        }

        public final org.xms.g.ads.doubleclick.PublisherAdRequest.Builder addCustomTargeting(java.lang.String param0, java.util.List<java.lang.String> param1){
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder) this.getGInstance()).addCustomTargeting(param0, org.norvevik.g.utils.Utils.mapList2GH(param1, false))");
            // The list is converted by Utils.mapList2GH with false before it reaches m. The
            // single-value overload below calls l instead and passes its value through
            // unconverted.
            bc.a_2.a_3 ret = ((bc.a_2.a_3) this.getGInstance()).m(param0, org.xms.g.utils.Utils.mapList2GH(param1, false));
            return ret == null ? null : new org.xms.g.ads.doubleclick.PublisherAdRequest.Builder(new org.xms.g.utils.XBox(ret));
        }

        public final org.xms.g.ads.doubleclick.PublisherAdRequest.Builder addCustomTargeting(java.lang.String param0, java.lang.String param1){
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder) this.getGInstance()).addCustomTargeting(param0, param1)");
            bc.a_2.a_3 ret = ((bc.a_2.a_3) this.getGInstance()).l(param0, param1);
            return ret == null ? null : new org.xms.g.ads.doubleclick.PublisherAdRequest.Builder(new org.xms.g.utils.XBox(ret));
        }

        public final org.xms.g.ads.doubleclick.PublisherAdRequest build(){
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder) this.getGInstance()).build()");
            // build calls c on the underlying builder and boxes the bc.a_2 result into a new
            // PublisherAdRequest, the form that PublisherAdView.loadAd accepts.
            bc.a_2 ret = ((bc.a_2.a_3) this.getGInstance()).c();
            return ret == null ? null : new org.xms.g.ads.doubleclick.PublisherAdRequest(new org.xms.g.utils.XBox(ret));
        }

        public final org.xms.g.ads.doubleclick.PublisherAdRequest.Builder setPublisherProvidedId(java.lang.String param0){
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder) this.getGInstance()).setPublisherProvidedId(param0)");
            bc.a_2.a_3 ret = ((bc.a_2.a_3) this.getGInstance()).o(param0);
            return ret == null ? null : new org.xms.g.ads.doubleclick.PublisherAdRequest.Builder(new org.xms.g.utils.XBox(ret));
        }

    }

}
