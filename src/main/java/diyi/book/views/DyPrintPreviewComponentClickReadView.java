package diyi.book.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import diyi.book.bean.PagesDTO;

/**
 * One book page in the print preview, as it is printed: the answer boxes (kind 0) are covered in
 * white and the page's QR code, when there is one, stands in its corner mark.
 */
public class DyPrintPreviewComponentClickReadView extends DyComponentClickReadView {

    private Bitmap cornerQrCodeBitmap;
    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DyPrintPreviewComponentClickReadView(Context context) {
        super(context);
        coverPaint.setColor(Color.WHITE);
    }

    public void setBookPage(PagesDTO page) {
        setBookPage(null, page);
    }

    public void setCornerQrCodeBitmap(Bitmap bitmap) {
        cornerQrCodeBitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PagesDTO page = getBookPage();
        RectF display = getDisplayRect();
        Bitmap bitmap = getBitmap();
        if (page == null || display == null || bitmap == null) {
            return;
        }
        // Answer boxes are fractions of the page; corner marks are pixels of the page image.
        for (PagesDTO.AnswerInfoBean answer : page.answer_info) {
            if (answer.kind == 0) {
                canvas.drawRect(display.left + answer.answer_left * display.width(), display.top + answer.answer_top * display.height(),
                        display.left + answer.answer_right * display.width(), display.top + answer.answer_bottom * display.height(), coverPaint);
            }
        }
        if (cornerQrCodeBitmap != null) {
            float scale = display.width() / bitmap.getWidth();
            for (PagesDTO.CornerMarkInfoBean mark : page.cornerMark_info) {
                if (mark.type == PagesDTO.CornerMarkInfoBean.QRCODE_TYPE) {
                    canvas.drawBitmap(cornerQrCodeBitmap, null, new RectF(display.left + mark.left * scale, display.top + mark.top * scale,
                            display.left + mark.right * scale, display.top + mark.bottom * scale), null);
                }
            }
        }
    }
}
