/*
 * Shows one Blog item passed in the intent under "BlogItem": its title goes in the collapsing
 * toolbar, its image is loaded through GlideLoader and its description fills the text view. The
 * theme and font size come from the stored settings before the layout is set. An interstitial ad
 * is loaded at start, and on back press a stored counter decides whether it is shown.
 */
package belvetec.freebook.kids.bangla_english.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import belvetec.freebook.kids.bangla_english.Blog;
import belvetec.freebook.kids.bangla_english.R;
import belvetec.freebook.kids.bangla_english.sharepreference.ICount;
import belvetec.freebook.kids.bangla_english.sharepreference.ISetting;
import belvetec.freebook.kids.bangla_english.sharepreference.impl.NumberCount;
import belvetec.freebook.kids.bangla_english.sharepreference.impl.Setting;
import belvetec.freebook.kids.bangla_english.utils.glide.GlideImageView;
import belvetec.freebook.kids.bangla_english.utils.glide.GlideLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DetailPage extends AppCompatActivity {
   ImageView ivImageView;
   TextView tvDetails;
   ISetting iSetting;
   private ICount iCount;
   private InterstitialAd mInterstitialAd;
   private AdRequest adRequest;
   /**
    * Indexed by the stored theme value, so the order must match the radio buttons in the settings
    * dialog; a stored value outside 0 to 5 throws.
    */
   int[] themes = {R.style.PinkTheme, R.style.GreenTheme, R.style.BlueTheme, R.style.ReadTheme, R.style.OrangeTheme, R.style.BlackTheme};

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      iSetting = new Setting(getApplicationContext());
      // setTheme runs before setContentView so the inflated views take the chosen theme.
      setTheme(themes[Integer.parseInt(iSetting.getTheme())]);
      setContentView(R.layout.activity_detail_page);

      //interstitial
      mInterstitialAd=new InterstitialAd(this);
      mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
      mInterstitialAd.loadAd(new AdRequest.Builder().build());

      iCount=new NumberCount(this);

      ivImageView = (ImageView) findViewById(R.id.iv_image);
      tvDetails = (TextView) findViewById(R.id.tv_details);

      //Reaciving Data
      Blog blog;
      // If the extra is missing, blog is null and the next call on it throws.
      blog = (Blog) getIntent().getSerializableExtra("BlogItem");

      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
      collapsingToolbar.setTitle(blog.getTitle());


      GlideImageView imgItemPreview = (GlideImageView) findViewById(R.id.img_item_preview);
      ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
      /*Load cached image*/
      GlideLoader.loadCachedImage(
          getApplicationContext(),
          imgItemPreview,
          ivImageView,
          progressBar,
          blog.getImage()
      );

      tvDetails.setText(blog.getDesc());
      // The stored size is a string holding the raw seek bar value; setTextSize(float) reads it in
      // sp.
      tvDetails.setTextSize(Float.parseFloat(iSetting.getFontSize()));

   }


   @Override
   public void onBackPressed() {

      // Counts back presses that find an ad loaded: at 0, 1 or 2 the count rises by one, and at 3
      // the ad is shown and the count returns to 0, so one ad per four such presses. Without a
      // loaded ad only a toast appears and the count stays.
      int CurrentNumber=Integer.parseInt(iCount.getCount());
      if (mInterstitialAd.isLoaded()) {
         if(CurrentNumber==3){
            mInterstitialAd.show();
            iCount.setCount("0");
         }
         else {
            iCount.setCount(String.valueOf(CurrentNumber+1));
         }
      } else {
         Toast.makeText(this, "Thank you", Toast.LENGTH_SHORT).show();
      }
      super.onBackPressed();
   }
}
