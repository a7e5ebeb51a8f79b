package diyi.book.bean;

/**
 * The bought engine of a book, as the open-book response gives it in "dy_buy_engine" (the
 * engine names of BookOpenEngineBean.EngineType).
 */
public enum DYBookBuyType {
    TYPE_DY_BASE("engine_v2_base"),
    TYPE_DY_PRO("engine_v2_pro"),
    TYPE_DY_EXP("engine_v2_pro_exp");

    private final String value;

    DYBookBuyType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
