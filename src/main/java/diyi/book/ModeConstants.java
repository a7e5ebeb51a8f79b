/*
 * Three integer mode codes, 0 to 2, held in non-final static fields.
 */
package diyi.book;

public final class ModeConstants {

    public static int MODE_NONE = 0;

    public static int MODE_ONE = 1;

    public static int MODE_TWO = 2;

}
