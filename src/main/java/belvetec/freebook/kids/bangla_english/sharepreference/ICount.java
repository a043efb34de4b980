/*
 * Contract for storing and reading one count value held as a string.
 */
package belvetec.freebook.kids.bangla_english.sharepreference;

public interface ICount {
	 void setCount(String countNumber); 
	 String getCount();
	 
	 
	 
}
