// Stand-in for LitePal's model base class (LitePal is not served by any registry): a row of the
// table named after the class; save() inserts it, or updates the row it was read from.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    protected long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        return LitePal.saveModel(this);
    }

    /** Deletes the row this object was read from or saved to; the number of rows deleted. */
    public int delete() {
        int n = LitePal.deleteModel(this);
        baseObjId = 0;
        return n;
    }
}
