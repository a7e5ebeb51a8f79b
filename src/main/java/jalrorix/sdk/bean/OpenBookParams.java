/*
 * Open parameters where pageId is a string but sectionId is an int.
 */
package jalrorix.sdk.bean;

/**
 * 打开书本参数：书本、页码和句子。
 */
public class OpenBookParams {
    public String bookId;
    public String pageId;
    /**
     * Stays -1 unless setSectionId is called.
     */
    private int sectionId = -1;

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
