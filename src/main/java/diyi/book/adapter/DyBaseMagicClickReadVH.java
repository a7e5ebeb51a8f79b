package diyi.book.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import diyi.book.bean.PagesDTO;

/**
 * A book page's holder as the web-view helper sees it: the web controls of the page, embedded in
 * it or floating over it, each with the layout that holds its web view, keyed by object id or URL.
 */
public abstract class DyBaseMagicClickReadVH extends RecyclerView.ViewHolder {

    public final HashMap<String, PagesDTO.ControlInfoBean> embedControls = new HashMap<>();
    public final HashMap<String, FrameLayout> embedLayouts = new HashMap<>();
    public final HashMap<String, PagesDTO.ControlInfoBean> floatControls = new HashMap<>();
    public final HashMap<String, FrameLayout> floatLayouts = new HashMap<>();

    public DyBaseMagicClickReadVH(@NonNull View itemView) {
        super(itemView);
    }
}
