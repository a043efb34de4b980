/*
 * Wraps a string array in an ArrayAdapter that uses the platform's simple spinner layouts, one for
 * the closed spinner and one for its drop-down rows.
 */
package belvetec.freebook.kids.bangla_english.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class SpinnerAdapter {
   private Context context;

   public SpinnerAdapter(Context context) {
      this.context = context;
   }

   public ArrayAdapter<String> getSpinnerAdapter(String[] data) {
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, data);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      return adapter;
   }
}
