/*
 * Only the (Context, AttributeSet) constructor exists, so the view can be inflated from layout XML
 * but not created in code.
 */
package belvetec.freebook.kids.bangla_english.utils.glide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The preview ImageView that GlideLoader fills. */
public class GlideImageView extends ImageView {
   public GlideImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
