package diyi.book;

/**
 * The data-binding variable ids (BR) of the app's layouts, which the BindingImpl classes and the
 * mapper's InnerBrLookup name; 0 is "_all", as in every BR class.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int name = 2;

  public static final int item = 3;

  public static final int loadingState = 4;
}
