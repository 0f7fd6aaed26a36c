package cytetra.photorecovery.photorecovery.adapter;

import android.content.Context;

import cytetra.photorecovery.photorecovery.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class PhotoRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable
{

    PhotoRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context)
    {
      super(glide,requestManager,transcodeClass,context);
    }

  @SuppressWarnings("unchecked")
  public final PhotoRequestBuilder<TranscodeType> setNoImagePlaceholder()
  {
      // Options that are already ImageRequestOptions are updated directly. Otherwise the current
      // options in requestOptions are first applied to a new instance, so earlier settings carry over.
      if (getMutableOptions() instanceof ImageRequestOptions) {
          requestOptions = ((ImageRequestOptions) getMutableOptions()).setPlaceholderRes(R.drawable.no_image);
      } else {
          requestOptions = new ImageRequestOptions().applyOptions(requestOptions).setPlaceholderRes(R.drawable.no_image);
      }
      return this;
  }

  @SuppressWarnings("unchecked")
  public final PhotoRequestBuilder<TranscodeType> useCopiedOptions()
  {
    // Same wrap-or-reuse rule as above. requestOptions is then replaced by the result of copyOptions.
    if (getMutableOptions() instanceof ImageRequestOptions) {
      requestOptions = ((ImageRequestOptions) getMutableOptions()).copyOptions();
    } else {
      requestOptions = new ImageRequestOptions().applyOptions(requestOptions).copyOptions();
    }
    return this;
  }

    @Override
    public final PhotoRequestBuilder<TranscodeType> clone() { return (PhotoRequestBuilder<TranscodeType>) super.clone(); }

}
