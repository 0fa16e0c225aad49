/*
 * Declares a mediation adapter with pause, resume and destroy hooks that is also a
 * MediationExtrasReceiver. XImpl therefore has two converter routes: MediationAdapterConverter for
 * the adapter objects and the static MediationExtrasReceiver helpers for the receiver objects. The
 * lifecycle hooks throw.
 */
package org.xms.g.ads.mediation;

import gmediation.GMediationAdapter;
import gmediation.GMediationExtrasReceiver;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface MediationAdapter extends XInterface, MediationExtrasReceiver {
    GMediationAdapter getGInstanceMediationAdapter();

    Object getZInstanceMediationAdapter();

    void onDestroy();

    void onPause();

    void onResume();

    public static class XImpl extends XObject implements MediationAdapter {
        public XImpl(XBox box) {
            super(box);
        }

        public GMediationAdapter getGInstanceMediationAdapter() {
            return MediationAdapterConverter.toGInstance(this);
        }

        /**
         * Required because MediationAdapter extends MediationExtrasReceiver; it uses the same
         * static helper as Adapter.
         */
        public GMediationExtrasReceiver getGInstanceMediationExtrasReceiver() {
            return MediationExtrasReceiver.toGInstance(this);
        }

        public Object getZInstanceMediationAdapter() {
            return MediationAdapterConverter.toZInstance(this);
        }

        public Object getZInstanceMediationExtrasReceiver() {
            return MediationExtrasReceiver.toZInstance(this);
        }

        /**
         * In XImpl each lifecycle hook throws on every call.
         */
        public void onDestroy() {
            throw new RuntimeException("Not Supported");
        }

        public void onPause() {
            throw new RuntimeException("Not Supported");
        }

        public void onResume() {
            throw new RuntimeException("Not Supported");
        }
    }
}
