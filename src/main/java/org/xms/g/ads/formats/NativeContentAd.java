/*
 * Adapts a Google native ad to the org.xms.g content ad type, following the same pattern as
 * NativeAppInstallAd but exposing an advertiser asset in place of icon, price, star rating and
 * store. XImpl accessors log under "XMSRouter", unwrap the boxed Google NativeAd with
 * getGInstance() and call the matching Google method. Any Google-typed result is boxed in a new
 * org.xms.g wrapper. OnContentAdLoadedListener bridges load callbacks both ways: toGoogleListener
 * gives the Google SDK a callback that wraps each ad in a NativeContentAd.XImpl, and the
 * listener's XImpl unwraps ads on the way back. Both classes wrap the same Google NativeAd type,
 * so one Google ad can be viewed through either.
 */
package org.xms.g.ads.formats;

import ads.NativeVideoController;

import android.os.Bundle;

import java.util.List;

import media.NativeImage;

import org.xms.g.ads.VideoController;
import org.xms.g.utils.Function;
import org.xms.g.utils.Utils;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XmsLog;

/**
 * Abstract content-ad base built from an XBox holding the Google ad; XImpl supplies every
 * accessor.
 */
public abstract class NativeContentAd extends NativeAd{

	public NativeContentAd(XBox xBox) {
		super(xBox);
	}
    /**
     * Only this class offers the advertiser key; the other getters return the same strings as the
     * matching NativeAppInstallAd getters.
     */
    public static String getASSET_ADVERTISER(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_ADVERTISER");
		return "3005";
	}
	 public static String getASSET_BODY(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_BODY");
		return "3004";
	}
	 public static String getASSET_CALL_TO_ACTION(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_CALL_TO_ACTION");
		return "3002";
	}
	 public static String getASSET_HEADLINE(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_HEADLINE");
		return "3001";
	}
	 public static String getASSET_IMAGE(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_IMAGE");
		return "3008";
	}
	 public static String getASSET_MEDIA_VIDEO(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_MEDIA_VIDEO");
		return "3010";
	}


	 /**
	  * Uses the same three-way conversion as NativeAppInstallAd.dynamicCast. An existing
	  * NativeContentAd is returned as is, and an XGettable is rewrapped in a new XImpl after its
	  * instance is cast to a Google NativeAd. Anything else is cast directly, so null yields null
	  * and other types throw ClassCastException.
	  */
	 public static NativeContentAd dynamicCast(Object object)
	{
		if (object instanceof NativeContentAd)
			return (NativeContentAd)object;

		if (object instanceof org.xms.g.utils.XGettable)
		{
			com.google.android.gms.ads.nativead.NativeAd gInstance = (com.google.android.gms.ads.nativead.NativeAd) ((XGettable)object).getGInstance();
			return new XImpl(new XBox(gInstance));
		}

		return (NativeContentAd)object;
	}

	 /**
	  * The test checks only for a Google NativeAd, the same type NativeAppInstallAd.isInstance
	  * checks, so both return the same answer for any object.
	  */
	 public static boolean isInstance(Object object)
	{
		if (!(object instanceof org.xms.g.utils.XGettable))
			return false;

		return ((XGettable)object).getGInstance() instanceof com.google.android.gms.ads.nativead.NativeAd;
	}

	public interface OnContentAdLoadedListener extends org.xms.g.utils.XInterface
	{
		// Wraps a plain listener so that the Google SDK can call it back.
		public static com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener toGoogleListener(OnContentAdLoadedListener zInstance)
		{
			// An XGettable listener's wrapped Google callback is returned directly, so no second
			// adapter is stacked on it.
			if (zInstance instanceof org.xms.g.utils.XGettable) {
				return (com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) ((XGettable) zInstance).getGInstance();
			}

			// For any other listener a new adapter is made on every call; it boxes each delivered
			// ad in a new NativeContentAd.XImpl before calling onContentAdLoaded.
			return new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
				@Override
				public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
    					zInstance.onContentAdLoaded(new NativeContentAd.XImpl(new org.xms.g.utils.XBox(ad)));
				}
			};
		}
		/**
		 * Yields the Google listener from getGInstanceOnContentAdLoadedListener, which XImpl
		 * builds with toGoogleListener.
		 */
		public static Object toZInstance(OnContentAdLoadedListener zInstance)
		{
			return ((OnContentAdLoadedListener)zInstance).getGInstanceOnContentAdLoadedListener();
		}


		/**
		 * This is an unchecked cast only: null passes through, and a non-listener throws
		 * ClassCastException.
		 */
		public static OnContentAdLoadedListener dynamicCast(Object object)
		{
			return (OnContentAdLoadedListener)object;
		}


		/**
		 * Null and non-XInterface objects fail first. An XGettable counts when it wraps any Google
		 * OnNativeAdLoadedListener, including one built for app-install ads, and any other
		 * XInterface counts when it implements this interface.
		 */
		public static boolean isListener(Object object)
		{
			if (!(object instanceof org.xms.g.utils.XInterface))
				return false;
			if (object instanceof XGettable) {
				return ((XGettable)object).getGInstance() instanceof com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
			}

			return object instanceof OnContentAdLoadedListener;
		}


		public com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener getGInstanceOnContentAdLoadedListener();
		public Object getZInstanceOnContentAdLoadedListener();


		public void onContentAdLoaded(NativeContentAd ad);
		/**
		 * The boxed instance must be a Google OnNativeAdLoadedListener, because onContentAdLoaded
		 * casts to that type before forwarding.
		 */
		class XImpl extends org.xms.g.utils.XObject implements OnContentAdLoadedListener
{
    			public XImpl(XBox box)
{
    				super(box);
    			}

