package cytetra.photorecovery.photorecovery.adapter;

import android.content.Context;

import cytetra.photorecovery.photorecovery.R;

import com.a.a.e_2;
import com.a.a.k;
import com.a.a.l;

public final class PhotoRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable
{

    PhotoRequestBuilder(e_2 glide, l requestManager, Class<TranscodeType> transcodeClass, Context context)
    {
      super(glide,requestManager,transcodeClass,context);
    }

  @SuppressWarnings("unchecked")
  public final PhotoRequestBuilder<TranscodeType> setNoImagePlaceholder()
  {
      // Options that are already ImageRequestOptions are updated directly. Otherwise the current
      // options in b are first applied to a new instance, so earlier settings carry over.
      if (d() instanceof ImageRequestOptions) {
          b = ((ImageRequestOptions) d()).setPlaceholderRes(R.drawable.no_image);
      } else {
          b = new ImageRequestOptions().applyOptions(b).setPlaceholderRes(R.drawable.no_image);
      }
      return this;
  }

  @SuppressWarnings("unchecked")
  public final PhotoRequestBuilder<TranscodeType> useCopiedOptions()
  {
    // Same wrap-or-reuse rule as above. b is then replaced by the result of copyOptions.
    if (d() instanceof ImageRequestOptions) {
      b = ((ImageRequestOptions) d()).copyOptions();
    } else {
      b = new ImageRequestOptions().applyOptions(b).copyOptions();
    }
    return this;
  }

    @Override
    public final Object clone() { return (PhotoRequestBuilder) super.c(); }

}
