/*
 * Holds the position and session state that clickable page regions share, plus the control's
 * key-value properties. Hit testing and nearest-region lookup both use trackRect. Until trackRect
 * is computed, a region contains no point and loses on distance.
 */
package diyi.book.bean;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * 页上可点的区域共有的位置和状态。矩形在绘制时由比例坐标算出，之前为 null。
 */
public abstract class AbsTrack implements Cloneable {
    /** 等比缩放后的区域 */
    public RectF trackRect;
    /** 原始比例的区域 */
    public RectF originalRect;
    /** 页在全局中的位置（原图比例为 1 时） */
    public Rect globalRect;
    /** 扩展缩放尺寸 */
    public RectF scaleRect;
    /** 原始尺寸下的区域图（很大时不创建；运行时画出，不属书本数据） */
    public transient Bitmap scaleBitmap;
    public int control_id;
    public int pageid = -1;
    public int sectionid = -1;
    public boolean isClick;
    /** 是否播放完（完成） */
    public boolean isFinish;
    public boolean isLike;
    public HashMap<String, String> control_detail;
    public PagesDTO.VideoInfoBean relatedVideoInfo;

    /**
     * 控件属性；没有属性表或没有这个键时返回 null。
     */
    public String getDetail(String key) {
        if (control_detail == null) {
            return null;
        }
        return control_detail.get(key);
    }

    /** 属性表转成 json 文本，没有时是 "{}" */
    public String getControDetails() {
        JsonObject json = new JsonObject();
        if (control_detail != null) {
            for (String key : control_detail.keySet()) {
                json.addProperty(key, control_detail.get(key));
            }
        }
        return json.toString();
    }

    public boolean contains(float x, float y) {
        return trackRect != null && trackRect.contains(x, y);
    }

    /** 点到区域中心的距离；区域未算出时为 Double.MAX_VALUE */
    public double distance(float x, float y) {
        // Distance is measured from the centre, not the edge: for trackRect (0,0,100,100), the
        // point (80,90) is hypot(-30,-40) = 50 away.
        return trackRect == null ? Double.MAX_VALUE : Math.hypot(trackRect.centerX() - x, trackRect.centerY() - y);
    }

    @Override
    public AbsTrack clone() {
        // super.clone is shallow: the copy shares the rects, bitmap, detail map and video info
        // with the original, so changing a rect in place changes it for both.
        try {
            return (AbsTrack) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
