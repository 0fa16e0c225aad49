/*
 * Joins a base and a path with one slash between them, adding a slash or dropping one leading
 * slash as needed; "api" + "/v1" and "api/" + "v1" both give "api/v1". Either argument being null
 * gives null.
 */
package com.oblera.scm.nextgenapp.utils;

public class UrlConstructor {

    public static String concatenate(String base, String path) {

        if (base == null || path == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(base);
        if (!base.endsWith("/")) {
            sb.append("/");
        }

        if (path.startsWith("/")) {
            sb.append(path.substring(1));
        } else {
            sb.append(path);
        }
        return sb.toString();
    }
}
