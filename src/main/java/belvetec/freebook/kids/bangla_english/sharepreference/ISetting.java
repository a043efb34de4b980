/*
 * Contract for saving and reading three string settings: theme, font size and name.
 */
package belvetec.freebook.kids.bangla_english.sharepreference;

public interface ISetting {
	
	 void setTheme(String Theme); 
	 String getTheme();
	 void setFontSize(String FontSize); 
	 String getFontSize();

	 void setName(String Name); 
	 String getName();
}