    			public com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener getGInstanceOnContentAdLoadedListener()
{
		return OnContentAdLoadedListener.toGoogleListener(this);
	}

    			public Object getZInstanceOnContentAdLoadedListener()
{
		return (Object)OnContentAdLoadedListener.toZInstance(this);
	}

    
    			/**
    			 * Unwraps the content ad to its Google NativeAd, passing null through, and hands
    			 * it to the wrapped listener's onNativeAdLoaded.
    			 */
    			public void onContentAdLoaded(NativeContentAd ad)
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd.OnContentAdLoadedListener) this.getGInstance()).onContentAdLoaded(((com.google.android.gms.ads.nativead.NativeAd) ((param0) == null ? null : (param0.getGInstance()))))");
    				((com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener)getGInstance()).onNativeAdLoaded(((com.google.android.gms.ads.nativead.NativeAd) ((ad) == null ? null : (com.google.android.gms.ads.nativead.NativeAd) (ad.getGInstance()))));
    			}

    		}

	}

		public abstract  NativeAd.AdChoicesInfo getAdChoicesInfo();

    		public abstract  CharSequence getAdvertiser();

    		public abstract  CharSequence getBody();

    		public abstract  CharSequence getCallToAction();

    		public abstract  Bundle getExtras();

    		public abstract  CharSequence getHeadline();

    		public abstract  java.util.List<NativeAd.Image> getImages();

    		public abstract  VideoController getVideoController();

    		public abstract  void destroy();


		/**
		 * Declares no fields of its own; every call reads the boxed Google ad afresh.
		 */
		public static class XImpl extends NativeContentAd
{
    			public XImpl(XBox box)
{
    				super(box);
    			}
    

    			public void destroy()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).destroy()");
    				((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).destroy();
    			}

    
    			public NativeAd.AdChoicesInfo getAdChoicesInfo()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getAdChoicesInfo()");
    				// Null stays null. Each non-null result gets a new AdChoicesInfo wrapper, so
    				// repeated calls do not return the same object.
    				com.google.android.gms.ads.nativead.NativeAd.AdChoicesInfo adChoicesInfo = ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getAdChoicesInfo();
    				return (adChoicesInfo == null ? null : new org.xms.g.ads.formats.NativeAd.AdChoicesInfo.XImpl(new org.xms.g.utils.XBox(adChoicesInfo)));
    			}

    
    			public CharSequence getAdvertiser()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getAdvertiser()");
    				// CharSequence results such as the advertiser are returned without wrapping,
    				// unlike the Google-typed getters.
    				return ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getAdvertiser();
    			}

    
    			public CharSequence getBody()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getBody()");
    				return ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getBody();
    			}

    
    			public CharSequence getCallToAction()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getCallToAction()");
    				return ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getCallToAction();
    			}

    
    			public Bundle getExtras()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getExtras()");
    				return ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getExtras();
    			}

    
    			public CharSequence getHeadline()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getHeadline()");
    				return ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getHeadline();
    			}

    
    			public java.util.List<NativeAd.Image> getImages()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getImages()");
    				// This function boxes each NativeImage in the Google ad's list into a
    				// NativeAd.Image.XImpl; the raw List cast then fits the result to the declared
    				// return type.
    				Function tempVar = new Function<NativeImage, NativeAd.Image>(){

						@Override
						public NativeAd.Image apply(NativeImage input) {
							return new org.xms.g.ads.formats.NativeAd.Image.XImpl(new org.xms.g.utils.XBox(input));
						}
					};
    				return (List) Utils.mapCollection(((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getImages(), tempVar);
    			}

    
    			public VideoController getVideoController()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getVideoController()");
    				// The controller is reached through getMediaContent(). A null controller
    				// returns null; any other is boxed in a new org.xms.g VideoController.
    				NativeVideoController videoController = ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getMediaContent().getVideoController();
    				return (videoController == null ? null : new org.xms.g.ads.VideoController(new org.xms.g.utils.XBox(videoController)));
    			}

    
    			public void performClick(Bundle bundle)
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).performClick(param0)");
    				((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).performClick(bundle);
    			}

    
    			/**
    			 * Like performClick and reportTouchEvent, this method is not declared abstract in
    			 * the class and forwards the Bundle unchanged; the boolean comes straight from the
    			 * Google ad.
    			 */
    			public boolean recordImpression(Bundle bundle)
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).recordImpression(param0)");
    				return ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).recordImpression(bundle);
    			}

    
    			public void reportTouchEvent(Bundle bundle)
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).reportTouchEvent(param0)");
    				((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).reportTouchEvent(bundle);
    			}
    		}
}
