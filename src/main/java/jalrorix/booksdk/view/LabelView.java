/*
 * Draws one string as a vector path scaled to fill the view while keeping the text's aspect ratio,
 * with an optional outline stroke under a solid fill. init reads the XML attributes once and
 * initTextPath turns the text into a path, recording its natural width and height. onMeasure uses
 * those sizes to size the view under AT_MOST constraints, and onDraw uses them to scale the
 * canvas. setText and setTextSize rebuild the path and request layout; the color and stroke
 * setters only redraw.
 */
package jalrorix.booksdk.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import diyi.book.R;

public class LabelView extends View {
    private static final boolean debug = false;
    private int mStrokeColor;
    private float mStrokeWidth;
    private float mTextWidth;
    private float mTextHeight;
    private float mTextSize;
    private int mTextColor;
    private final Paint mPaint = new Paint();
    private final Paint mTextPaint = new Paint();
    private String mText;
    private Path path = new Path();
    private Path path2 = new Path();
    private int gravity = Gravity.CENTER;
    boolean mIsBold;

    public LabelView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView,
                defStyle, 0);

        mStrokeColor = a.getColor(R.styleable.LabelView_lb_strokeColor, Color.BLACK);
        mStrokeWidth = a.getDimension(R.styleable.LabelView_lb_strokeWidth, 0);
        // getDimension returns pixels, so the fallback text size is 16 px, not 16 sp.
        mTextSize = a.getDimension(R.styleable.LabelView_android_textSize, 16);
        mTextColor = a.getColor(R.styleable.LabelView_android_textColor, Color.WHITE);
        gravity = a.getInt(R.styleable.LabelView_android_gravity, Gravity.CENTER);
        mText = a.getString(R.styleable.LabelView_android_text);
        mIsBold = a.getBoolean(R.styleable.LabelView_lb_is_bold, false);
        boolean isItalic = a.getBoolean(R.styleable.LabelView_lb_is_italic, false);

        a.recycle();

        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        if (mIsBold) {
            mTextPaint.setFakeBoldText(true);
        }
        if (isItalic) {
            // A negative skew leans the glyph tops to the right, giving a slanted look without an
            // italic font.
            mTextPaint.setTextSkewX(-0.25f);
        }

        mPaint.setAntiAlias(true);
        mPaint.setColor(mStrokeColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        initTextPath();
    }

    private void initTextPath() {
        path.reset();
        path2.reset();
        // The path is built only for non-empty text outside the layout editor; otherwise it stays
        // empty and mTextWidth and mTextHeight keep their earlier values.
        if (!TextUtils.isEmpty(mText) && !isInEditMode()) {
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // The baseline sits at |ascent|, so glyph tops start at y = 0 and the path spans the
            // height stored in mTextHeight.
            mTextPaint.getTextPath(mText, 0, mText.length(), 0f, Math.abs(fontMetrics.ascent), path);
            path.close();

            mTextWidth = mTextPaint.measureText(mText);
            mTextHeight = Math.abs(fontMetrics.ascent) + fontMetrics.descent;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        // If the text is relatively wider than the view, it is fitted to the width and placed
        // vertically by gravity; otherwise it is fitted to the height and placed horizontally. For
        // example, 200x50 text (ratio 4) in a 300x150 view (ratio 2) gets height 75, a CENTER
        // offset of 37.5 and a scale of 1.5 on both axes. Only exact START or END values align;
        // any other gravity centers.
        float ratio1 = mTextWidth * 1f / mTextHeight;
        float ratio2 = getWidth() * 1f / getHeight();
        canvas.save();
        if (ratio1 > ratio2) {
            float height = 1f * getWidth() / ratio1;
            canvas.translate(0, gravity == Gravity.START ? 0 : gravity == Gravity.END ? getHeight() - height : (getHeight() - height) / 2);
            canvas.scale(getWidth() / mTextWidth, height / mTextHeight, 0, 0);
        } else {
            float width = 1f * getHeight() * ratio1;
            canvas.translate(gravity == Gravity.START ? 0 : gravity == Gravity.END ? getWidth() - width : (getWidth() - width) / 2, 0);
            canvas.scale(width / mTextWidth, getHeight() / mTextHeight, 0, 0);
        }

        // The stroke is drawn before the fill, so the fill covers its inner half. Because the
        // canvas is scaled, the stroke width scales with the text. mPaint is shared, so its color
        // and style are set again for each pass.
        if (mStrokeWidth > 0) {
            mPaint.setColor(mStrokeColor);
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, mPaint);
        }
        mPaint.setColor(mTextColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, mPaint);

        canvas.restore();
    }

    /**
     * Under AT_MOST constraints the view takes the text's aspect ratio, e.g. an exact width of 300
     * with 200x50 text measures 300x75.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.EXACTLY) {
            int height = mTextWidth > 0 ? (int) (widthSize * mTextHeight / mTextWidth) : 0;
            setMeasuredDimension(widthSize, height);
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode == MeasureSpec.AT_MOST) {
            int width = mTextHeight > 0 ? (int) (heightSize * mTextWidth / mTextHeight) : 0;
            setMeasuredDimension(width, heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST && widthMode == MeasureSpec.AT_MOST) {
            // When both are AT_MOST, the view shrinks to the width if the text is too wide and the
            // scaled height fits, else to the height if it is too tall, else uses the natural text size.
            if (mTextWidth > widthSize && widthSize * mTextHeight / mTextWidth <= heightSize) {
                setMeasuredDimension(widthSize, (int) (widthSize * mTextHeight / mTextWidth));
            } else {
                if (mTextHeight > heightSize) {
                    setMeasuredDimension((int) (heightSize * mTextWidth / mTextHeight), heightSize);
                } else {
                    setMeasuredDimension((int) mTextWidth, (int) mTextHeight);
                }
            }
        } else {
            // Any other mix of modes, including UNSPECIFIED, uses the spec sizes as given.
            setMeasuredDimension(widthSize, heightSize);
        }
    }


    /**
     * The stroke setters only store the value and redraw; onDraw applies it to mPaint.
     */
    public void setStrokeColor(int mStrokeColor) {
        this.mStrokeColor = mStrokeColor;
        postInvalidate();
    }

    public void setStrokeWidth(float mStrokeWidth) {
        this.mStrokeWidth = mStrokeWidth;
        postInvalidate();
    }

    /**
     * Changing the text changes its natural size, so the path is rebuilt and layout is requested
     * before redrawing.
     */
    public void setText(String mText) {
        this.mText = mText;
        initTextPath();
        requestLayout();
        postInvalidate();
    }

    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        postInvalidate();

    }

    /**
     * The paint size changes first so that initTextPath measures the new glyphs.
     */
    public void setTextSize(float mTextSize) {
        this.mTextSize = mTextSize;
        mTextPaint.setTextSize(mTextSize);
        initTextPath();
        requestLayout();
    }
}
