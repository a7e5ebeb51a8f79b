package com.jalrorix.commonlib.model;

import java.util.ArrayList;

/**
 * A clock-in of a page task (kind 1 photos, kind 2 video): the page and task it belongs to, the
 * text, the local photo paths and their uploaded urls, and the video.
 */
public class ClockInRequestModel {
    public String bookid;
    public int kind;
    public int page_id;
    public int section_id;
    public String section_name;
    public String section_sub_name;
    public int interaction_node_id;
    public String content;
    public ArrayList<String> Localeimg_list = new ArrayList<>();
    public ArrayList<String> img_listoss = new ArrayList<>();
    public ArrayList<String> img_list = new ArrayList<>();
    public VideoModel videoModel;
    public String video_url;
    public String video_img_url;
    public float video_wh_ratio;
    public long video_duration;

    /**
     * The clock-in video: local and uploaded file and cover, its width/height ratio and duration.
     */
    public static class VideoModel {
        public String video_url;
        public String video_url_local;
        public String video_url_local_origin;
        public String img_url;
        public String img_url_local;
        public float wh_ratio;
        public long duration;

        @Override
        public String toString() {
            return "VideoModel{video_url='" + video_url + "', video_url_local='" + video_url_local
                    + "', img_url='" + img_url + "', wh_ratio=" + wh_ratio + ", duration=" + duration + '}';
        }
    }
}
