/*
 * Starts one Glide request whose target is the preview view and whose listener hides the progress
 * bar on either outcome. On success the listener also puts the same drawable into the second image
 * view. Because the listener returns false, Glide still sets the drawable into the preview as
 * well.
 */
package belvetec.freebook.kids.bangla_english.utils.glide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideLoader {

   /**
    * Loads the picture at url, kept in the disk cache, into the preview and the image view. The
    * progress bar shows until the load has ended, well or not.
    */
   public static void loadCachedImage(Context context, GlideImageView preview, final ImageView imageView,
                                      final ProgressBar progressBar, String url) {
      progressBar.setVisibility(View.VISIBLE);
      // ALL keeps both the downloaded source and the resized result on disk, so loading the same
      // url again can be served from the cache.
      Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
          .listener(new RequestListener<String, GlideDrawable>() {
             @Override
             public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide go on with its own failure handling for the preview
                // target.
                return false;
             }

             @Override
             public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                            boolean isFromMemoryCache, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                imageView.setImageDrawable(resource);
                return false;
             }
          })
          .into(preview);
   }
}
