package cytetra.photorecovery.photorecovery.adapter;

/**
 * Wraps the base methods so chained calls keep the ImageRequestOptions type.
 */
public final class ImageRequestOptions  extends com.a.a.g.e implements Cloneable
{

    public final ImageRequestOptions copyOptions(){
      return (ImageRequestOptions) super.f();
    }
    
    public final ImageRequestOptions setPlaceholderRes(int resId){

      return (ImageRequestOptions) super.b(resId);
    }

    public final ImageRequestOptions applyOptions(com.a.a.g.e options){

      return (ImageRequestOptions) super.b(options);
    }

    /**
     * Base-typed calls are routed through the typed wrappers. Those wrappers call super, so there
     * is no recursion.
     */
    @Override
    public final com.a.a.g.e b(int resId){
      return setPlaceholderRes(resId);
    }

    @Override
    public final com.a.a.g.e b(com.a.a.g.e options){
      return applyOptions(options);
    }

    @Override
    public final Object clone(){
      return (ImageRequestOptions) super.h();
    }


}
