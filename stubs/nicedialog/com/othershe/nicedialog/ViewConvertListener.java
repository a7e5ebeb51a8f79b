// Stand-in for NiceDialog (com.othershe:nicedialog, not served): fills a NiceDialog's views.
package com.othershe.nicedialog;

public abstract class ViewConvertListener {
    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
