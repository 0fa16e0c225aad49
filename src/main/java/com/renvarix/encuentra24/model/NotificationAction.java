/*
 * Plain holder for a notification's title, body and click-action string, all changeable by
 * setters. Equality matches on click action, or on title when the compared object has no click
 * action.
 */
package com.renvarix.encuentra24.model;

public class NotificationAction {
    private String title;
    private String body;
    private String clickAction;

    public NotificationAction(String title, String body, String clickAction) {
        this.title = title;
        this.body = body;
        this.clickAction = clickAction;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NotificationAction){
            NotificationAction action = (NotificationAction) obj;
            // The null check looks at the argument, so equality can be one-sided: this with click
            // "open" equals an argument with the same title and click null, yet the reverse call
            // compares "open" with null and returns false.
            if (action.clickAction == null && action.title.equals(this.title)){
                return true;
            }
            if (action.clickAction != null && action.clickAction.equals(this.clickAction)){
                return true;
            }
        }
        return false;
    }

    public String getBody() {
        return body;
    }

    public String getClickAction() {
        return clickAction;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Equality may match on title or on click action, so every instance shares one hash.
        return NotificationAction.class.hashCode();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = clickAction;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
