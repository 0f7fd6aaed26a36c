/*
 * Stand-in for the image-loading library's entry class, which no registry serves. It hands out
 * the app's own request manager.
 */
package com.a.a;

import android.content.Context;

import cytetra.photorecovery.photorecovery.adapter.PhotoRequestManager;

public class e_2 {

    private static final e_2 shared = new e_2();

    /** Returns the request manager for the context, over the one shared instance. */
    public static l b(Context context) {
        return new PhotoRequestManager(shared, new com.a.a.d.h(), new com.a.a.d.m(), context);
    }
}
