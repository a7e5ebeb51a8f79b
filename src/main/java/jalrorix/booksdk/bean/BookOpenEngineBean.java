/*
 * Holds one book's engine information as read from JSON: the engine type, ids, URLs, purchase and
 * free flags, and switches for the camp ban, lesson video and play button. Fields without
 * @SerializedName are read from keys spelled exactly like the field, which is why snake_case and
 * camelCase names sit side by side. The static checks take an EngineType rather than an instance,
 * so callers can test a type they hold elsewhere, such as the one in BookOpenResult. Each check
 * compares by identity, so a null type gives false from all of them.
 */
package jalrorix.booksdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 书本引擎信息（sdk_initialize_v3 的 data.engine_info）
 */
public class BookOpenEngineBean {

    /**
     * 引擎类型。服务端下发小写名（engine_v2_pro），BookOpenController.EngineTypeAdapter 按名称读。
     */
    public enum EngineType {
        /**
         * Each constant's serialized name is its own name in lower case, so getValue() yields the
         * same text Gson reads and writes; a new constant must keep that match or the two
         * disagree.
         */
        @SerializedName("engine_v2_base") ENGINE_V2_BASE,
        @SerializedName("engine_v2_base_exp") ENGINE_V2_BASE_EXP,
        @SerializedName("engine_v2_pro") ENGINE_V2_PRO,
        @SerializedName("engine_v2_pro_exp") ENGINE_V2_PRO_EXP,
        @SerializedName("engine_shumei") ENGINE_SHUMEI,
        @SerializedName("engine_sdk_waiyan") ENGINE_SDK_WAIYAN,
        @SerializedName("engine_sdk_renjiao") ENGINE_SDK_RENJIAO,
        @SerializedName("engine_jalrorix") ENGINE_JALRORIX,
        @SerializedName("engine_cube_reading") ENGINE_CUBE_READING,
        @SerializedName("engine_cube_magic") ENGINE_CUBE_MAGIC,
        @SerializedName("engine_cube_materials") ENGINE_CUBE_MATERIALS,
        @SerializedName("engine_cube_camp") ENGINE_CUBE_CAMP,
        @SerializedName("engine_cube_lesson") ENGINE_CUBE_LESSON,
        @SerializedName("engine_cube_ebook") ENGINE_CUBE_EBOOK,
        @SerializedName("engine_cube_listen") ENGINE_CUBE_LISTEN;

        /**
         * Derives the wire name from the constant rather than a table, e.g. ENGINE_CUBE_LISTEN
         * gives engine_cube_listen.
         */
        public String getValue() {
            return name().toLowerCase();
        }

        /**
         * Same string as getValue().
         */
        public String getName() {
            return getValue();
        }
    }

    /**
     * Either key fills this field, so payloads that use engine_type and payloads that use
     * engineType both work.
     */
    @SerializedName(value = "engine_type", alternate = {"engineType"})
    private EngineType engineType;
    /**
     * Accepts both bookId and bookid spellings.
     */
    @SerializedName(value = "bookId", alternate = {"bookid"})
    private String bookId;
    /**
     * Renaming any unannotated field below changes the JSON key it is read from.
     */
    private String jsonurl;
    private String downloadurl;
    private String item_title;
    private String publishBookid;
    private int order_state;
    private boolean is_free;
    /**
     * isBuy and isClickread can be changed after parsing through setBuy and setClickread; the
     * other private fields have getters only.
     */
    private boolean isBuy;
    private boolean isClickread;
    private String validtime;
    private String dyBuyEngin;
    private String detailUrl;
    private String category_lesson;
    private int hide_milesson_video;
    private boolean is_show_play_button;
    private int banOpenCamp;
    private String openCampBanTips;
    /**
     * The public fields from here on can be read directly as well; openCampBanPageId and
     * cube_info_url also have getters.
     */
    public int openCampBanPageId;
    public int current_version;
    public int max_print_count;
    public List<String> hide_controls;
    public String popup_content;
    public String cube_info_url;
    public boolean is_pure_audio_book;
    public boolean isShowEnergyBall;

    public static boolean isCubeReadVersion(EngineType type) {
        return type == EngineType.ENGINE_CUBE_READING;
    }

    public static boolean isCubeCampVersion(EngineType type) {
        return type == EngineType.ENGINE_CUBE_CAMP;
    }

    public static boolean isCubeMagicVersion(EngineType type) {
        return type == EngineType.ENGINE_CUBE_MAGIC;
    }

    public static boolean isCubeMaterialsVersion(EngineType type) {
        return type == EngineType.ENGINE_CUBE_MATERIALS;
    }

    public static boolean isCubeLessonVersion(EngineType type) {
        return type == EngineType.ENGINE_CUBE_LESSON;
    }

    public static boolean isCubeListenVersion(EngineType type) {
        return type == EngineType.ENGINE_CUBE_LISTEN;
    }

    /**
     * 听书模式：听书引擎和电子书引擎的书本可以听。
     */
    public static boolean isSupportListen(EngineType type) {
        // True for exactly two engine types; every other type, and null, gives false.
        return type == EngineType.ENGINE_CUBE_LISTEN || type == EngineType.ENGINE_CUBE_EBOOK;
    }

    public EngineType getEngineType() {
        return engineType;
    }

    public void setEngineType(EngineType engineType) {
        this.engineType = engineType;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getJsonurl() {
        return jsonurl;
    }

    public void setJsonurl(String jsonurl) {
        this.jsonurl = jsonurl;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getItem_title() {
        return item_title;
    }

    public String getPublishBookid() {
        return publishBookid;
    }

    public int getOrder_state() {
        return order_state;
    }

    public boolean isIs_free() {
        return is_free;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public boolean isClickread() {
        return isClickread;
    }

    public void setClickread(boolean clickread) {
        isClickread = clickread;
    }

    public String getValidtime() {
        return validtime;
    }

    public String getDyBuyEngin() {
        return dyBuyEngin;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getCategory_lesson() {
        return category_lesson;
    }

    public int getHide_milesson_video() {
        return hide_milesson_video;
    }

    public boolean isIs_show_play_button() {
        return is_show_play_button;
    }

    public int getBanOpenCamp() {
        return banOpenCamp;
    }

    public String getOpenCampBanTips() {
        return openCampBanTips;
    }

    public int getOpenCampBanPageId() {
        return openCampBanPageId;
    }

    public String getCube_info_url() {
        return cube_info_url;
    }
}
