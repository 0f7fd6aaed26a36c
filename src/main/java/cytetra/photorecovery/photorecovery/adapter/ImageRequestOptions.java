/*
 * Glide RequestOptions whose placeholder, apply and clone return this subtype, so chained calls
 * keep it. Each override passes to a named method that calls the base version through super, which
 * keeps the calls from looping.
 */
package cytetra.photorecovery.photorecovery.adapter;

public final class ImageRequestOptions  extends com.bumptech.glide.request.RequestOptions implements Cloneable
{

    public final ImageRequestOptions copyOptions(){
      return (ImageRequestOptions) super.clone();
    }
    
    public final ImageRequestOptions setPlaceholderRes(int resId){

      return (ImageRequestOptions) super.placeholder(resId);
    }

    public final ImageRequestOptions applyOptions(com.bumptech.glide.request.RequestOptions options){

      return (ImageRequestOptions) super.apply(options);
    }

    @Override
    public final com.bumptech.glide.request.RequestOptions placeholder(int resId){
      return setPlaceholderRes(resId);
    }

    @Override
    public final com.bumptech.glide.request.RequestOptions apply(com.bumptech.glide.request.RequestOptions options){
      return applyOptions(options);
    }

    @Override
    public final ImageRequestOptions clone(){
      return (ImageRequestOptions) super.clone();
    }


}
