/*
 * Models one book's data, which the Gson annotations suggest comes from JSON: book info,
 * downloadable resources, share text, audio lists and pages. Each page carries lists of video,
 * track and control regions, and all three extend AbsTrack. AbsTrack adds screen rectangles and
 * playback flags used for hit-testing and drawing. Edition membership for audio and pages is
 * decided by exact matches against the strings "标准版" and "高级版" in their version lists. Equality
 * differs by type: pages compare by page_name, tracks by track_id, and the other types keep
 * identity equality.
 */
package jalrorix.booksdk.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 课本信息bean类
 */
public class NewBook {

    public BookInfoBean bookinfo;
    public ResourceBean resource;
    public WxshareBean wxshare;
    public boolean hasWord;
    public boolean hasClass;
    public boolean hasLesson;
    public boolean hasWordGroup;
    public List<BookaudioBean> bookaudio;
    public List<BookaudioBean> bookaudio_v2;
    public List<BookpageBean> bookpage;
    public List<BookpageBean> baseBookPage; //分版本，只存储基础版及高级版
    public List<BookpageBean> proBookPage;


    public static class BookInfoBean {
        public String itemname;
        public String bookid;
        public String bookname;
        public String title;
        public String subtitle;
        public String cover;
        public String memo;
        public SupportBean support;
        /**
         * The JSON key "default" is a Java keyword, so it is mapped onto defaultBean by name
         * through SerializedName.
         */
        @SerializedName("default")
        public DefaultBean defaultBean;
        public int experience_page_id;
    }

    public static class SupportBean {
        public String autoread;
        public String evaluation;
        public String tape;
    }


    public static class DefaultBean {
        public int default_page_id;
        public int guide_video_id;
        public int guide_track_id;
    }

    public static class WxshareBean {
        public String doclink;
        public String imgurl;
        public String friendtitile;
        public String grouptitile;
        public String groupcontent;
    }

    public static class ResourceBean {
        public ResourceItemBean unit;
        public ResourceItemBean video;
        public ResourceItemBean track;
        public ResourceItemBean show;
    }

    public static class ResourceItemBean {
        public String url;
        public String description;
        public long filesize;
    }

    public static class BookaudioBean {
        public int audio_id;
        public float duration;
        public int page;
        public String mp3url;
        public String mp3url_source;
        public String mp3name;
        public String title;
        public int page_id;
        public int page_no;
        public List<String> containsPageIds;
        public List<String> version; //播放属于哪个版；对应于课本页的版本号字段version

        public boolean isFinish;
        public String unit;
        public boolean hide_milesson_video;
        public boolean isExpPage; //是否体验版这一页

        /**
         * Creates the list on first use and appends only ids not already present. Adding "3", "5",
         * "3" leaves ["3", "5"]. The duplicate check is a linear scan of the list.
         */
        public void addPageId(String pageId) {
            if (containsPageIds == null) {
                containsPageIds = new ArrayList<>();
            }
            if (!containsPageIds.contains(pageId)) {
                containsPageIds.add(pageId);
            }
        }

        /**
         * Matches a whole list element, not a substring. It returns false when version is null.
         * For version ["标准版", "高级版"], both hasBase and hasPro return true.
         */
        public boolean hasBase() {
            return version != null && version.contains("标准版");
        }

        public boolean hasPro() {
            return version != null && version.contains("高级版");
        }


        public boolean isPublished; //课本是否已发布
    }

    public static class BookpageBean {

        public String page_url_source;
        public String page_url;
        public String page_name;
        public int page_id;
        public int page_no;

        public List<String> version; //所属版本，标准版，高级版等
        public List<VideoInfoBean> video_info;
        public List<TrackInfoBean> track_info;
        public List<ControlInfoBean> control_info;
        /**
         * Starts as an empty map on every page, so callers can put and get without a null check.
         * The keys are Integers and each value is a list of TrackEnergy entries.
         */
        public HashMap<Integer, List<TrackEnergy>> energyMap = new HashMap<>();
        /**
         * Defaults to 1 unless something assigns another value.
         */
        public int sampleSize = 1;

        public boolean isFinish;
        public boolean isMaxPre;
        public boolean nextPageNoTrack;
        public String unit;
        public boolean hide_milesson_video = false;
        public List<BookpageBean> thumbnail_page;
        public int position;
        public int oriWidth;
        public int oriHeight;
        public boolean hasWord;
        public boolean hasClass;
        public boolean hasLesson;
        public boolean hasWordGroup;

        /**
         * Same exact-element rule as the audio bean: a null version gives false for both editions.
         */
        public boolean hasBase() {
            return version != null && version.contains("标准版");
        }

