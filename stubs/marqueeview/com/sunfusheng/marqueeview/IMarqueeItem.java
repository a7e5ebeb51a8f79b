/*
 * Stand-in for com.sunfusheng.marqueeview.IMarqueeItem (the MarqueeView library, not served): a
 * message the marquee shows.
 */
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
