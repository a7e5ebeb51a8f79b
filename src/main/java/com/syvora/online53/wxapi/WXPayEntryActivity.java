/*
 * Pay callbacks are handled exactly as WXEntryActivity handles all others.
 */
package com.syvora.online53.wxapi;

public final class WXPayEntryActivity extends WXEntryActivity {
}
