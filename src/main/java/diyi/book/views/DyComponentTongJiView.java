/*
 * Presents a numeric entry box for a count, a correct-answer tally or an energy tally, typed on a
 * keyboard the controller shows. The constructor picks the layout, wires the views and builds a
 * TongjiEditTagBean from the control's details; a tap on clickView, when not locked or
 * intercepted, hands this view to showKeyboard. The KeyInputListener callbacks then edit
 * stringBuffer: onItemClick appends digits up to total_num, delect removes the last one, and
 * inputComplete either sends the typed number through the controller's view model or restores the
 * last saved number. stringBuffer and tongjiEditTagBean are the state these calls share, and
 * updateLayout scales the content to the control's track rectangle.
 */
package diyi.book.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brirafen.lib_net.model.BookApiBaseModel;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.NToast;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import diyi.book.R;
import diyi.book.bean.DYBookBuyType;
import diyi.book.bean.PagesDTO;
import diyi.book.bean.TongjiEditTagBean;
import diyi.book.controller.DyMagicClickReadController;

import callback.CommonJsonCallback;

import java.util.HashMap;
import java.util.Map;

import app.listener.KeyInputListener;

public class DyComponentTongJiView extends FrameLayout implements KeyInputListener {
    private static final String TAG = "DyComponentScoreView";

    private TextView inputEdt;
    /**
     * Digits typed so far; onItemClick, delect and setEditText keep inputEdt's text equal to it,
     * and inputComplete parses that text when the buffer is non-empty.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private DyMagicClickReadController mController;
    private String typeString;
    private int maxcount;
    ConstraintLayout rootView;
    private LottieAnimationView lottieAnimationView;
    /**
     * Built in setBookPageInfo and shared with netWork, which writes num and laseNum; it stays
     * null if setBookPageInfo fails before creating it.
     */
    private TongjiEditTagBean tongjiEditTagBean;
    /**
     * Per instance, like bookid, controlType and pageDto below. Each constructor sets the values
     * that this instance reads in inputComplete.
     */
    private String lessonType = "";
    private ImageView locakIv;
    PagesDTO.ControlInfoBean controlInfoBean;
    private String canfree;
    ImageView bgview;
    ConstraintLayout outView;
    View clickView;
    private String bookid, controlType;
    private PagesDTO pageDto;
    /**
     * Fields are assigned before the layout is chosen because initView reads mController and
     * canfree, and clickView is looked up before initView attaches the tap listener to it.
     * setBookPageInfo comes last since it reads bookid and stores its bean as inputEdt's tag. Any
     * "内容类型" other than "统计正确率" uses the dy_tongji_pad layout.
     */
    public DyComponentTongJiView(@NonNull Context context,PagesDTO.ControlInfoBean controlInfoBean, PagesDTO pagesDTO, String bookid,String lessontype,DyMagicClickReadController controller) {
        this(context,null);
        this.mController = controller;
        this.controlInfoBean = controlInfoBean;
        this.bookid = bookid;
        this.pageDto = pagesDTO;
        this.lessonType = lessontype;
        this.controlType = controlInfoBean.getDetail("控制类型");
        int id = R.layout.dy_tongji_view;
        if (controlInfoBean.getDetail("内容类型").equals("统计正确率")){
            id = R.layout.dy_tongji_view;
        }else {
            id = R.layout.dy_tongji_pad;
        }
        View view = LayoutInflater.from(context).inflate(id,this,true);
        canfree = controlInfoBean.getDetail("付费");
        view.setBackgroundColor(Color.TRANSPARENT);
        this.clickView = view.findViewById(R.id.clickView);
        initView(view);
        setBookPageInfo(controlInfoBean,pagesDTO);
    }

