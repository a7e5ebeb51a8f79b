package jalrorix.booksdk.bean;

/**
 * 人教版授权检查结果，打开流程对它不做处理。
 */
public class RJCheckResult {
}
