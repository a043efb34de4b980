/*
 * Carries one story's title, description and image string; being Serializable lets a filled
 * instance travel whole as an Intent extra, as the list adapter does when it opens DetailPage.
 */
package belvetec.freebook.kids.bangla_english;

import java.io.Serializable;

/**
 * One story of the database's "Blog" list. The database maps an entry's fields title, desc and
 * image onto it through the setters.
 */
public class Blog implements Serializable {
   private String title;
   private String desc;
   private String image;

   public String getTitle() {
      return title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public String getDesc() {
      return desc;
   }

   public void setDesc(String desc) {
      this.desc = desc;
   }

   public String getImage() {
      return image;
   }

   public void setImage(String image) {
      this.image = image;
   }
}
