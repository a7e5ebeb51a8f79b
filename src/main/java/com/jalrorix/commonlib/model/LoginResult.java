package com.jalrorix.commonlib.model;

/**
 * Answer of a password or captcha check: retcode "SUCC" on success, msg the reason
 * ("BREAK", "IMGCAPTCHA_ERROR"), message the text to show, img_code "NEED" when an image
 * captcha is asked for.
 */
public class LoginResult {
    public String retcode;
    public String msg;
    public String message;
    public String img_code;
}
