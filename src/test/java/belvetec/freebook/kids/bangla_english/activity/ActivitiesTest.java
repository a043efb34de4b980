/*
 * Robolectric tests of the screens, run against the file-backed database and the ad stubs. They
 * cover the splash sound and timer, the filtered and ordered home list and a tap on it, the detail
 * text, font size and image, the back-press ad counter, the settings dialog and the preference
 * stores. idleUntil is the shared wait: it alternates short sleeps with draining the main looper,
 * where database and Glide results arrive.
 */
package belvetec.freebook.kids.bangla_english.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.widget.*;

import belvetec.freebook.kids.bangla_english.Blog;
import belvetec.freebook.kids.bangla_english.R;
import belvetec.freebook.kids.bangla_english.sharepreference.impl.NumberCount;
import belvetec.freebook.kids.bangla_english.sharepreference.impl.Setting;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {
   Context app = RuntimeEnvironment.getApplication();

   /**
    * Gives up silently after 100 rounds of 50 ms, about 5 s, so callers must assert the condition
    * themselves afterwards.
    */
   public static void idleUntil(BooleanSupplier done) throws InterruptedException {
      for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
         Thread.sleep(50);
         shadowOf(getMainLooper()).idle();
      }
   }

   @Test
   public void splashPlaysThenOpensHomeAndStopsOnPause() throws Exception {
      // A 10000 ms duration with no preparation delay keeps the intro playing past the timer, so
      // the pause check below sees the sound stopped rather than ended.
      ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
      ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
      Splash splash = controller.get();
      assertTrue(splash.introPlayer.isPlaying());
      assertNull(shadowOf(splash).getNextStartedActivity());
      // Joining Splash's timer thread, which starts Home, makes the started-activity check
      // deterministic.
      splash.timer.join();
      assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
      assertTrue(splash.isFinishing());
      controller.pause();
      assertFalse(splash.introPlayer.isPlaying());
   }

   @Test
   public void homeListsBanglaStoriesLastFirstAndATapOpensOne() throws Exception {
      File db = new File(app.getFilesDir(), "database.json");
      // The file holds three stories, two in "Bangla Story". Single quotes are swapped for double
      // quotes to make valid JSON, and the property then points the database stub at this file.
      Files.write(db.toPath(), ("{'Blog': {'a': {'title': 'A', 'category': 'Bangla Story'}, 'b': {'title': 'B', 'category': 'Other'},"
          + " 'c': {'title': 'C', 'desc': 'Once', 'category': 'Bangla Story'}}}").replace('\'', '"').getBytes());
      System.setProperty("firebase.database", db.getPath());
      HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
      RecyclerView list = (RecyclerView) home.findViewById(R.id.blog_list);
      idleUntil(() -> list.getChildCount() > 0);
      assertEquals(2, list.getAdapter().getItemCount());
      // The row at the top-left corner is the first one on screen; C, the later key, is expected
      // there.
      View top = list.findChildViewUnder(1, 1);
      assertEquals("C", ((TextView) top).getText().toString());
      top.performClick();
      Intent opened = shadowOf(home).getNextStartedActivity();
      assertEquals(DetailPage.class.getName(), opened.getComponent().getClassName());
      assertEquals("Once", ((Blog) opened.getSerializableExtra("BlogItem")).getDesc());
   }

   DetailPage detailPage() {
      Blog blog = new Blog();
      blog.setTitle("Crow");
      blog.setDesc("Once upon a time");
      // A local file path, so Glide can load the picture without a network.
      blog.setImage("stubs/story.png");
      return Robolectric.buildActivity(DetailPage.class, new Intent(app, DetailPage.class).putExtra("BlogItem", blog)).setup().get();
   }

   @Test
   public void detailShowsTheStoryAtTheSavedFontSize() throws Exception {
      new Setting(app).setFontSize("24");
      DetailPage page = detailPage();
      assertEquals("Crow", ((CollapsingToolbarLayout) page.findViewById(R.id.collapsing_toolbar)).getTitle());
      TextView details = (TextView) page.findViewById(R.id.tv_details);
      assertEquals("Once upon a time", details.getText().toString());
      // The saved size is in sp and is converted through the display metrics; at a scale of 1, 24
      // sp becomes 24 px.
      assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, app.getResources().getDisplayMetrics()), details.getTextSize(), 0.01);
      View progress = page.findViewById(R.id.progress_bar);
      // Only GlideLoader's listener hides the progress bar, so waiting for GONE waits for the
      // image load to end.
      idleUntil(() -> progress.getVisibility() == View.GONE);
      assertEquals(View.GONE, progress.getVisibility());
      assertNotNull(((ImageView) page.findViewById(R.id.iv_image)).getDrawable());
   }

   @Test
   public void backCountsWhileTheAdIsLoadedAndShowsItOnTheFourthPress() {
      NumberCount count = new NumberCount(app);
      // A first press on a fresh page, with the ad loaded, raises the stored count from 0 to 1.
      detailPage().onBackPressed();
      assertEquals("1", count.getCount());
      count.setCount("3");
      DetailPage page = detailPage();
      // At count 3 this fourth press shows the ad and resets the count to 0.
      page.onBackPressed();
      assertEquals("0", count.getCount());
      // The ad stub's show() cleared its loaded flag, so this press finds no ad: the test expects
      // a "Thank you" toast and the count left at 0.
      page.onBackPressed();
      assertEquals("Thank you", ShadowToast.getTextOfLatestToast());
      assertEquals("0", count.getCount());
   }

   @Test
   public void settingsDialogSavesSizeAndThemeOrCancels() {
      Setting setting = new Setting(app);
      setting.setTheme("2");
      ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
      View dialog = openSettings(controller.get());
      SeekBar size = (SeekBar) dialog.findViewById(R.id.seekBar1);
      RadioGroup themes = (RadioGroup) dialog.findViewById(R.id.rg_theme_color);
      assertEquals(18, size.getProgress());
      assertEquals("Text size: 18", ((TextView) dialog.findViewById(R.id.tv_text_size)).getText().toString());
      assertEquals(themes.getChildAt(2).getId(), themes.getCheckedRadioButtonId());
      assertEquals("Black", ((Spinner) dialog.findViewById(R.id.sp_theme)).getAdapter().getItem(5));
      // Progress 30 and the sixth radio button must be stored as "30" and "5"; the recreated Home
      // then resolves BlackTheme's black primary colour.
      size.setProgress(30);
      themes.check(themes.getChildAt(5).getId());
      dialog.findViewById(R.id.bt_save).performClick();
      // Drains the main looper so that work posted by the save has run before the checks.
      shadowOf(getMainLooper()).idle();
      assertEquals("30", setting.getFontSize());
      assertEquals("5", setting.getTheme());
      TypedValue primary = new TypedValue();
      controller.get().getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
      assertEquals(0xFF000000, primary.data);

      dialog = openSettings(controller.get());
      ((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(10);
      // Cancel throws away the unsaved progress of 10: the dialog is removed and the stored size
      // stays 30.
      dialog.findViewById(R.id.bt_cancel).performClick();
      shadowOf(getMainLooper()).idle();
      assertFalse(controller.get().dialogSetting.isAdded());
      assertEquals("30", setting.getFontSize());
   }

   /**
    * Drives the menu as the framework would: Home fills a RoboMenu, its only item is selected, and
    * the looper is idled so that the dialog fragment is attached and has a view.
    */
   View openSettings(HomeActivity home) {
      Menu menu = new RoboMenu(app);
      home.onCreateOptionsMenu(menu);
      assertEquals("Settings", menu.getItem(0).getTitle().toString());
      home.onOptionsItemSelected(menu.getItem(0));
      shadowOf(getMainLooper()).idle();
      return home.dialogSetting.getView();
   }

   @Test
   public void storesKeepDefaultsUntilSetAndShareValues() {
      Setting setting = new Setting(app);
      assertEquals("0 18 No Name 0", setting.getTheme() + " " + setting.getFontSize() + " " + setting.getName() + " " + new NumberCount(app).getCount());
      setting.setName("Mina");
      new NumberCount(app).setCount("2");
      // New instances read what earlier ones wrote, so the values live in persistent storage
      // rather than in the objects.
      assertEquals("Mina 2", new Setting(app).getName() + " " + new NumberCount(app).getCount());
   }
}
