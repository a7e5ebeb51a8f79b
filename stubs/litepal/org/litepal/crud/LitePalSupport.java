// Stand-in for LitePal (org.litepal): a model saved as one row of its class's table.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the row, or updates it once saved. */
    public boolean save() {
        return LitePal.store(this);
    }

    public int delete() {
        int n = LitePal.remove(this);
        baseObjId = 0;
        return n;
    }
}
