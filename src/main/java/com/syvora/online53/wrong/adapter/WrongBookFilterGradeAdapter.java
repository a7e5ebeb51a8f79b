/*
 * Shows a list of Grade entries as selectable text items in a RecyclerView, with one selected
 * position that starts at the first row. Binding shortens grade names longer than four characters
 * and marks the row whose position equals selectedPosition as selected. A tap goes through
 * onItemClick, which stores the new position, passes the grade to the optional listener, rebinds
 * every row so the highlight moves, and reports the click to Sensors analytics. getSelectContent
 * and getData read the same list that the rows are bound from.
 */
package com.syvora.online53.wrong.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvora.online53.R;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evvitec.wrongbook.model.Grade;

import java.util.List;

public class WrongBookFilterGradeAdapter extends RecyclerView.Adapter<WrongBookFilterGradeAdapter.GradeViewHolder> {
    public final List<Grade> grades;
    /**
     * Starts at 0, so the first grade shows as selected before any tap; getSelectContent treats -1
     * as no selection.
     */
    public int selectedPosition = 0;
    public OnGradeClickListener listener;

    public WrongBookFilterGradeAdapter(List<Grade> grades) {
        this.grades = grades;
    }

    public OnGradeClickListener getFilterGradeOnClickListener() {
        return listener;
    }

    public void setFilterGradeOnClickListener(OnGradeClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_filter_item, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final Grade grade = grades.get(position);
        if (StringUtils.isEmpty(grade.getGrade())){
            holder.gradeNameView.setText("");
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            // Only the first four characters are kept, plus "...": for example "ABCDEFG" (7
            // characters) is shown as "ABCD...", while "ABCD" is shown unchanged.
            if(grade.getGrade().length() > 4){
                stringBuilder.append(grade.getGrade().substring(0,4));
                stringBuilder.append("...");
            }else {
                stringBuilder.append(grade.getGrade());
            }
            holder.gradeNameView.setText(stringBuilder.toString());
        }
        holder.gradeNameView.setSelected(position == selectedPosition);
        // The lambda keeps the position from this bind; the full refresh in onItemClick rebinds
        // every row, so each row gets a current position again.
        holder.gradeNameView.setOnClickListener(v -> onItemClick(position,grade,v));
    }

    public List<Grade> getData() {
        return this.grades;
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }

    public Grade getSelectContent() {
        // Returns null for -1; any other index outside the list makes List.get throw.
        return (selectedPosition != -1) ? grades.get(selectedPosition) : null;
    }

    /**
     * Does not notify the adapter, so the highlight only moves once the caller refreshes the rows.
     */
    public void setSelectPosition(int position){
        this.selectedPosition = position;
    }

    @SensorsDataInstrumented
    public final void onItemClick(int position,Grade grade,View view) {
        selectedPosition = position;
        if (null != listener) listener.onClick(grade);
        // Needed so both the old and the new row are rebound and their selected state is worked
        // out again from selectedPosition; without it the previous highlight would stay.
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static class GradeViewHolder extends RecyclerView.ViewHolder {
        public final TextView gradeNameView;

        public GradeViewHolder(@NonNull View itemView) {
            super(itemView);
            gradeNameView = itemView.findViewById(R.id.gradeNameTV);
        }
    }

    public interface OnGradeClickListener {
        void onClick(Grade grade);
    }
}
