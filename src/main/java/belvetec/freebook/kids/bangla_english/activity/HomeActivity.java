/*
 * Shows the home screen in the saved theme and offers one Settings menu entry that opens
 * DialogSetting. As the dialog's listener, the activity handles a save by dismissing the dialog
 * and recreating itself, so that onCreate applies the newly saved theme. A cancel only dismisses
 * the dialog.
 */
package belvetec.freebook.kids.bangla_english.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import belvetec.freebook.kids.bangla_english.R;
import belvetec.freebook.kids.bangla_english.dialog.DialogSetting;
import belvetec.freebook.kids.bangla_english.sharepreference.ISetting;
import belvetec.freebook.kids.bangla_english.sharepreference.impl.Setting;

public class HomeActivity extends AppCompatActivity implements DialogSetting.OnSettingListener {
   ISetting iSetting;
   DialogSetting dialogSetting;
   /**
    * The saved theme string is an index into this array, so "0" picks PinkTheme and "5" picks
    * BlackTheme; a value that does not parse to 0 through 5 makes onCreate throw.
    */
   int[] themes = {R.style.PinkTheme, R.style.GreenTheme, R.style.BlueTheme, R.style.ReadTheme, R.style.OrangeTheme, R.style.BlackTheme};

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      iSetting = new Setting(getApplicationContext());
      // The saved theme index is applied before setContentView, as in Splash and DetailPage.
      setTheme(themes[Integer.parseInt(iSetting.getTheme())]);
      setContentView(R.layout.activity_home);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      menu.add("Settings");
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Any item opens the dialog, since the menu holds only Settings; the field keeps the dialog
      // so that both callbacks can dismiss it.
      dialogSetting = new DialogSetting();
      dialogSetting.setListener(this);
      dialogSetting.show(getSupportFragmentManager(), "setting");
      return true;
   }

   @Override
   public void onSettingListener() {
      dialogSetting.dismiss();
      // Recreated so that the saved theme is applied.
      recreate();
   }

   @Override
   public void onCancel() {
      dialogSetting.dismiss();
   }
}
