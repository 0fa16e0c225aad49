/*
 * Declares a two-string app-event callback plus a hook that converts the listener into another
 * form. XImpl holds a boxed object through XObject, routes that conversion to
 * zinstance.ZInstanceAppEventListener.toZInstance with itself, and throws a RuntimeException from
 * onAppEvent.
 */
package org.xms.g.ads.doubleclick;

public interface AppEventListener extends org.xms.g.utils.XInterface{

    Object getZInstanceAppEventListener();

    void onAppEvent(String param0, String param1);

    public static class XImpl extends org.xms.g.utils.XObject implements org.xms.g.ads.doubleclick.AppEventListener{

        public XImpl(org.xms.g.utils.XBox param0){
            super(param0);
        }

        @Override
        public Object getZInstanceAppEventListener() {
            return zinstance.ZInstanceAppEventListener.toZInstance(this);
        }

        @Override
        public void onAppEvent(java.lang.String param0, java.lang.String param1) {
            throw new RuntimeException("Not Supported");
        }

    }

}
