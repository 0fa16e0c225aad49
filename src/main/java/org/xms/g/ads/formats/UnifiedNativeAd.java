/*
 * Wraps a unified native ad object of type i_2 behind an abstract X-side class and converts its
 * results back into X wrappers. XImpl forwards each supported call to getGInstance() cast to i_2,
 * logs the routed call under the XMSRouter tag, and wraps returned images, ad choices info, mute
 * reasons and video controllers in newly built X objects. In the other direction, X-side arguments
 * such as mute reasons and listeners are unwrapped with their getGInstance methods before being
 * passed down. OnUnifiedNativeAdLoadedListener.toGInstance adapts X-side listeners into i_2.a_2
 * callbacks that box each delivered ad in a new XImpl. getResponseInfo, setOnPaidEventListener and
 * setUnconfirmedClickListener throw RuntimeException.
 */
package org.xms.g.ads.formats;

import ac.q_2;
import ac.z_2;

import android.os.Bundle;

import dc.i_2;

import java.util.List;

import org.xms.g.ads.MuteThisAdListener;
import org.xms.g.ads.MuteThisAdReason;
import org.xms.g.ads.OnPaidEventListener;
import org.xms.g.ads.ResponseInfo;
import org.xms.g.ads.VideoController;
import org.xms.g.utils.Function;
import org.xms.g.utils.Utils;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public abstract class UnifiedNativeAd extends XObject {
   public UnifiedNativeAd(XBox box) {
      super(box);
   }

   /**
    * Plain cast with no wrapping: null passes through and any object that is not a UnifiedNativeAd
    * throws ClassCastException.
    */
   public static UnifiedNativeAd dynamicCast(Object o) {
      return (UnifiedNativeAd)o;
   }

   /**
    * Only wrapped objects qualify: anything that is not XGettable, including null, yields false,
    * and an XGettable qualifies only when its G instance is an i_2.
    */
   public static boolean isInstance(Object o) {
      if (o instanceof XGettable) {
         Object instance = ((XGettable)o).getGInstance();
         return instance instanceof i_2;
      } else {
         return false;
      }
   }

   public abstract void cancelUnconfirmedClick();

   public abstract void destroy();

   public abstract void enableCustomClickGesture();

   public abstract NativeAd.AdChoicesInfo getAdChoicesInfo();

   public abstract String getAdvertiser();

   public abstract String getBody();

   public abstract String getCallToAction();

   public abstract Bundle getExtras();

   public abstract String getHeadline();

   public abstract NativeAd.Image getIcon();

   public abstract List<NativeAd.Image> getImages();

   public abstract String getMediationAdapterClassName();

   public abstract List<MuteThisAdReason> getMuteThisAdReasons();

   public abstract String getPrice();

   public abstract ResponseInfo getResponseInfo();

   public abstract Double getStarRating();

   public abstract String getStore();

   public abstract VideoController getVideoController();

   public abstract boolean isCustomClickGestureEnabled();

   public abstract boolean isCustomMuteThisAdEnabled();

   public abstract void muteThisAd(MuteThisAdReason reason);

   public abstract void performClick(Bundle bundle);

   public abstract void recordCustomClickGesture();

   public abstract boolean recordImpression(Bundle bundle);

   public abstract void reportTouchEvent(Bundle bundle);

   public abstract void setMuteThisAdListener(MuteThisAdListener listener);

   public abstract void setOnPaidEventListener(OnPaidEventListener listener);

   public abstract void setUnconfirmedClickListener(UnconfirmedClickListener listener);

   public interface OnUnifiedNativeAdLoadedListener extends XInterface {
      // Implementations without a wrapped instance are adapted to the G-side listener.
      static i_2.a_2 toGInstance(final OnUnifiedNativeAdLoadedListener listener) {
         // Unwrapping assumes the XGettable's G instance is an i_2.a_2, else ClassCastException;
         // the adapter branch calls back into listener once per delivered ad.
         return (i_2.a_2)(listener instanceof XGettable ? (i_2.a_2)((XGettable)listener).getGInstance() : new i_2.a_2() {
            @Override
            public void onUnifiedNativeAdLoaded(i_2 ad) {
               // Each delivery boxes the i_2 in a new XImpl, so two deliveries give distinct
               // wrapper objects; a null ad is passed on as null rather than boxed.
               listener.onUnifiedNativeAdLoaded(ad == null ? null : new UnifiedNativeAd.XImpl(new XBox(ad)));
            }
         });
      }

      /**
       * Returns the result of getGInstanceOnUnifiedNativeAdLoadedListener; no separate Z object is
       * built here.
       */
      static Object toZInstance(OnUnifiedNativeAdLoadedListener listener) {
         return listener.getGInstanceOnUnifiedNativeAdLoadedListener();
      }

      static OnUnifiedNativeAdLoadedListener dynamicCast(Object o) {
         return (OnUnifiedNativeAdLoadedListener)o;
      }

      /**
       * Wrapped objects must hold an i_2.a_2, unwrapped implementations of this interface qualify
       * directly, and objects outside XInterface, including null, yield false.
       */
      static boolean isInstance(Object o) {
         if (o instanceof XInterface) {
            if (o instanceof XGettable) {
               Object instance = ((XGettable)o).getGInstance();
               return instance instanceof i_2.a_2;
            }

            if (o instanceof OnUnifiedNativeAdLoadedListener) {
               return true;
            }
         }

         return false;
      }

      i_2.a_2 getGInstanceOnUnifiedNativeAdLoadedListener();

      Object getZInstanceOnUnifiedNativeAdLoadedListener();

      void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);

      /**
       * The G-side conversion of this wrapper goes back through the interface's static
       * toGInstance.
       */
      public static class XImpl extends XObject implements OnUnifiedNativeAdLoadedListener {
         public XImpl(XBox box) {
            super(box);
         }

         @Override
         public i_2.a_2 getGInstanceOnUnifiedNativeAdLoadedListener() {
            return UnifiedNativeAd.OnUnifiedNativeAdLoadedListener.toGInstance(this);
         }

         @Override
         public Object getZInstanceOnUnifiedNativeAdLoadedListener() {
            return UnifiedNativeAd.OnUnifiedNativeAdLoadedListener.toZInstance(this);
         }

         @Override
         public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            // The X ad is unwrapped to its G instance before forwarding; a null ad stays null, and
            // an ad whose G instance is not an i_2 throws ClassCastException.
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener) this.getGInstance()).onUnifiedNativeAdLoaded(((com.google.android.gms.ads.formats.UnifiedNativeAd) ((param0) == null ? null : (param0.getGInstance()))))");
            ((i_2.a_2)this.getGInstance()).onUnifiedNativeAdLoaded(ad == null ? null : (i_2)ad.getGInstance());
         }
      }
   }

   /**
    * Each forwarding method casts getGInstance() to i_2, so a box whose G instance is something
    * else makes every forwarded call throw ClassCastException.
    */
   public static class XImpl extends UnifiedNativeAd {
      public XImpl(XBox box) {
         super(box);
      }

      @Override
      public void cancelUnconfirmedClick() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).cancelUnconfirmedClick()");
         ((i_2)this.getGInstance()).cancelUnconfirmedClick();
      }

      @Override
      public void destroy() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).destroy()");
         ((i_2)this.getGInstance()).destroy();
      }

      @Override
      public void enableCustomClickGesture() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).enableCustomClickGesture()");
         ((i_2)this.getGInstance()).enableCustomClickGesture();
      }

      @Override
      public NativeAd.AdChoicesInfo getAdChoicesInfo() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getAdChoicesInfo()");
         // A null result maps to null; otherwise each call builds a new AdChoicesInfo.XImpl around
         // the returned object.
         dc.c_2 adChoicesInfo = ((i_2)this.getGInstance()).getAdChoicesInfo();
         return adChoicesInfo == null ? null : new NativeAd.AdChoicesInfo.XImpl(new XBox(adChoicesInfo));
      }

      @Override
      public String getAdvertiser() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getAdvertiser()");
         return ((i_2)this.getGInstance()).getAdvertiser();
      }

      @Override
      public String getBody() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getBody()");
         return ((i_2)this.getGInstance()).getBody();
      }

      @Override
      public String getCallToAction() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getCallToAction()");
         return ((i_2)this.getGInstance()).getCallToAction();
      }

      @Override
      public Bundle getExtras() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getExtras()");
         // The Bundle is returned as the G instance gives it, without conversion.
         return ((i_2)this.getGInstance()).getExtras();
      }

      @Override
      public String getHeadline() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getHeadline()");
         return ((i_2)this.getGInstance()).getHeadline();
      }

      @Override
      public NativeAd.Image getIcon() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getIcon()");
         dc.d_2 icon = ((i_2)this.getGInstance()).getIcon();
         // Same null rule as getAdChoicesInfo: null stays null, otherwise a new
         // NativeAd.Image.XImpl is built per call.
         return icon == null ? null : new NativeAd.Image.XImpl(new XBox(icon));
      }

      @Override
      public List<NativeAd.Image> getImages() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getImages()");
         // Utils.mapCollection applies the function to each element, boxing it into a new
         // NativeAd.Image.XImpl.
         return (List)Utils.mapCollection(((i_2)this.getGInstance()).getImages(), new Function<dc.d_2, NativeAd.Image>() {
            @Override
            public NativeAd.Image apply(dc.d_2 image) {
               return new NativeAd.Image.XImpl(new XBox(image));
            }
         });
      }

      @Override
      public String getMediationAdapterClassName() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getMediationAdapterClassName()");
         return ((i_2)this.getGInstance()).getMediationAdapterClassName();
      }

      @Override
      public List<MuteThisAdReason> getMuteThisAdReasons() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getMuteThisAdReasons()");
         // Reasons are boxed into MuteThisAdReason.XImpl, and muteThisAd unwraps them again with
         // getGInstanceMuteThisAdReason, so an entry from this list can be passed straight back.
         return (List)Utils.mapCollection(((i_2)this.getGInstance()).getMuteThisAdReasons(), new Function<q_2, MuteThisAdReason>() {
            @Override
            public MuteThisAdReason apply(q_2 reason) {
               return new MuteThisAdReason.XImpl(new XBox(reason));
            }
         });
      }

      @Override
      public String getPrice() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getPrice()");
         return ((i_2)this.getGInstance()).getPrice();
      }

      @Override
      public ResponseInfo getResponseInfo() {
         throw new RuntimeException("Not Supported");
      }

      @Override
      public Double getStarRating() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getStarRating()");
         // The boxed Double is returned unchanged, so if the G instance gives null, callers get
         // null, and unboxing it into a double would throw NullPointerException.
         return ((i_2)this.getGInstance()).getStarRating();
      }

      @Override
      public String getStore() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getStore()");
         return ((i_2)this.getGInstance()).getStore();
      }

      @Override
      public VideoController getVideoController() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).getVideoController()");
         z_2 videoController = ((i_2)this.getGInstance()).getVideoController();
         // VideoController is built directly through its constructor rather than through an XImpl;
         // null maps to null.
         return videoController == null ? null : new VideoController(new XBox(videoController));
      }

      @Override
      public boolean isCustomClickGestureEnabled() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).isCustomClickGestureEnabled()");
         return ((i_2)this.getGInstance()).isCustomClickGestureEnabled();
      }

      @Override
      public boolean isCustomMuteThisAdEnabled() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).isCustomMuteThisAdEnabled()");
         return ((i_2)this.getGInstance()).isCustomMuteThisAdEnabled();
      }

      @Override
      public void muteThisAd(MuteThisAdReason reason) {
         // A null reason is forwarded as null; otherwise the reason's own G instance is handed
         // down.
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).muteThisAd(((param0) == null ? null : (param0.getGInstanceMuteThisAdReason())))");
         ((i_2)this.getGInstance()).muteThisAd(reason == null ? null : reason.getGInstanceMuteThisAdReason());
      }

      @Override
      public void performClick(Bundle bundle) {
         // The Bundle goes to the G instance unchanged; recordImpression and reportTouchEvent pass
         // theirs the same way, and recordImpression returns the G call's boolean as is.
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).performClick(param0)");
         ((i_2)this.getGInstance()).performClick(bundle);
      }

      @Override
      public void recordCustomClickGesture() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).recordCustomClickGesture()");
         ((i_2)this.getGInstance()).recordCustomClickGesture();
      }

      @Override
      public boolean recordImpression(Bundle bundle) {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).recordImpression(param0)");
         return ((i_2)this.getGInstance()).recordImpression(bundle);
      }

      @Override
      public void reportTouchEvent(Bundle bundle) {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).reportTouchEvent(param0)");
         ((i_2)this.getGInstance()).reportTouchEvent(bundle);
      }

      @Override
      public void setMuteThisAdListener(MuteThisAdListener listener) {
         // The X listener is unwrapped through getGInstanceMuteThisAdListener; null is passed down
         // as null.
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.UnifiedNativeAd) this.getGInstance()).setMuteThisAdListener(((param0) == null ? null : (param0.getGInstanceMuteThisAdListener())))");
         ((i_2)this.getGInstance()).setMuteThisAdListener(listener == null ? null : listener.getGInstanceMuteThisAdListener());
      }

      @Override
      public void setOnPaidEventListener(OnPaidEventListener listener) {
         // This and setUnconfirmedClickListener throw, so paid-event and unconfirmed-click
         // listeners cannot be registered through XImpl.
         throw new RuntimeException("Not Supported");
      }

      @Override
      public void setUnconfirmedClickListener(UnifiedNativeAd.UnconfirmedClickListener listener) {
         throw new RuntimeException("Not Supported");
      }
   }

   /**
    * Carries cancel and receive callbacks, the latter with an asset name; on XImpl both callbacks
    * throw, and the Z conversion goes through UnconfirmedClickListenerSupport.
    */
   public interface UnconfirmedClickListener extends XInterface {
      i_2.b_2 getGInstanceUnconfirmedClickListener();

      Object getZInstanceUnconfirmedClickListener();

      void onUnconfirmedClickCancelled();

      void onUnconfirmedClickReceived(String assetName);

      public static class XImpl extends XObject implements UnconfirmedClickListener {
         public XImpl(XBox box) {
            super(box);
         }

         @Override
         public i_2.b_2 getGInstanceUnconfirmedClickListener() {
            // The conversion is performed, but no G-side listener is handed out.
            UnconfirmedClickListenerSupport.toGInstance(this);
            return null;
         }

         @Override
         public Object getZInstanceUnconfirmedClickListener() {
            return UnconfirmedClickListenerSupport.toZInstance(this);
         }

         @Override
         public void onUnconfirmedClickCancelled() {
            throw new RuntimeException("Not Supported");
         }

         @Override
         public void onUnconfirmedClickReceived(String assetName) {
            throw new RuntimeException("Not Supported");
         }
      }
   }
}
