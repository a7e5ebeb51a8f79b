/*
 * Password input field with a right-hand icon that shows or hides the typed text. init reads
 * optional icon, hover, font and alpha attributes, loads both icons and attaches a text watcher.
 * The watcher shows the icon while there is text and resets to masked text when the field empties.
 * Touches near the right edge toggle passwordVisible, which updatePasswordVisibility applies to
 * the transformation method and showPasswordVisibilityIndicator applies to the icon. setError
 * marks an error that the next non-empty edit clears, and SavedState keeps both visibility flags
 * across instance-state saves.
 */
package com.evvitec.foundation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.evvitec.foundation.R;

public class PasswordEditText extends TextInputEditText {

    /**
     * Pixels added to the icon's width to form the strip at the right edge that counts as touching
     * the icon.
     */
    public static final int ICON_TOUCH_PADDING = 50;
    public static final int HIDE_ICON_ALPHA = 137; // 54%
    public static final int SHOW_ICON_ALPHA = 96; // 37%

    /**
     * Default icons, replaced in init when the pet_iconShow and pet_iconHide attributes are set.
     */
    @DrawableRes
    public int showIconRes = R.mipmap.ic_show_pwd;
    @DrawableRes
    public int hideIconRes = R.mipmap.ic_hide_pwd;

    public Drawable showIcon;
    public Drawable hideIcon;
    public boolean passwordVisible;
    public boolean iconVisible;
    public boolean hasError;
    public boolean hoverShowsPassword;
    public boolean nonMonospaceFont;
    public boolean disableIconAlpha;
    /**
     * True between an ACTION_DOWN that toggled in hover mode and the ACTION_UP that toggles back.
     */
    public boolean handlingHoverEvent;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    public void init(AttributeSet attrs, int defStyleAttr) {

        if (attrs != null) {
            // Set custom attributes
            final TypedArray aTypedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PasswordEditText, defStyleAttr, 0);

            try {
                showIconRes = aTypedArray.getResourceId(R.styleable.PasswordEditText_pet_iconShow, showIconRes);
                hideIconRes = aTypedArray.getResourceId(R.styleable.PasswordEditText_pet_iconHide, hideIconRes);
                hoverShowsPassword = aTypedArray.getBoolean(R.styleable.PasswordEditText_pet_hoverShowsPw, false);
                nonMonospaceFont = aTypedArray.getBoolean(R.styleable.PasswordEditText_pet_nonMonospaceFont, false);
                disableIconAlpha = aTypedArray.getBoolean(R.styleable.PasswordEditText_pet_disableIconAlpha, false);
            } finally {
                aTypedArray.recycle();
            }
        }

        // mutate gives each icon its own state, so the alpha set below doesn't change other users
        // of the same drawable resources.
        hideIcon = ContextCompat.getDrawable(getContext(), hideIconRes).mutate();
        showIcon = ContextCompat.getDrawable(getContext(), showIconRes).mutate();

        if (!disableIconAlpha) {
            hideIcon.setAlpha(HIDE_ICON_ALPHA); // 54% opacity
            showIcon.setAlpha(SHOW_ICON_ALPHA); // 37% opacity
        }

