/*
 * Stores theme, font size and name strings under separate keys in the private "settings"
 * preferences file. The constructor creates one editor that all three setters share. Each setter
 * commits at once, and each getter reads its key back with its own default.
 */
package belvetec.freebook.kids.bangla_english.sharepreference.impl;

import android.content.Context;
import android.content.SharedPreferences;

import belvetec.freebook.kids.bangla_english.sharepreference.ISetting;

public class Setting implements ISetting{
	private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String Theme;
    private String FontSize;
    private String Name;
    
    public Setting(Context context){
    	 sharedPreferences= context.getSharedPreferences("settings",Context.MODE_PRIVATE);
    	 editor = sharedPreferences.edit();
    }
	@Override
	public void setTheme(String Theme) {
		this.Theme=Theme;
		editor.putString("Theme", this.Theme);
		// commit writes synchronously on the calling thread, as in every setter here.
		editor.commit();
		
	}

	@Override
	public String getTheme() {
		 // Theme falls back to "0" when it has never been set.
		 return sharedPreferences.getString("Theme", "0");
	}

	@Override
	public void setFontSize(String FontSize) {
		this.FontSize=FontSize;
		editor.putString("FontSize", this.FontSize);
		editor.commit();
		
	}

	@Override
	public String getFontSize() {
		 // Font size falls back to "18" when it has never been set.
		 return sharedPreferences.getString("FontSize", "18");
	}

	@Override
	public void setName(String Name) {
		this.Name=Name;
		editor.putString("Name", this.Name);
		editor.commit();
		
	}

	@Override
	public String getName() {
		 // Returns "No Name" until setName stores a value.
		 return sharedPreferences.getString("Name", "No Name");
	}
	

}
