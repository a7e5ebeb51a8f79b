/*
 * Child row under a chapter that binds a section icon, title and suffix from a BookNodeBean. It
 * keeps no reference to the bean and sets no click handling. The suffix follows the same type rule
 * as chapter rows, but the arrow is only shown or hidden and its image is never changed.
 */
package com.syvora.online53.wrongbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syvora.online53.R;
import com.syvora.online53.wrongbook.bean.BookNodeBean;
import com.evvitec.helper53.widget.expandablerecyclerview.ChildViewHolder;

public class BookSectionViewHolder extends ChildViewHolder {
    public final TextView sectionTitleView;
    public final TextView noResourceView;
    public final ImageView arrowView;
    public final ImageView iconView;

    public BookSectionViewHolder(@NonNull View itemView) {
        super(itemView);
        sectionTitleView = itemView.findViewById(R.id.sectionTitle);
        noResourceView = itemView.findViewById(R.id.no_resource_text);
        arrowView = itemView.findViewById(R.id.arrow_right);
        iconView = itemView.findViewById(R.id.section_icon);

    }

    /**
     * Glide caches the icon with DiskCacheStrategy.ALL and shows the section placeholder until the
     * image loads.
     */
    public void bind(@NonNull BookNodeBean bean) {
        Glide.with(itemView.getContext())
                .load(bean.getIconImg()).placeholder(R.mipmap.detail_icon_chapter_resources).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iconView);
        sectionTitleView.setText(bean.getNodeName());
        // Types 1, 2 and 3 hide the no-resource text and show the arrow; the default branch
        // shows the text and hides the arrow.
        switch (bean.getSufButtonType()) {
            // Every branch sets both views' visibility, so a reused holder never keeps the state
            // from its previous bean.
            case 1:
                noResourceView.setVisibility(View.GONE);
                arrowView.setVisibility(View.VISIBLE);
                break;
            case 2:
            case 3:
                noResourceView.setVisibility(View.GONE);
                arrowView.setVisibility(View.VISIBLE);
                break;
            default:
                String resourceText = bean.getSufButtonTxt();
                // A null or empty suffix text falls back to the default label, the same fallback
                // the chapter row uses.
                noResourceView.setText(resourceText == null || resourceText.length() == 0 ? "暂无资源" : bean.getSufButtonTxt());
                noResourceView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.GONE);
                break;
        }
    }
}
