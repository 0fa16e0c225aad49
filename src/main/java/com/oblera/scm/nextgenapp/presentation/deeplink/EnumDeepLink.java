/*
 * Lists the same twelve link kinds, in the same order, as DeepLinkType.
 */
package com.oblera.scm.nextgenapp.presentation.deeplink;

public enum EnumDeepLink {
    LIST, ADINSERTION, ACCOUNT, MYACCOUNT, MYADS, ADPAGE, EVENT,MAIN,MESSAGING,YAPO,WEBVIEW,DEFAULT
}
