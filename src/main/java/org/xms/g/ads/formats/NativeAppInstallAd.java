/*
 * Adapts a Google native ad to the org.xms.g app-install ad type, so callers read its assets
 * through this wrapper. Every XImpl accessor logs under the "XMSRouter" tag and unwraps the boxed
 * Google ad with getGInstance(). It then calls the matching Google method and, where the result is
 * itself a Google object, boxes it in a new org.xms.g wrapper. The nested OnNativeAdLoadedListener
 * converts callbacks in both directions: toGoogleListener gives the Google SDK a callback that
 * wraps each delivered ad in an XImpl, and the listener's XImpl forwards calls the other way by
 * unwrapping the ad. The static getASSET_* methods only log and return fixed strings.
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
 * Abstract base whose asset accessors are implemented by XImpl; each instance is built from an
 * XBox holding the Google ad, which is handed on to the NativeAd constructor.
 */
public abstract class NativeAppInstallAd extends NativeAd{

	public NativeAppInstallAd(XBox xBox) {
		super(xBox);
	}

	
	 /**
	  * Each asset getter logs the name of the Google constant it mirrors and returns a fixed
	  * string; the values match the same-named getters in NativeContentAd, so keys from either
	  * class are interchangeable.
	  */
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
	 public static String getASSET_ICON(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_ICON");
		return "3003";
	}
	 public static String getASSET_IMAGE(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_IMAGE");
		return "3008";
	}
	 public static String getASSET_MEDIA_VIDEO(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_MEDIA_VIDEO");
		return "3010";
	}
	 public static String getASSET_PRICE(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_PRICE");
		return "3007";
	}
	 public static String getASSET_STAR_RATING(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_STAR_RATING");
		return "3009";
	}
	 public static String getASSET_STORE(){
		XmsLog.d("XMSRouter", "com.google.android.gms.ads.nativead.NativeAd.ASSET_STORE");
		return "3006";
	}


	 /**
	  * An object that already is a NativeAppInstallAd is returned as is. For an XGettable, the
	  * wrapped instance is cast to a Google NativeAd and boxed in a new XImpl, so a wrapped object
	  * of another type throws ClassCastException here. Anything else reaches the final cast, where
	  * null returns null and other types throw ClassCastException.
	  */
	 public static NativeAppInstallAd dynamicCast(Object object)
	{
		if (object instanceof NativeAppInstallAd)
			return (NativeAppInstallAd)object;

		if (object instanceof org.xms.g.utils.XGettable)
		{
			com.google.android.gms.ads.nativead.NativeAd gInstance = (com.google.android.gms.ads.nativead.NativeAd) ((XGettable)object).getGInstance();
			return new XImpl(new XBox(gInstance));
		}

		return (NativeAppInstallAd)object;
	}

	 /**
	  * Returns false for null and for any non-XGettable, and otherwise true whenever the wrapped
	  * instance is a Google NativeAd; NativeContentAd.isInstance applies the same test, so both
	  * give the same answer for any object.
	  */
	 public static boolean isInstance(Object object)
	{
		if (!(object instanceof org.xms.g.utils.XGettable))
			return false;

		return ((XGettable)object).getGInstance() instanceof com.google.android.gms.ads.nativead.NativeAd;
	}

	public interface OnNativeAdLoadedListener extends org.xms.g.utils.XInterface
	{
		// Wraps a plain listener so that the Google SDK can call it back.
		public static com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener toGoogleListener(OnNativeAdLoadedListener zInstance)
		{
			// An XGettable listener already wraps a Google callback, so that callback is returned
			// directly and no second adapter is stacked on it.
			if (zInstance instanceof org.xms.g.utils.XGettable) {
				return (com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) ((XGettable) zInstance).getGInstance();
			}

			// For any other listener a new adapter is built on every call; it boxes each ad it
			// receives in a new XImpl before calling onAppInstallAdLoaded.
			return new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
				@Override
				public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
    					zInstance.onAppInstallAdLoaded(new NativeAppInstallAd.XImpl(new org.xms.g.utils.XBox(ad)));
				}
			};
		}
		/**
		 * Returns the result of getGInstanceOnNativeAdLoadedListener, so for XImpl the G and Z
		 * getters both yield the Google listener built by toGoogleListener.
		 */
		public static Object toZInstance(OnNativeAdLoadedListener zInstance)
		{
			return ((OnNativeAdLoadedListener)zInstance).getGInstanceOnNativeAdLoadedListener();
		}


		/**
		 * This is a plain cast: null passes through, and an object not implementing this interface
		 * throws ClassCastException. Unlike the outer dynamicCast, no rewrapping is attempted.
		 */
		public static OnNativeAdLoadedListener dynamicCast(Object object)
		{
			return (OnNativeAdLoadedListener)object;
		}


		/**
		 * Null and non-XInterface objects are rejected first. An XGettable is then judged by its
		 * wrapped Google instance, and any other XInterface by whether it implements this
		 * interface.
		 */
		public static boolean isListener(Object object)
		{
			if (!(object instanceof org.xms.g.utils.XInterface))
				return false;
			if (object instanceof XGettable) {
				return ((XGettable)object).getGInstance() instanceof com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
			}

			return object instanceof OnNativeAdLoadedListener;
		}


		public com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener getGInstanceOnNativeAdLoadedListener();
		public Object getZInstanceOnNativeAdLoadedListener();


		public void onAppInstallAdLoaded(NativeAppInstallAd ad);
		/**
		 * The box must hold a Google OnNativeAdLoadedListener, because onAppInstallAdLoaded casts
		 * the wrapped instance to that type before forwarding.
		 */
		class XImpl extends org.xms.g.utils.XObject implements OnNativeAdLoadedListener
{
    			public XImpl(XBox box)
{
    				super(box);
    			}

