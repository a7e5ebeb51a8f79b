/*
 * A Glide target that waits for an image to load, then resizes its ImageView to the image's aspect
 * ratio at a fixed height. It then has GlideUtil load the same model into that view again with
 * rounded corners. The first load only supplies intrinsic dimensions, and the visible image comes
 * from the second load.
 */
package com.jalrorix.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrorix.util.Utils;

import diyi.book.R;

public final class DrawableFitTarget extends CustomTarget<Drawable> {
    public final ImageView view;
    public final Context context;
    /**
     * The only constructor sets this to false, so loads through it always use the normal height.
     */
    public final boolean tall;
    public final Object model;

    public DrawableFitTarget(ImageView imageView, Context context, Object res) {
        this.view = imageView;
        this.context = context;
        this.tall = false;
        this.model = res;
    }

    public static void fitToView(Drawable resource, ImageView view, Context context, boolean tall, Object model) {
        int width = resource.getIntrinsicWidth();
        int height = resource.getIntrinsicHeight();
        // The cast requires the view's parent to be a ConstraintLayout; views under any other
        // parent fail here.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        int normalHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_66);
        int tallHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_143);
        params.height = tall && (width <= height) ? tallHeight : normalHeight;
        // Width follows the image ratio: an intrinsic 300x200 image gives 1.5, so the view becomes
        // 1.5 times the chosen height wide.
        float aspectRatio = 1f * width / height;
        params.width = (int) (params.height * aspectRatio);
        GlideUtil.loadRoundedCorners(context, view, model, Utils.dp2px(context, 4));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.post(() -> fitToView(resource, view, context, tall, model));
    }
}