    public DyComponentTongJiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyComponentTongJiView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(View view) {
        inputEdt = view.findViewById(R.id.inputedt);
        outView=view.findViewById(R.id.outView);
        bgview = view.findViewById(R.id.bgview);
        rootView=view.findViewById(R.id.rootView);
        locakIv=view.findViewById(R.id.locakIv);
        lottieAnimationView=view.findViewById(R.id.lottie);
        setEditTextHintSize(7);
        lottieAnimationView.setVisibility(View.GONE);
        // Same lock rule as DyComponentDaKaView: "会员付费" locks unless the buy type is TYPE_DY_PRO's
        // value, and "跟随课本" locks when it is TYPE_DY_EXP's value.
        if(TextUtils.equals("会员付费",canfree)&&!DYBookBuyType.TYPE_DY_PRO.getValue().equals(mController.getDyBuyEngieType())
                ||TextUtils.equals("跟随课本",canfree)&&DYBookBuyType.TYPE_DY_EXP.getValue().equals(mController.getDyBuyEngieType())){
            locakIv.setVisibility(View.VISIBLE);
        }else{
            locakIv.setVisibility(View.GONE);
        }
        clickView.setOnClickListener( v -> {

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
            if (mController != null){
                // The hint is cleared and the lottie animation shown while this view has the
                // keyboard; inputComplete hides the animation and puts the hint back.
                inputEdt.setHint(null);
                lottieAnimationView.setVisibility(View.VISIBLE);
                mController.showKeyboard(this);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * AbsoluteSizeSpan with dip true makes size a dp value, applied across the whole hint text.
     */
    private void setEditTextHintSize(int size) {
        String hintStr = "点击输入";
        SpannableString ss = new SpannableString(hintStr);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inputEdt.setHint(new SpannedString(ss));
    }

    /**
     * Drops the last typed digit and shows the rest, so "123" becomes "12"; with one or no digits
     * the box is emptied, and a following inputComplete then restores laseNum.
     */
    @Override
    public void delect() {
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            inputEdt.setText("");
            return;
        }
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            inputEdt.setText("");
        } else {
            String temp = stringBuffer.toString();
            stringBuffer.setLength(0);
            stringBuffer.append(temp);
            inputEdt.setText(stringBuffer.toString());
        }
    }

    /**
     * A non-empty buffer is sent as the number shown in inputEdt, which mirrors the buffer and,
     * being capped by total_num, parses as an int; an empty buffer puts laseNum back, for example
     * "3" after the user cleared every digit. The buffer is not reset here, so digits typed in a
     * later session append to it unless setEditText replaces it.
     */
    @Override
    public void inputComplete() {
        if (bookid!=null && pageDto!=null){
            HashMap<String,Object> map= ThinkingAnalyticsHelper.createProperties();
            map.put("button","统计");
            map.put("page",lessonType);
            map.put("control_type",controlType);
            map.put("chapter_name",pageDto.unitSecond);
            map.put("book_id",bookid);
            ThinkingAnalyticsHelper.setup();
        }
        lottieAnimationView.setVisibility(View.GONE);
        setEditTextHintSize(7);
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            netWork(Integer.parseInt(inputEdt.getText().toString()),tongjiEditTagBean);
        }else{
            inputEdt.setText(tongjiEditTagBean.laseNum);
        }
    }

    /**
     * Stores count in the bean before sending it. laseNum changes only when the response reports
     * success, and on the field's bean, which inputComplete also passes as the argument; otherwise
     * the previous laseNum remains for the next empty commit. The local map uses "能量统计" when
     * content_kind is "统计能量" and "错题统计" otherwise.
     */
    public void netWork(final int count, TongjiEditTagBean tongjiEditTagBean){
        tongjiEditTagBean.num=count;
        Map<String,Object> map = new HashMap<>();
        map.put("page","智能练习-统计");
        map.put("type", TextUtils.equals("统计能量",tongjiEditTagBean.content_kind)?"能量统计":"错题统计");
        map.put("button","完成");
        map.put("data",count);
        ThinkingAnalyticsHelper.setup();
        mController.getWisdomComponentVm().sendTongjiDataVm(tongjiEditTagBean,new CommonJsonCallback<BookApiBaseModel<Object>>() {
            @Override
            public void onSuccess(BookApiBaseModel<Object> testBaseModel) {
                if (testBaseModel.isSuccess()){
                    DyComponentTongJiView.this.tongjiEditTagBean.laseNum = count+"";
                }
            }
        });
    }

    /**
     * The cap applies to every digit, the first included. With total_num 5, pressing 8 on an
     * empty buffer, or 1 then 2 (12 > 5), is rejected with a toast.
     */
    @Override
    public void onItemClick(int num) {
        // The candidate is parsed before appending, so a leading zero passes: 0 then 5 parses to 5
        // and fits a cap of 5, while the box shows "05".
        int countNum = Integer.parseInt(stringBuffer.toString() + num);
        if (countNum > tongjiEditTagBean.total_num) {
            NToast.show(getContext(), "输入数值过大");
            return;
        }
        stringBuffer.append(num);
        inputEdt.setText(stringBuffer.toString());
    }

    /**
     * laseNum is recorded whenever the bean exists, but only a non-negative value replaces the
     * shown text and the buffer; for -1 laseNum becomes "-1" and the box keeps its digits.
     */
    public void setEditText(int countNum){
        if (tongjiEditTagBean!=null)tongjiEditTagBean.laseNum=countNum+"";
        if (countNum>=0){
            inputEdt.setText(String.valueOf(countNum));
            stringBuffer.setLength(0);
            stringBuffer.append(countNum);
        }
    }

    /**
     * Once a kind matches and its total parses, typeString is set and later calls return at once.
     * If neither kind matches, typeString and content_kind stay null, total_num takes maxcount's
     * current value (0 at first), and a later call rebuilds the bean. A failure after the bean
     * exists, such as a non-numeric "交互点id", is caught and leaves it partly filled and not set as
     * inputEdt's tag.
     */
    public void setBookPageInfo(PagesDTO.ControlInfoBean controlInfoBean, PagesDTO pageDto) {
        if (typeString!=null)return;
        try{
            if (controlInfoBean.getDetail("内容类型").equals("统计正确率")){
                if (controlInfoBean.getDetail("总题数")!=null){
                    maxcount = Integer.parseInt(controlInfoBean.getDetail("总题数"));
                    typeString = "统计正确率";
                }
            }else if (controlInfoBean.getDetail("内容类型").equals("统计能量")){
                if (controlInfoBean.getDetail("总能量")!=null){
                    maxcount = Integer.parseInt(controlInfoBean.getDetail("总能量"));
                    typeString = "统计能量";
                }
            }
            tongjiEditTagBean = new TongjiEditTagBean();
            tongjiEditTagBean.node_id = Integer.parseInt(controlInfoBean.getDetail("交互点id"));
            tongjiEditTagBean.bookid = bookid;
            tongjiEditTagBean.page_id = pageDto.id;
            if (pageDto.sectionId != null){
                tongjiEditTagBean.section_id = Integer.parseInt(pageDto.sectionId);
            }
            tongjiEditTagBean.section_name = pageDto.unitSecond;
            tongjiEditTagBean.content_kind = typeString;
            tongjiEditTagBean.total_num=maxcount;
            inputEdt.setTag(tongjiEditTagBean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Scales rootView uniformly by the smaller of track width over the dp2px value of 74 ("统计正确率")
     * or 92 (any other kind) and track height over that of 25, so the content fits the rectangle;
     * params gets the rectangle's size in whole pixels. At 2 px per dp, a 296 by 50 px correctness
     * track gives min(296/148, 50/50) = 1.
     */
    public void updateLayout(PagesDTO.ControlInfoBean controlInfo, ViewGroup.MarginLayoutParams params) {

        RectF rectF = controlInfo.trackRect; // 指定宽高有其决定自身内容的缩放比例
        float widthRatio = rectF.width();
        float heightRatio = rectF.height();
        float min ;
        if (controlInfo.getDetail("内容类型").equals("统计正确率")) {
            min = Math.min(widthRatio / Utils.dp2px(getContext(), 74), heightRatio / Utils.dp2px(getContext(), 25));
        } else {
            min = Math.min(widthRatio / Utils.dp2px(getContext(), 92), heightRatio / Utils.dp2px(getContext(), 25));
        }
        rootView.setScaleX(min);
        rootView.setScaleY(min);
        params.width = (int) widthRatio;
        params.height = (int) heightRatio;
    }

    /**
     * Overrides View.getRootView, so callers asking this view for its root get the inner
     * ConstraintLayout rather than the top of the window's view hierarchy.
     */
    @Override
    public ConstraintLayout getRootView() {
        return rootView;
    }

}
