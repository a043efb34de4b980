/*
 * Starts the app under Robolectric. Splash starts Home from its own timer thread, so the test
 * polls Splash's shadow for the started intent. It then builds HomeActivity from that intent and
 * drains the main looper until the database rows have been bound.
 */
package belvetec.freebook.kids.bangla_english;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import belvetec.freebook.kids.bangla_english.activity.HomeActivity;
import belvetec.freebook.kids.bangla_english.activity.ActivitiesTest;
import belvetec.freebook.kids.bangla_english.activity.Splash;

import java.util.Comparator;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The start (mvn -q test -Dtest=AppStart): a launcher opens Splash, then the Home it asks for, and prints the list's titles. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
   @Test
   public void start() throws Exception {
      // Robolectric's MediaPlayer needs media info for every data source that Splash plays; here
      // any source gets default info.
      ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
      Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
      Intent next;
      while ((next = shadowOf(splash).getNextStartedActivity()) == null) Thread.sleep(100);
      HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
      RecyclerView list = (RecyclerView) home.findViewById(R.id.blog_list);
      ActivitiesTest.idleUntil(() -> list.getChildCount() > 0);
      // Child index order need not match screen order, so the rows are sorted by their y position
      // before printing.
      IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt).sorted(Comparator.comparing(View::getY))
          .forEach(row -> System.out.println(((TextView) row).getText()));
   }
}
