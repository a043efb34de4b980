/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package belvetec.freebook.kids.bangla_english;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE="belvetec.freebook.kids.bangla_english.permission.C2D_MESSAGE";
    }
}
