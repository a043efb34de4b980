/*
 * Persists one count string under key "CountNumber" in the private "NumberCount" preferences file,
 * through a single editor created in the constructor.
 */
package belvetec.freebook.kids.bangla_english.sharepreference.impl;

import android.content.Context;
import android.content.SharedPreferences;

import belvetec.freebook.kids.bangla_english.sharepreference.ICount;

public class NumberCount implements ICount {

	private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String countNumber;
    public NumberCount(Context context){
    	sharedPreferences= context.getSharedPreferences("NumberCount",Context.MODE_PRIVATE);
    	 editor = sharedPreferences.edit();
    }
	@Override
	public void setCount(String countNumber) {
		this.countNumber=countNumber;
		editor.putString("CountNumber",this.countNumber);
		// commit writes synchronously on the calling thread before setCount returns.
		editor.commit();
		
	}

	@Override
	public String getCount() {
		// Returns "0" until setCount has stored a value.
		return sharedPreferences.getString("CountNumber", "0");
	}
	

}
