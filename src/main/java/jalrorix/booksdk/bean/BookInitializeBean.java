package jalrorix.booksdk.bean;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

import diyi.book.bean.StudyCampTaskProgressInfo;

import diyi.book.bean.UpDataBookItem;
import diyi.book.bean.UserInfo;

/**
 * 打开书本的初始化数据（sdk_initialize_v3 的 data），另带接口的错误码和提示。
 */
public class BookInitializeBean {
    public BookOpenEngineBean engine_info;
    public BookInitInfoBean current_init_info;
    public UpDataBookItem update_bookitem;
    public JsonElement interrupt_action;
    public int camp_product_id;
    /** The study camp's plan the book is read in (0 outside a camp). */
    public int plan_id;
    /** The camp's task progress per section id. */
    public HashMap<String, List<StudyCampTaskProgressInfo>> tasks;
    public UserInfo user_info;
    public int errorCode;
    public String message;

    /** Whether the More panel offers clearing the book's answers (the book has answer pages). */
    public boolean showClearRedoBtn;

    /** The camp's task progress by section id; empty outside a camp. */
    public HashMap<String, List<StudyCampTaskProgressInfo>> convertTasks() {
        if (tasks == null) tasks = new HashMap<>();
        return tasks;
    }

    public void clearRedoBtn(boolean show) {
        showClearRedoBtn = show;
    }
}
