package org.norvevik.g.ads.doubleclick;

public interface AppEventListener extends org.norvevik.g.utils.XInterface{

    Object getZInstanceAppEventListener();

    void onAppEvent(String param0, String param1);

    /**
     * Wraps a boxed instance. getZInstanceAppEventListener passes this wrapper to
     * ZInstanceAppEventListener.toZInstance to get the converted form.
     */
    public static class XImpl extends org.norvevik.g.utils.XObject implements org.norvevik.g.ads.doubleclick.AppEventListener{

        public XImpl(org.norvevik.g.utils.XBox param0){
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
