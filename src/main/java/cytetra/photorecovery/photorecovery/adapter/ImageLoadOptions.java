/*
 * Glide app module that adds no settings of its own.
 */
package cytetra.photorecovery.photorecovery.adapter;

public final class ImageLoadOptions extends com.bumptech.glide.module.AppGlideModule
{


      public ImageLoadOptions(){

       super();
      }

}
