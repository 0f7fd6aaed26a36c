package cytetra.photorecovery.photorecovery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.a.a.d.h;
import com.a.a.d.m;
import com.a.a.e_2;
import com.a.a.k;
import com.a.a.l;

/**
 * Builds requests as PhotoRequestBuilder and keeps stored options as ImageRequestOptions.
 */
public final class PhotoRequestManager extends l
{
    public PhotoRequestManager(e_2 glide, h treeNode, m lifecycle, Context context)
    {
        super(glide,treeNode,lifecycle,context);
    }


    public final PhotoRequestBuilder<Drawable> loadImage(String external)
    {
        // The base b is called directly, not the override below, so loadImage and b(String) do not
        // call each other endlessly.
        return (PhotoRequestBuilder<Drawable>) super.b(external);
    }

   @SuppressWarnings("unused")
    @Override
    public final <TranscodeType> k a(Class<TranscodeType> resourceClass)
    {
        return new PhotoRequestBuilder((e_2)a, this, resourceClass, b);
    }

    @Override
    protected final void a(com.a.a.g.e options) {
       // Other option types are applied onto a new ImageRequestOptions before being stored.
       if ((options instanceof ImageRequestOptions)) {
            super.a(options);
        } else {
            super.a(new ImageRequestOptions() .applyOptions(options));
        }
    }

    @Override
    public final k b(String external)
    {
        return loadImage(external);
    }
}