    			public com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener getGInstanceOnNativeAdLoadedListener()
{
		return OnNativeAdLoadedListener.toGoogleListener(this);
	}

    			public Object getZInstanceOnNativeAdLoadedListener()
{
		return (Object)OnNativeAdLoadedListener.toZInstance(this);
	}

    
    			/**
    			 * Reverses toGoogleListener: the org.xms.g ad is unwrapped to its Google NativeAd,
    			 * with null staying null, and passed to the wrapped Google listener's
    			 * onNativeAdLoaded.
    			 */
    			public void onAppInstallAdLoaded(NativeAppInstallAd ad)
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) this.getGInstance()).onAppInstallAdLoaded(((com.google.android.gms.ads.nativead.NativeAd) ((param0) == null ? null : (param0.getGInstance()))))");
    				((com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener)getGInstance()).onNativeAdLoaded(((com.google.android.gms.ads.nativead.NativeAd) ((ad) == null ? null : (com.google.android.gms.ads.nativead.NativeAd) (ad.getGInstance()))));
    			}

    		}

	}

		public abstract  NativeAd.AdChoicesInfo getAdChoicesInfo();

    		public abstract  CharSequence getBody();

    		public abstract  CharSequence getCallToAction();

    		public abstract  Bundle getExtras();

    		public abstract  CharSequence getHeadline();

    		public abstract  NativeAd.Image getIcon();

    		public abstract  List<NativeAd.Image> getImages();

    		public abstract  CharSequence getPrice();

    		public abstract  Double getStarRating();

    		public abstract  CharSequence getStore();

    		public abstract  VideoController getVideoController();

    		public abstract  void destroy();


		/**
		 * Declares no fields of its own, so every accessor reads the boxed Google ad at call time
		 * and nothing is cached between calls.
		 */
		public static class XImpl extends NativeAppInstallAd
{
    			public XImpl(XBox box)
{
    				super(box);
    			}
    

    			/**
    			 * Forwards destruction to the wrapped Google ad; this wrapper holds nothing else
    			 * to release.
    			 */
    			public void destroy()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).destroy()");
    				((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).destroy();
    			}

    
    			public NativeAd.AdChoicesInfo getAdChoicesInfo()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getAdChoicesInfo()");
    				// A null AdChoicesInfo stays null. Otherwise a new
    				// NativeAd.AdChoicesInfo.XImpl is built on each call, so two calls return
    				// different wrapper objects.
    				com.google.android.gms.ads.nativead.NativeAd.AdChoicesInfo adChoicesInfo = ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getAdChoicesInfo();
    				return (adChoicesInfo == null ? null : new org.xms.g.ads.formats.NativeAd.AdChoicesInfo.XImpl(new org.xms.g.utils.XBox(adChoicesInfo)));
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

    
    			public NativeAd.Image getIcon()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getIcon()");
    				// The icon follows the same rule: null passes through, and any other value
    				// gets a fresh NativeAd.Image.XImpl on each call.
    				com.google.android.gms.ads.nativead.NativeAd.Image icon = ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getIcon();
    				return (icon == null ? null : new org.xms.g.ads.formats.NativeAd.Image.XImpl(new org.xms.g.utils.XBox(icon)));
    			}

    
    			public java.util.List<NativeAd.Image> getImages()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getImages()");
    				// The function boxes each NativeImage from the Google ad's list into a
    				// NativeAd.Image.XImpl; the raw List cast then fits what Utils.mapCollection
    				// returns to the declared return type without a generic check.
    				Function tempVar = new Function<NativeImage, NativeAd.Image>(){

						@Override
						public NativeAd.Image apply(NativeImage input) {
							return new org.xms.g.ads.formats.NativeAd.Image.XImpl(new org.xms.g.utils.XBox(input));
						}
					};
    				return (List) Utils.mapCollection(((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getImages(), tempVar);
    			}

    
    			public CharSequence getPrice()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getPrice()");
    				return ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getPrice();
    			}

    
    			/**
    			 * The rating is a boxed Double passed through unchanged, so a null from the Google
    			 * ad reaches the caller as null.
    			 */
    			public Double getStarRating()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getStarRating()");
    				return ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getStarRating();
    			}

    
    			public CharSequence getStore()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getStore()");
    				return ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getStore();
    			}

    
    			public VideoController getVideoController()
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).getVideoController()");
    				// The controller is reached through the ad's media content rather than through
    				// the ad itself. A null controller gives null; any other is boxed in a new
    				// org.xms.g VideoController.
    				NativeVideoController videoController = ((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).getMediaContent().getVideoController();
    				return (videoController == null ? null : new org.xms.g.ads.VideoController(new org.xms.g.utils.XBox(videoController)));
    			}

    
    			/**
    			 * performClick, recordImpression and reportTouchEvent are not among the abstract
    			 * methods above. Each passes the Bundle unchanged to the Google ad, and
    			 * recordImpression returns the Google result as is.
    			 */
    			public void performClick(Bundle bundle)
{
    				XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAd) this.getGInstance()).performClick(param0)");
    				((com.google.android.gms.ads.nativead.NativeAd)getGInstance()).performClick(bundle);
    			}

    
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
