package org.xms.g.utils;

/**
 * Base of the wrappers: keeps the box with the wrapped Google object.
 */
public class XObject implements XGettable {
    private final XBox box;

    public XObject(XBox box) {
        this.box = box;
    }

    @Override
    public Object getGInstance() {
        return box == null ? null : box.getGInstance();
    }
}
