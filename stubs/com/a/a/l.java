/*
 * Stand-in for the image-loading library's request manager, which no registry serves: it makes
 * requests that carry a copy of its stored options.
 */
package com.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.a.a.d.h;
import com.a.a.d.m;
import com.a.a.g.e;

public class l {

    protected final e_2 a;
    protected final Context b;
    e options;

    public l(e_2 glide, h treeNode, m lifecycle, Context context) {
        a = glide;
        b = context;
        a(new e());
    }

    protected void a(e options) {
        this.options = options;
    }

    public <TranscodeType> k<TranscodeType> a(Class<TranscodeType> resourceClass) {
        return new k<TranscodeType>(a, this, resourceClass, b);
    }

    public k b(String path) {
        k request = a(Drawable.class);
        request.path = path;
        return request;
    }
}
