/*
 * Three integer result codes; zero is success, -1 failure.
 */
package jalrorix.booksdk.bean;

/**
 * 出版社授权检查的结果码
 */
public class CheckEvent {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAIL = -1;
    public static final int RESULT_LOGIN = 1001;
}
