/*
 * Plays an intro sound and starts animations on the splash images, then after about 3.3 seconds
 * opens HomeActivity and finishes. A background thread does the wait, so the UI thread stays free
 * to draw the animations. The theme index comes from the stored settings and is applied before the
 * layout is set. The media player is started in onCreate, stopped in onPause and released in
 * onDestroy.
 */
package belvetec.freebook.kids.bangla_english.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import belvetec.freebook.kids.bangla_english.R;
import belvetec.freebook.kids.bangla_english.sharepreference.ISetting;
import belvetec.freebook.kids.bangla_english.sharepreference.impl.Setting;

public class Splash extends ActionBarActivity {


   Thread timer;
   int i;
   MediaPlayer introPlayer;
   ImageView one,three,four,five,six,eight,mainheder,seven;
   Animation move,shake,moveleft,movebottom,movethree,hedar;
   ISetting iSetting;
   /**
    * Same order as in the other activities, so a stored theme index picks the same style on every
    * screen.
    */
   int[] themes = {R.style.PinkTheme, R.style.GreenTheme, R.style.BlueTheme, R.style.ReadTheme, R.style.OrangeTheme, R.style.BlackTheme};

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      iSetting = new Setting(getApplicationContext());
      setTheme(themes[Integer.parseInt(iSetting.getTheme())]);
      setContentView(R.layout.activity_splash);


      move= AnimationUtils.loadAnimation(this,R.anim.move);
      shake=AnimationUtils.loadAnimation(this,R.anim.shake);
      moveleft=AnimationUtils.loadAnimation(this,R.anim.moveleft);
      movebottom=AnimationUtils.loadAnimation(this,R.anim.movebottom);
      movethree=AnimationUtils.loadAnimation(this,R.anim.movethree);


      // The intro sound starts once here and is stopped in onPause, so it does not keep playing
      // after the splash closes, and released in onDestroy.
      introPlayer=MediaPlayer.create(getApplicationContext(),R.raw.introo);
      introPlayer.start();

      one=(ImageView)findViewById(R.id.imone);
      three=(ImageView)findViewById(R.id.imthree);
      four=(ImageView)findViewById(R.id.imfour);
      five=(ImageView)findViewById(R.id.imfive);
      six=(ImageView)findViewById(R.id.imsix);
      eight=(ImageView)findViewById(R.id.imeight);
      mainheder=(ImageView)findViewById(R.id.main_logo);



      one.startAnimation(move);
      three.startAnimation(movethree);
      four.startAnimation(move);
      five.startAnimation(movebottom);
      six.startAnimation(moveleft);
      eight.startAnimation(moveleft);
      mainheder.startAnimation(shake);

      timer=new Thread(){
         @Override
         public void run() {

            try {
            // 3300 ms is the whole time the splash stays up.
            sleep(3300);
         } catch (InterruptedException e) {
            e.printStackTrace();
         } finally {
               // In finally, so an interrupted sleep still moves on to HomeActivity, only sooner.
               Intent nextIntent=new Intent(Splash.this,HomeActivity.class);
               startActivity(nextIntent);
               finish();
         }
         }
      };
      timer.start();




   }

   @Override
   public void onPause() {
      introPlayer.stop();
      super.onPause();
   }

   @Override
   protected void onDestroy() {
      introPlayer.release();
      super.onDestroy();
   }

}
