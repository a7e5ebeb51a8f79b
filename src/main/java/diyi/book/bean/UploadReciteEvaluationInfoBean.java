/*
 * Its two own fields are private and reached through getters and setters, unlike the parent's
 * public fields; all inherited recite fields stay usable.
 */
package diyi.book.bean;

import com.jalrorix.greendao.entity.ReciteEvaluationInfo;

/**
 * 一句本地比服务器新的背诵结果，等待重新上报：本地记录和它的评测文本。
 * 与本页背诵结果放在同一个列表里，所以是一种 DyReciteTrackInfo。
 */
public class UploadReciteEvaluationInfoBean extends DyReciteTrackInfo {
    private ReciteEvaluationInfo reciteEvaluationInfo;
    private String trackText;

    public ReciteEvaluationInfo getReciteEvaluationInfo() { return reciteEvaluationInfo; }
    public void setReciteEvaluationInfo(ReciteEvaluationInfo reciteEvaluationInfo) { this.reciteEvaluationInfo = reciteEvaluationInfo; }
    public String getTrackText() { return trackText; }
    public void setTrackText(String trackText) { this.trackText = trackText; }
}
