/*
 * Stand-in for the image-loading library's request options, which no registry serves: they hold
 * the placeholder resource.
 */
package com.a.a.g;

public class e implements Cloneable {

    public int placeholderId;

    public e b(int resId) {
        placeholderId = resId;
        return this;
    }

    /** Takes over the values that the other options set. */
    public e b(e options) {
        if (options.placeholderId != 0) {
            placeholderId = options.placeholderId;
        }
        return this;
    }

    public e f() {
        return h();
    }

    public e h() {
        try {
            return (e) super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }
}
