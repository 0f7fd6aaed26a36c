/*
 * RequestManager whose builders are PhotoRequestBuilder instances and whose stored options are
 * always ImageRequestOptions. Both adapters cast Glide.with to this type and then use loadImage
 * for the extra builder calls.
 */
package cytetra.photorecovery.photorecovery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class PhotoRequestManager extends RequestManager
{
    public PhotoRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
    {
        super(glide,lifecycle,treeNode,context);
    }


    /**
     * The cast holds only if the base load built its builder through the overridden as method.
     */
    public final PhotoRequestBuilder<Drawable> loadImage(String path)
    {
        // The base load is called directly, not the override below, so loadImage and load(String) do not
        // call each other endlessly.
        return (PhotoRequestBuilder<Drawable>) super.load(path);
    }

    @Override
    public final <TranscodeType> PhotoRequestBuilder<TranscodeType> as(Class<TranscodeType> resourceClass)
    {
        return new PhotoRequestBuilder<TranscodeType>(glide, this, resourceClass, context);
    }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
       if ((options instanceof ImageRequestOptions)) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageRequestOptions() .applyOptions(options));
        }
    }

    @Override
    public final RequestBuilder<Drawable> load(String path)
    {
        return loadImage(path);
    }
}
