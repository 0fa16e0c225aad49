/*
 * Bridges a native custom template ad between the X-side interface and a wrapped f_2 object, in
 * both directions. The static toGInstance turns any implementation into an f_2, either by
 * unwrapping an XGettable or by building a forwarding adapter. XImpl goes the other way: it
 * forwards calls to its boxed instance and logs each routed call under the XMSRouter tag. The
 * nested measurement and listener interfaces follow the same shape, each with an XImpl whose
 * conversions go through a matching Support class. Operations such as getImage and getText throw
 * RuntimeException on both paths.
 */
package org.xms.g.ads.formats;

import android.view.View;

import ac.z_2;

import dc.f_2;

import java.util.List;

import org.xms.g.ads.VideoController;
import org.xms.g.utils.Utils;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public interface NativeCustomTemplateAd extends XInterface {
   // Implementations without a wrapped instance are adapted to the G-side interface.
   static f_2 toGInstance(NativeCustomTemplateAd ad) {
      // Unwrapping assumes the XGettable's G instance is an f_2, otherwise the cast throws
      // ClassCastException; the adapter branch keeps a reference to ad and calls back into it on
      // each forwarded call.
      return (f_2)(ad instanceof XGettable ? (f_2)((XGettable)ad).getGInstance() : new f_2() {
         @Override
         public void destroy() {
            ad.destroy();
         }

         @Override
         public List<String> getAvailableAssetNames() {
            // The list from ad passes through Utils.mapList2GH, with its flag set to false, before
            // it reaches the G side.
            return Utils.mapList2GH(ad.getAvailableAssetNames(), false);
         }

         @Override
         public String getCustomTemplateId() {
            return ad.getCustomTemplateId();
         }

         // The adapter forwards only destroy, asset names, template id and impression recording;
         // this and the other members down to performClick throw RuntimeException when the G side
         // calls them.
         public f_2.a_2 getDisplayOpenMeasurement() {
            throw new RuntimeException("Not Supported");
         }

         public dc.d_2 getImage(String name) {
            throw new RuntimeException("Not Supported");
         }

         public CharSequence getText(String name) {
            throw new RuntimeException("Not Supported");
         }

         public z_2 getVideoController() {
            throw new RuntimeException("Not Supported");
         }

         public dc.b_2 getVideoMediaView() {
            throw new RuntimeException("Not Supported");
         }

         public void performClick(String name) {
            throw new RuntimeException("Not Supported");
         }

         @Override
         public void recordImpression() {
            ad.recordImpression();
         }
      });
   }

   /**
    * Returns whatever getGInstanceNativeCustomTemplateAd gives, so for XImpl the result comes from
    * toGInstance.
    */
   static Object toZInstance(NativeCustomTemplateAd ad) {
      return ad.getGInstanceNativeCustomTemplateAd();
   }

   static NativeCustomTemplateAd dynamicCast(Object o) {
      // Plain cast: null returns null and an object of any other type throws ClassCastException.
      return (NativeCustomTemplateAd)o;
   }

   static String getZClassName() {
      throw new RuntimeException("Not Supported");
   }

   /**
    * An XGettable counts only if its wrapped G instance is an f_2, so an XImpl boxing some other
    * object yields false; other implementations qualify simply by implementing this interface, and
    * objects outside XInterface, including null, yield false.
    */
   static boolean isInstance(Object o) {
      if (o instanceof XInterface) {
         if (o instanceof XGettable) {
            Object instance = ((XGettable)o).getGInstance();
            return instance instanceof f_2;
         }

         if (o instanceof NativeCustomTemplateAd) {
            return true;
         }
      }

      return false;
   }

   f_2 getGInstanceNativeCustomTemplateAd();

   Object getZInstanceNativeCustomTemplateAd();

   void destroy();

   List<String> getAvailableAssetNames();

   String getCustomTemplateId();

   DisplayOpenMeasurement getDisplayOpenMeasurement();

   NativeAd.Image getImage(String name);

   CharSequence getText(String name);

   VideoController getVideoController();

   MediaView getVideoMediaView();

   void performClick(String name);

   void recordImpression();

   /**
    * Nested wrapper type declared as the result of getDisplayOpenMeasurement; its XImpl converts
    * through DisplayOpenMeasurementSupport, while start and setView throw.
    */
   public interface DisplayOpenMeasurement extends XInterface {
      f_2.a_2 getGInstanceDisplayOpenMeasurement();

      Object getZInstanceDisplayOpenMeasurement();

      boolean start();

      void setView(View view);

      public static class XImpl extends XObject implements DisplayOpenMeasurement {
         public XImpl(XBox box) {
            super(box);
         }

         @Override
         public f_2.a_2 getGInstanceDisplayOpenMeasurement() {
            return DisplayOpenMeasurementSupport.toGInstance(this);
         }

         @Override
         public Object getZInstanceDisplayOpenMeasurement() {
            return DisplayOpenMeasurementSupport.toZInstance(this);
         }

         @Override
         public boolean start() {
            throw new RuntimeException("Not Supported");
         }

         @Override
         public void setView(View view) {
            throw new RuntimeException("Not Supported");
         }
      }
   }

   /**
    * Receives the ad and the clicked asset name; XImpl converts through
    * OnCustomClickListenerSupport, and calling onCustomClick on it throws.
    */
   public interface OnCustomClickListener extends XInterface {
      f_2.b_2 getGInstanceOnCustomClickListener();

      Object getZInstanceOnCustomClickListener();

      void onCustomClick(NativeCustomTemplateAd ad, String assetName);

      public static class XImpl extends XObject implements OnCustomClickListener {
         public XImpl(XBox box) {
            super(box);
         }

         @Override
         public f_2.b_2 getGInstanceOnCustomClickListener() {
            return OnCustomClickListenerSupport.toGInstance(this);
         }

         @Override
         public Object getZInstanceOnCustomClickListener() {
            return OnCustomClickListenerSupport.toZInstance(this);
         }

         @Override
         public void onCustomClick(NativeCustomTemplateAd ad, String assetName) {
            throw new RuntimeException("Not Supported");
         }
      }
   }

   /**
    * XImpl converts through OnCustomTemplateAdLoadedListenerSupport, and calling
    * onCustomTemplateAdLoaded on it throws.
    */
   public interface OnCustomTemplateAdLoadedListener extends XInterface {
      f_2.c_2 getGInstanceOnCustomTemplateAdLoadedListener();

      Object getZInstanceOnCustomTemplateAdLoadedListener();

      void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);

      public static class XImpl extends XObject implements OnCustomTemplateAdLoadedListener {
         public XImpl(XBox box) {
            super(box);
         }

         @Override
         public f_2.c_2 getGInstanceOnCustomTemplateAdLoadedListener() {
            return OnCustomTemplateAdLoadedListenerSupport.toGInstance(this);
         }

         @Override
         public Object getZInstanceOnCustomTemplateAdLoadedListener() {
            return OnCustomTemplateAdLoadedListenerSupport.toZInstance(this);
         }

         @Override
         public void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad) {
            throw new RuntimeException("Not Supported");
         }
      }
   }

   /**
    * Each forwarding method logs first, then casts getGInstance() to f_2, so a box whose G
    * instance is something else makes those calls throw ClassCastException.
    */
   public static class XImpl extends XObject implements NativeCustomTemplateAd {
      public XImpl(XBox box) {
         super(box);
      }

      @Override
      public f_2 getGInstanceNativeCustomTemplateAd() {
         return NativeCustomTemplateAd.toGInstance(this);
      }

      @Override
      public Object getZInstanceNativeCustomTemplateAd() {
         return NativeCustomTemplateAd.toZInstance(this);
      }

      @Override
      public void destroy() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeCustomTemplateAd) this.getGInstance()).destroy()");
         ((f_2)this.getGInstance()).destroy();
      }

      @Override
      public List<String> getAvailableAssetNames() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeCustomTemplateAd) this.getGInstance()).getAvailableAssetNames()");
         // Returned exactly as the f_2 gives it, without the Utils.mapList2GH step the adapter
         // path applies.
         return ((f_2)this.getGInstance()).getAvailableAssetNames();
      }

      @Override
      public String getCustomTemplateId() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeCustomTemplateAd) this.getGInstance()).getCustomTemplateId()");
         return ((f_2)this.getGInstance()).getCustomTemplateId();
      }

      /**
       * Unlike destroy and the other forwarding methods, this and the members down to performClick
       * throw instead of consulting the wrapped instance.
       */
      @Override
      public DisplayOpenMeasurement getDisplayOpenMeasurement() {
         throw new RuntimeException("Not Supported");
      }

      @Override
      public NativeAd.Image getImage(String name) {
         throw new RuntimeException("Not Supported");
      }

      @Override
      public CharSequence getText(String name) {
         throw new RuntimeException("Not Supported");
      }

      @Override
      public VideoController getVideoController() {
         throw new RuntimeException("Not Supported");
      }

      @Override
      public MediaView getVideoMediaView() {
         throw new RuntimeException("Not Supported");
      }

      @Override
      public void performClick(String name) {
         throw new RuntimeException("Not Supported");
      }

      @Override
      public void recordImpression() {
         XmsLog.d("XMSRouter", "((com.google.android.gms.ads.formats.NativeCustomTemplateAd) this.getGInstance()).recordImpression()");
         ((f_2)this.getGInstance()).recordImpression();
      }
   }
}
