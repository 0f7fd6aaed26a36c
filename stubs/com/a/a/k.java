/*
 * Stand-in for the image-loading library's request, which no registry serves: it decodes the
 * file at its path into an ImageView, or shows its placeholder.
 */
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.a.a.g.e;

public class k<TranscodeType> implements Cloneable {

    protected e b;
    String path;

    public k(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        b = requestManager.options.f();
    }

    public e d() {
        return b;
    }

    @SuppressWarnings("unchecked")
    public k<TranscodeType> c() {
        try {
            k<TranscodeType> copy = (k<TranscodeType>) super.clone();
            copy.b = b.f();
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new AssertionError(ex);
        }
    }

    public void a(ImageView view) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageResource(b.placeholderId);
        }
    }
}
