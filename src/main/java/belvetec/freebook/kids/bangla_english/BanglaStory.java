/*
 * Shows the "Bangla Story" list in a RecyclerView inflated from the fragment_one layout.
 * onCreateView builds a layout manager and starts a SyncData task. The task shows the progress bar
 * first, then posts the RecyclerView setup back to the UI thread, attaching the adapter that
 * ReadStoryAdapter returns for that category and hiding the progress bar. The layoutManager and
 * view fields are shared between onCreateView and the task, so they are assigned before execute is
 * called.
 */
package belvetec.freebook.kids.bangla_english;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import belvetec.freebook.kids.bangla_english.adapter.ReadStoryAdapter;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

/**
 * A simple {@link Fragment} subclass.
 */
public class BanglaStory extends Fragment implements Runnable {
   SyncData syncData;

   LinearLayoutManager layoutManager;

   ProgressBar mLoadingData;


   private RecyclerView mBlogList;
   private DatabaseReference mDatabase;
   private Query allDataByCatagory;


   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_one, container, false);

      mBlogList = (RecyclerView) view.findViewById(R.id.blog_list);
      mLoadingData = (ProgressBar) view.findViewById(R.id.pr_load_data);
      layoutManager = new LinearLayoutManager(getContext());
      // Reverse layout together with stack-from-end puts the last adapter item at the top, so the
      // screen order is the opposite of the adapter's order.
      layoutManager.setReverseLayout(true);
      layoutManager.setStackFromEnd(true);
      // A new task is created each time the view is created, since an AsyncTask instance can run
      // only once.
      syncData = new SyncData();
      syncData.execute();
      return view;

   }

   private class SyncData extends AsyncTask<String, Integer, String> {

      @Override
      protected void onPreExecute() {
         mLoadingData.setVisibility(View.VISIBLE);
         super.onPreExecute();
      }

      @Override
      protected void onProgressUpdate(Integer... values) {
         super.onProgressUpdate(values);
      }

      // automatically done on worker thread (separate from UI thread)
      @Override
      protected String doInBackground(final String... args) {
         // doInBackground runs off the UI thread, so all view setup is posted back to the UI
         // thread. A fragment detached by then has nothing left to set up.
         Activity activity = getActivity();
         if (activity == null) return "";
         activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               mBlogList.setHasFixedSize(true);
               mBlogList.setLayoutManager(layoutManager);
               mBlogList.setAdapter(new ReadStoryAdapter().getFirebaseRecyclerAdapter(getContext(), "Bangla Story"));

               mLoadingData.setVisibility(View.GONE);
            }
         });
         return "";
      }

      @Override
      protected void onPostExecute(final String result) {
      }
   }

   @Override
   public void run() {

   }
}