        public boolean hasPro() {
            return version != null && version.contains("高级版");
        }


        /**
         * Returns true as soon as one control has a control_type containing "交互反馈" and a "反馈类型"
         * detail containing "点赞". It returns false for a null or empty control list. Both checks
         * are substring matches, and getDetail returns null when a control has no detail map.
         */
        public boolean hasLike() {
            if (control_info != null && control_info.size() > 0) {
                for (ControlInfoBean info : control_info) {
                    final String controlType = info.control_type;
                    if (!TextUtils.isEmpty(controlType) && controlType.contains("交互反馈")) {
                        String feedbackType = info.getDetail("反馈类型");
                        if (feedbackType != null && feedbackType.contains("点赞")) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        public void getVersion() {
            if (version != null) {
                Arrays.toString(version.toArray());
            }
        }

        /**
         * Two pages with the same page_name are equal even if their page_id or page_no differ.
         * TextUtils.equals treats two null names as equal. hashCode hashes the same single field,
         * so hash-based sets and maps stay consistent with this.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BookpageBean that = (BookpageBean) o;
            return TextUtils.equals(page_name, that.page_name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(page_name);
        }


        @Override
        public String toString() {
            return "BookpageBean{" +
                    "page_name='" + page_name + '\'' +
                    ", page_id=" + page_id +
                    ", page_no=" + page_no +
                    '}';
        }

        /**
         * Holds a control id with total and current counts and an update flag. Instances live in
         * the page's energyMap lists.
         */
        public static class TrackEnergy {
            public int controlId;
            public int total;
            public int current;

            public boolean update;

            public TrackEnergy(int controlId, int total, int current, boolean update) {
                this.controlId = controlId;
                this.total = total;
                this.current = current;
                this.update = update;
            }
        }

        public String getStringPageId() {
            return String.valueOf(page_id);
        }


        /**
         * Common base for video, track and control regions. trackRect is the scaled rectangle,
         * clickRect is the possibly enlarged tap target, and the remaining fields hold drawing and
         * playback state set outside these beans.
         */
        public abstract static class AbsTrack {
            /**
             * 等比缩放的
             */
            public RectF trackRect;

            /**
             * 原始比例
             */
            public RectF originalRect;

            /**
             * 针对点读按钮的
             * 如果trackRect不够大。会根据绘图尺寸来增大的
             */
            public RectF clickRect;

            /**
             * 在全局中(原始图片为1的情况下设置)
             */
            public Rect globalRect;

            /**
             * 扩展缩放尺寸
             */
            public RectF scaleRect;

            /**
             * 扩展bitmap(原始尺寸情况下的)
             * 因为是原始尺寸情况下的，如果尺寸太大的情况下，不要创建这东西，容易oom
             */
            public Bitmap scaleBitmap;

            /**
             * 原始图片一般情况下的缩放图片
             * 主要用于阴影，没有的话，也可以同一张原始图片缩放得到
             */
            public Bitmap shadowScaleBitmap;

            /**
             * 是否是单击
             */
            public boolean isClick;

            public float maxScale;

            /**
             * 表示是否播放完
             */
            public boolean isFinish;

            /**
             * Hit-tests against the enlarged tap area. It returns false until clickRect has been
             * assigned.
             */
            public boolean contains(float x, float y) {
                if (clickRect == null) {
                    return false;
                }
                return clickRect.contains(x, y);
            }

            /**
             * Hit-tests against the scaled region itself rather than the tap area. It returns
             * false while trackRect is null.
             */
            public boolean realContains(float x, float y) {
                if (trackRect == null) {
                    return false;
                }
                return trackRect.contains(x, y);
            }

            /**
             * Euclidean distance from the point to the centre of trackRect. For a centre at (10,
             * 10) and the point (13, 14), the result is 5. Unlike the two hit tests, it reads
             * trackRect without a null check, so trackRect must already be set.
             */
            public double distance(float x, float y) {
                float mx = x - trackRect.centerX();
                float my = y - trackRect.centerY();
                return Math.sqrt(mx * mx + my * my);
            }
        }

        public static class VideoInfoBean extends AbsTrack {

            public float video_duration;
            public int video_top_px;
            public String video_name;
            public int video_width_px;
            public int video_height_px;
            public float video_top;
            public int video_id;
            public int video_left_px;
            public String video_url;
            public float video_left;
            public float video_right;
            public float video_bottom;

            /**
             * Uses the raw video_* and track_* coordinates, not the rects, with inclusive bounds.
             * A track whose edges coincide with the video's edges still counts as contained.
             */
            public boolean contains(TrackInfoBean trackInfoBean) {
                return this.video_left <= trackInfoBean.track_left
                        && trackInfoBean.track_right <= this.video_right
                        && this.video_top <= trackInfoBean.track_top
                        && trackInfoBean.track_bottom <= this.video_bottom;
            }

            /**
             * Uses strict comparisons, so regions that only touch do not intersect. With
             * video_left 0, video_right 10 and track_left 10, track_right 20, the check 10 < 10
             * fails and the result is false.
             */
            public boolean intersect(TrackInfoBean trackInfoBean) {
                return this.video_left < trackInfoBean.track_right
                        && trackInfoBean.track_left < this.video_right
                        && this.video_top < trackInfoBean.track_bottom
                        && trackInfoBean.track_top < this.video_bottom;
            }

            public List<TrackInfoBean> relatedTracks;

            @Override
            public String toString() {
                return "{" +
                        "video_id=" + video_id +
                        '}';
            }
        }

        public static class TrackInfoBean extends AbsTrack {
            public float track_duration;
            public float track_bottom;
            public String is_recite;
            public float track_right;
            public String track_evaluation;
            public String track_genre;
            public String related_finish_id_page_id;
            public Integer related_finish_id;
            public float track_top;
            public int track_id;
            public float track_left;
            public String is_evaluation;
            public int position; // 位置下标，绘图用到，如果该项在track_info列表中的索引
            public String track_url;
            public int track_index;
            public int reciteIndex = 0; //用于播放跟读音频时，练习的第几个跟读，从0开始记
            public int reciteStatus = 0; //用于跟读时，0表示当前还未唱读完成，1表示当前已完成marked，2表示当前已完成revealed
            public String track_name;
            public ArrayList<Evaluation> sentence_evaluating;
            public VideoInfoBean relatedVideoInfo;

            public Integer track_continue_play_id; //点读和视频联系字段

            @Override
            public String toString() {
                return "{" +
                        "track_id=" + track_id +
                        '}';
            }

            public String getStringTrackId() {
                return String.valueOf(track_id);
            }

            /**
             * Tracks are equal when their track_id values match, regardless of name, URL or rect
             * state. hashCode uses the same field.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                TrackInfoBean bean = (TrackInfoBean) o;
                return track_id == bean.track_id;
            }

            @Override
            public int hashCode() {
                return Objects.hash(track_id);
            }

            /**
             * Declared as a non-static inner class, so every Evaluation instance is tied to an
             * enclosing TrackInfoBean.
             */
            public class Evaluation {
                public String evaluation;
                public int id;
            }

        }

        public static class ControlInfoBean extends AbsTrack {
            public String rel_object_id;
            public String rel_object_type;
            public int control_id;
            public String control_type;
            public float control_top;
            public float control_right;
            public float control_bottom;
            public float control_left;
            public int oriWidth;
            public int oriHeight;
            public HashMap<String, String> control_detail;
            /**
             * Starts at 0 unless something assigns another value.
             */
            public int page = 0;
            /**
             * 是否被点赞过
             */
            public boolean isLike;
            /**
             * 点赞数量
             */
            public int likeNum;

            //数字化分值
            public int digitalScore;

            //环形进度条播放状态
            public boolean isPlaying;
            //完成状态
            public boolean isDone;

            //需要会员+按钮
            public int memberTipType;

            public VerLimBean app_ver_limit;

            @Override
            public String toString() {
                return "ControlInfoBean{" +
                        "rel_object_id='" + rel_object_id + '\'' +
                        ", rel_object_type='" + rel_object_type + '\'' +
                        ", control_type='" + control_type + '\'' +
                        ", control_detail=" + getControDetails() +
                        '}';
            }

            public String getControlId() {
                return String.valueOf(control_id);
            }

            /**
             * Returns null both when there is no detail map and when the key is absent, so callers
             * cannot tell these two cases apart.
             */
            public String getDetail(String key) {
                if (control_detail == null) {
                    return null;
                }
                return control_detail.get(key);
            }

            /**
             * Copies every entry of control_detail into a Gson JsonObject and serialises it. A
             * null or empty map gives "{}". toString uses this to show the details.
             */
            public String getControDetails() {
                JsonObject json = new JsonObject();
                if (control_detail != null) {
                    for (String key : control_detail.keySet()) {
                        json.addProperty(key, getDetail(key));
                    }
                }
                return json.toString();
            }
        }

        public static class VerLimBean {
            public String android_ver_limit;
            public String diyi_android_ver_limit;
        }
    }
}
