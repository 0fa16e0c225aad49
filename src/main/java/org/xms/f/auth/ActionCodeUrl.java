/*
 * Exposes action-code link fields as an XObject wrapper. Every static and instance method,
 * including the getters for key, code, continue URL, language and operation, throws a
 * RuntimeException.
 */
package org.xms.f.auth;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public class ActionCodeUrl extends XObject {

    public ActionCodeUrl(XBox box) {
        super(box);
    }

    public static ActionCodeUrl dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Throws, so a link string can never be turned into an instance here. Only the box constructor
     * yields one.
     */
    public static ActionCodeUrl parseLink(String link) {
        throw new RuntimeException("Not Supported");
    }

    public String getApiKey() {
        throw new RuntimeException("Not Supported");
    }

    public String getCode() {
        throw new RuntimeException("Not Supported");
    }

    public String getContinueUrl() {
        throw new RuntimeException("Not Supported");
    }

    public String getLanguageCode() {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Throws, so there is no operation value to compare against.
     */
    public int getOperation() {
        throw new RuntimeException("Not Supported");
    }
}
