/*
 * One-field holder; guide_url is null until the response fills it.
 */
package diyi.book.bean;

/**
 * /sdk/study_guide 的数据：课前导学页的地址。
 */
public class StudyGuideInfo {
    public String guide_url;
}
