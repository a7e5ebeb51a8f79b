// Stand-in for LitePal's query builder (LitePal is not served by any registry).
package org.litepal;

import java.util.List;

public class FluentQuery {
    final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePal.query(modelClass, conditions, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
