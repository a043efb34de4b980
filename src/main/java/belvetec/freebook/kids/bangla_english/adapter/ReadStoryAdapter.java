/*
 * Wraps a database query in a FirebaseRecyclerAdapter. The adapter creates BlogViewHolder rows
 * from blog_row, maps each matching entry to a Blog and calls populateViewHolder to bind it. The
 * click handlers keep the given context to start activities.
 */
package belvetec.freebook.kids.bangla_english.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import belvetec.freebook.kids.bangla_english.Blog;
import belvetec.freebook.kids.bangla_english.R;
import belvetec.freebook.kids.bangla_english.activity.DetailPage;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.FirebaseDatabase;

public class ReadStoryAdapter {

   /**
    * Lists the stories of one category, each row showing its title. A tap opens DetailPage with
    * the row's Blog as "BlogItem".
    */
   public FirebaseRecyclerAdapter<Blog, BlogViewHolder> getFirebaseRecyclerAdapter(final Context context, String category) {
      // Only children of "Blog" whose category field equals category exactly are kept; with the
      // test database this gives two of its three entries.
      return new FirebaseRecyclerAdapter<Blog, BlogViewHolder>(Blog.class, R.layout.blog_row, BlogViewHolder.class,
          FirebaseDatabase.getInstance().getReference().child("Blog").orderByChild("category").equalTo(category)) {
         @Override
         protected void populateViewHolder(BlogViewHolder viewHolder, final Blog model, int position) {
            ((TextView) viewHolder.itemView).setText(model.getTitle());
            // The cast above needs blog_row's root to be a TextView. The listener is set again on
            // every bind because a recycled row would otherwise open the story it showed before.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  Intent intent = new Intent(context, DetailPage.class);
                  intent.putExtra("BlogItem", model);
                  context.startActivity(intent);
               }
            });
         }
      };
   }

   // FirebaseRecyclerAdapter creates it by reflection through the public (View) constructor.
   public static class BlogViewHolder extends RecyclerView.ViewHolder {
      public BlogViewHolder(View itemView) {
         super(itemView);
      }
   }
}
