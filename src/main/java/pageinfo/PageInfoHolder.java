package pageinfo;

/** The last page read in a book, stored as JSON in the app preferences. */
public final class PageInfoHolder {

    private PageInfoHolder() {
    }

    public static final class PageInfo {
        public Integer id;
        public String unit;
        public String unitSecond;

        public PageInfo(Integer id, String unit, String unitSecond) {
            this.id = id;
            this.unit = unit;
            this.unitSecond = unitSecond;
        }
    }
}
