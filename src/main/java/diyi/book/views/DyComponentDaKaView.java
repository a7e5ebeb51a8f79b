/*
 * Renders a check-in card inside this FrameLayout and turns a tap on it into an ActionEvent posted
 * on EventBus. The first constructor inflates the layout and decides once whether the lock icon
 * shows; the click handler later uses that icon's visibility as the lock state. showDakaStatus
 * must run before a tap can post anything: it stores the status, page and book id, and picks the
 * unchecked or checked look. On tap, a locked card shows an unlock tip, the page listener may
 * consume the tap, and otherwise the status's action JSON is enriched with book and page fields
 * and posted.
 */
package diyi.book.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brirafen.tools.extension.DensityKt;
import com.google.gson.JsonObject;
import com.jalrorix.commonlib.event.ActionEvent;
import com.jalrorix.commonlib.model.BookgetDakaResponeDataModel;
import com.jalrorix.tools.RichTextRenderer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;
import diyi.book.bean.DYBookBuyType;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyMagicClickReadController;

import org.greenrobot.eventbus.EventBus;

public class DyComponentDaKaView extends FrameLayout {
    private static final String TAG = "DyComponentScoreView";
    private TextView titletv;
    private ConstraintLayout rootView;
    private ImageView locakIv;
    private TextView titleTvchecked;
    private TextView contentTvchecked;
    private ImageView bg_view;
    private ImageView icon_view;
    private PagesDTO pagesDTO;
    /**
     * Style codes compared with status.style; only SYSTEM_STYLE makes showDakaStatus show the
     * card, while the click handler acts on both codes.
     */
    int SYSTEM_STYLE = 0;
    int CUSTOM_STYLE = 1;
    /**
     * Null until showDakaStatus runs; a tap before then only hides components and posts nothing.
     */
    private BookgetDakaResponeDataModel status;
    private String bookid;
    DyMagicClickReadController mController;

    /**
     * mController and canfree are assigned before initView because initView reads both to decide
     * the lock icon. Inflating with attachToRoot true returns this view itself, so the transparent
     * background and the view lookups apply to this FrameLayout.
     */
    public DyComponentDaKaView(@NonNull Context context, DyMagicClickReadController controller, PagesDTO.ControlInfoBean controlInfoBean) {
        this(context,null);
        mController = controller;
        canfree = controlInfoBean.getDetail("付费");
        this.controlInfoBean = controlInfoBean;
        View view = LayoutInflater.from(context).inflate(R.layout.dy_daka_view,this,true);
        view.setBackgroundColor(Color.TRANSPARENT);
        initView(view);
    }

    public DyComponentDaKaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyComponentDaKaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    PagesDTO.ControlInfoBean controlInfoBean;
    /**
     * A null value matches neither lock condition, so the lock stays hidden.
     */
    private String canfree;

    private void initView(View view) {
        rootView = view.findViewById(R.id.rootView);
        titletv = view.findViewById(R.id.titleTv);
        bg_view = view.findViewById(R.id.bg_view);
        icon_view = view.findViewById(R.id.icon_view);
        titleTvchecked = view.findViewById(R.id.titleTvchecked);
        contentTvchecked = view.findViewById(R.id.contentTvchecked);
        locakIv = view.findViewById(R.id.locakIv);
        // && binds tighter than ||, so the lock shows for "会员付费" unless the buy type is
        // TYPE_DY_PRO's value, or for "跟随课本" when it is TYPE_DY_EXP's value; "跟随课本" with
        // TYPE_DY_PRO's value stays unlocked.
        if(TextUtils.equals("会员付费",canfree)&&!DYBookBuyType.TYPE_DY_PRO.getValue().equals(mController.getDyBuyEngieType())
                ||TextUtils.equals("跟随课本",canfree)&&DYBookBuyType.TYPE_DY_EXP.getValue().equals(mController.getDyBuyEngieType())){
            locakIv.setVisibility(View.VISIBLE);
        }else{
            locakIv.setVisibility(View.GONE);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Every early return still calls trackViewOnClick, so each tap is recorded.
                if (locakIv.getVisibility()==View.VISIBLE&&controlInfoBean!=null){
                    mController.getDyPageChangeListener().showUnlockTip(mController.getTitleProComponent(), controlInfoBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if(mController.getDyPageChangeListener().interceptClick(controlInfoBean)){
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mController.hideComponents();
                // Covers SYSTEM_STYLE (0) and CUSTOM_STYLE (1); any other style, or a status with
                // no action, posts nothing.
                if (status!=null  && status.style<=1){
                    if (status.action!=null){
                        // The returned object is the one held in status.action, so the properties
                        // added below end up in the string posted afterwards.
                        JsonObject jsonObject = status.action.getAsJsonObject();
                        // Only an unchecked card (type 0) or a custom style is enriched, and only
                        // while "bookid" is absent; the keys stay in status.action, so a second
                        // tap posts the same JSON without adding them again.
                        if ((status.type==0 || status.style==CUSTOM_STYLE) && jsonObject.get("bookid")==null){
                            jsonObject.addProperty("bookid",bookid);
                            jsonObject.addProperty("kind",status.kind);
                            jsonObject.addProperty("interaction_node_id",status.interaction_node_id);
                            //自定义头签到 或者 正常打卡
                            jsonObject.addProperty("page_id", pagesDTO.id);
                            jsonObject.addProperty("section_id", pagesDTO.chaperId);
                            jsonObject.addProperty("section_name", pagesDTO.unit);
                            jsonObject.addProperty("section_sub_name", pagesDTO.unitSecond);
                        }
                        if (mController !=null)mController.prepareForAction();
                        EventBus.getDefault().post(new ActionEvent(status.action.toString()));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setTitle(String titile){
        titletv.setText(titile);
    }

    /**
     * Fields are stored before any view is touched. A null status is stored, then throws at
     * status.style; the catch leaves the views as they were and taps post nothing. Under
     * SYSTEM_STYLE, type 0 shows a single title and any other type shows title plus rich content.
     */
    public void showDakaStatus(BookgetDakaResponeDataModel status, PagesDTO pagesDTO, String bookid){
        try{
            //根据不同的状态来展示对应的UI
            this.status=status;
            this.pagesDTO=pagesDTO;
            this.bookid=bookid;
            if (status.style== SYSTEM_STYLE){
                //系统打卡 展示
                rootView.setVisibility(VISIBLE);
                if (status.type==0){
                    //未打卡
                    bg_view.setImageResource(DensityKt.isPad(getContext())? R.mipmap.study_book_daka_bg_pad: R.mipmap.study_book_daka_bg);
                    icon_view.setImageResource(R.mipmap.study_book_daka_icom);
                    titletv.setText(status.title);
                    titletv.setVisibility(VISIBLE);
                    titleTvchecked.setVisibility(GONE);
                    contentTvchecked.setVisibility(GONE);
                }else {
                    //已打卡
                    bg_view.setImageResource(DensityKt.isPad(getContext())? R.mipmap.study_book_bg_checked_pad: R.mipmap.study_book_bg_checked);
                    icon_view.setImageResource(R.mipmap.study_book_icon_checked);
                    titletv.setVisibility(GONE);
                    titleTvchecked.setVisibility(VISIBLE);
                    contentTvchecked.setVisibility(VISIBLE);
                    titleTvchecked.setText(""+status.title);
                    RichTextRenderer.render(contentTvchecked, status.content);
                }
            }else {
                //自定义的打卡 不展示
                rootView.setVisibility(GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