        // Switches to the default typeface in place of whatever the input type or style applied.
        if (nonMonospaceFont) setTypeface(Typeface.DEFAULT);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // While text exists the icon is shown. After setError, this first clears the
                // compound drawables and the flag, then adds the toggle icon again.
                if (s.length() > 0) {
                    if (hasError) {
                        setCompoundDrawables(null, null, null, null);
                        hasError = false;
                        showPasswordVisibilityIndicator(true);
                    }
                    if (!iconVisible) {
                        showPasswordVisibilityIndicator(true);
                    }
                } else {
                    // Emptying the field always falls back to masked text and hides the icon, so
                    // the next typed text starts hidden.
                    passwordVisible = false;
                    updatePasswordVisibility();
                    showPasswordVisibilityIndicator(false);
                }
            }
        });
    }

    public final void updatePasswordVisibility() {
        // The selection is read before the transformation method is swapped and reapplied
        // afterwards, so the cursor keeps its place when the text is masked or unmasked.
        int aSelectionStart = getSelectionStart();
        int aSelectionEnd = getSelectionEnd();
        if (passwordVisible) setTransformationMethod(null);
        else setTransformationMethod(PasswordTransformationMethod.getInstance());
        setSelection(aSelectionStart, aSelectionEnd);
    }

    public final void showPasswordVisibilityIndicator(boolean aIsOnNow) {
        if (aIsOnNow) {
            // The icon shows the action that is available: hideIcon while the text is readable,
            // showIcon while it is masked.
            Drawable aIcon = passwordVisible ? hideIcon : showIcon;
            iconVisible = true;
            // Intrinsic bounds give the icon its own size; onTouchEvent reads that width to place
            // the touch strip.
            setCompoundDrawablesWithIntrinsicBounds(null, null, aIcon, null);
        } else {
            setCompoundDrawables(null, null, null, null);
            iconVisible = false;
        }
    }

    public final void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        updatePasswordVisibility();
        showPasswordVisibilityIndicator(true);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        hasError = true;
    }

    @Override
    public void setError(CharSequence error, Drawable icon) {
        super.setError(error, icon);
        hasError = true;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState here. The flags are then
        // applied through the same methods a live toggle uses.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        iconVisible = savedState.isIconVisible();
        passwordVisible = savedState.isPasswordVisible();
        updatePasswordVisibility();
        showPasswordVisibilityIndicator(iconVisible);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, iconVisible, passwordVisible);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (iconVisible) {
            // Index 2 of the compound drawables is the right-hand one, where the toggle icon sits.
            Drawable aDrawable = getCompoundDrawables()[2];

            if (aDrawable != null) {
                Rect aBounds = aDrawable.getBounds();
                int aX = (int) event.getX();
                // Left edge of the touch strip: a width of 600 with a 48px icon gives 600 - 48 -
                // 50 = 502, so any x from 502 on hits the icon.
                int aXPad = getWidth() - aBounds.width() - ICON_TOUCH_PADDING;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // In hover mode a press in the strip reveals the text at once and the
                        // matching release toggles back, so the text is readable only while the
                        // press is held.
                        if (hoverShowsPassword) {
                            if (aX >= aXPad) {
                                togglePasswordVisibility();
                                //noinspection ConstantConditions
                                event.setAction(MotionEvent.ACTION_CANCEL);
                                handlingHoverEvent = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // handlingHoverEvent makes the release toggle back even if the finger slid
                        // out of the strip; otherwise a release inside the strip toggles once. The
                        // event is turned into ACTION_CANCEL before super.onTouchEvent, so the
                        // base class handles a cancelled gesture rather than a normal release.
                        if (handlingHoverEvent || aX >= aXPad) {
                            togglePasswordVisibility();
                            event.setAction(MotionEvent.ACTION_CANCEL);
                            handlingHoverEvent = false;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Parcelable state that writes the two visibility flags after the parent's state.
     */
    public static class SavedState extends BaseSavedState {
        public final boolean iconVisible;
        public final boolean passwordVisible;

        public SavedState(Parcelable superState, boolean iconVisible, boolean passwordVisible) {
            super(superState);

            this.iconVisible = iconVisible;
            this.passwordVisible = passwordVisible;
        }

        public SavedState(Parcel in) {
            super(in);

            // Read in the same order writeToParcel writes them, icon flag first and then password
            // flag; changing one order without the other swaps the flags.
            iconVisible = in.readByte() != 0;
            passwordVisible = in.readByte() != 0;
        }

        public boolean isPasswordVisible() {
            return passwordVisible;
        }

        public boolean isIconVisible() {
            return iconVisible;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeByte((byte) (iconVisible ? 1 : 0));
            dest.writeByte((byte) (passwordVisible ? 1 : 0));
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
