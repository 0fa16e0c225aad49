package org.xms.g.utils;

/**
 * Holds the Google object a wrapper stands for (and the unused Huawei one).
 */
public class XBox {
    private final Object gInstance;
    private final Object hInstance;

    public XBox(Object gInstance) {
        this(gInstance, null);
    }

    public XBox(Object gInstance, Object hInstance) {
        this.gInstance = gInstance;
        this.hInstance = hInstance;
    }

    public Object getGInstance() {
        return gInstance;
    }

    public Object getHInstance() {
        return hInstance;
    }
}
