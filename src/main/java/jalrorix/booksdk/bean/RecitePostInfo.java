/*
 * Nested types for reporting one recitation per sentence: the track and its text, the evaluation
 * returned for it, and the recording both as a local file and as an uploaded URL.
 */
package jalrorix.booksdk.bean;

import java.util.List;

/**
 * 背诵上报：每个句子（track）的背诵结果。本地录音路径 localPath 与上传后的 netUrl 随结果一起保存，
 * 上报时 netUrl 作为 audio_url。
 */
public class RecitePostInfo {

    public static class ReciteTrackInfo {
        public String track_id;
        public String track_text;
        public ReciteTrackInfoGet result;
        public String localPath;
        public String netUrl;

        @Override
        public String toString() {
            // Prints only track_id and netUrl, leaving out the text, the score and the local path.
            return "ReciteTrackInfo{track_id='" + track_id + "', netUrl='" + netUrl + "'}";
        }
    }

    /**
     * 评测得分：总分、流利度、完整度、发音，以及每个字词的得分。
     */
    public static class ReciteTrackInfoGet {
        public float score;
        public float fluency;
        public float integrity;
        public float pron;
        public List<Detail> detail;
    }

    public static class Detail {
        public String word;
        /**
         * The per-word score is kept as a string, unlike the float scores in ReciteTrackInfoGet.
         */
        public String score;
    }
}
