/*
 * A plain data holder for the book, with public fields and nested bean types: engine, study state,
 * More menu items, title-bar nav buttons, order buttons and alerts, the pro-version guide, the
 * matching paper book and a customer-service hint. Every object and list field starts null except
 * finish_page_list, which starts as an empty list, and every number starts at 0. Nothing here
 * validates or transforms the data; readers must handle missing parts.
 */
package jalrorix.booksdk.bean;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 魔法课本的书本信息：菜单、导航、订单与体验引导，由初始化数据（sdk_initialize_v3）转换而来
 * （BookMagicInfoConverter），各组件在 onRequestBookMagicSuccess 里读取。
 */
public class BookMagicInfo {
    public BookOpenEngineBean engine_info;
    public ShumeiInfoBean shumei_info;
    public List<MenuListBean> menu_list;
    public List<NavListBean> nav_list;
    public OrderInfoBean order_info;
    public ProguideInfoBean proguide_info;
    public PaperBook paperBook;
    public QiweiBean qiwei;
    public JsonObject wxcustomservice;
    public JsonObject energy_info;
    public String popup_content;
    public int current_version;

    /** 数字化书本的学习状态：已学完的页面 id。 */
    public static class ShumeiInfoBean {
        /**
         * Starts as an empty list rather than null, so it can be iterated before any finished
         * pages are known.
         */
        public List<String> finish_page_list = new ArrayList<>();
    }

    /** "更多"面板里的一项（name 决定动作，action 交给 handleAction）。 */
    public static class MenuListBean {
        public String name;
        public String title;
        public String icon;
        public String press_icon;
        public String highlighticon;
        public String corner_img2;
        public JsonObject action;
    }

    /** 标题栏的导航按钮，appver_limit 以上的版本才显示。 */
    public static class NavListBean {
        public String type;
        public String title;
        public String icon;
        public String highlighticon;
        /**
         * An int compared by callers against the app's version; 0 when it is absent.
         */
        public int appver_limit;
        public JsonObject action;
    }

    public static class OrderInfoBean {
        public BuyButtonBean buy_button;
        public BuyButtonBean memberopen_button;
        public BuyButtonBean exp_button;
        public BuyAlertBean buy_alert;
        public BuyAlertBean tool_buy_alert;
        public JsonObject dy_buy_action;

        public static class BuyButtonBean {
            /**
             * title and subtitle are typed Object, so readers must check what kind of value
             * arrived before using it as text.
             */
            public Object title;
            public Object subtitle;
            public JsonObject action;
        }

        public static class BuyAlertBean {
            public String title;
            public String content;
            public JsonObject action;
        }
    }

    /** 体验版引导：专业版/基础版页数与体验内容列表。 */
    public static class ProguideInfoBean {
        public boolean guide_is_show;
        public boolean guide_animation_is_show;
        public boolean show_title_exp;
        public String vip_tips;
        public String vip_tips_part;
        public VipMoreBean vip_more;
        public VipMoreBean buybutton;
        /**
         * Page counts for the two versions; both stay 0 when absent.
         */
        public int pro_page_count;
        public int base_page_count;
        public List<ListBean> list;

        public static class VipMoreBean {
            public String title;
            public JsonObject action;
        }

        public static class ListBean {
            public String type;
            public String title;
            public String subtitle;
            public String vip_content;
            /**
             * Per-item ints for the pro and base versions, 0 when absent.
             */
            public int pro;
            public int base;
        }
    }

    /** 配套纸质书。 */
    public static class PaperBook {
        public String name;
        public String icon;
        public String cover;
        public String price;
        public String fake_price;
        public String vip_price;
        public JsonObject buy_action;
    }

    /** 企业微信客服的提示。 */
    public static class QiweiBean {
        public String message;
        public JsonObject action;
    }
}
