/*
 * Listener wrapper for a loaded PublisherAdView, with one boxed XImpl that converts only to a Z
 * instance, through OnPublisherAdViewLoadedListenerSupport, and has no G-side getter.
 */
package org.xms.g.ads.formats;

import org.xms.g.ads.doubleclick.PublisherAdView;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface OnPublisherAdViewLoadedListener extends XInterface {
   Object getZInstanceOnPublisherAdViewLoadedListener();

   void onPublisherAdViewLoaded(PublisherAdView view);

   public static class XImpl extends XObject implements OnPublisherAdViewLoadedListener {
      public XImpl(XBox box) {
         super(box);
      }

      @Override
      public Object getZInstanceOnPublisherAdViewLoadedListener() {
         return OnPublisherAdViewLoadedListenerSupport.toZInstance(this);
      }

      @Override
      public void onPublisherAdViewLoaded(PublisherAdView view) {
         // The callback throws rather than forwarding to the boxed object.
         throw new RuntimeException("Not Supported");
      }
   }
}
