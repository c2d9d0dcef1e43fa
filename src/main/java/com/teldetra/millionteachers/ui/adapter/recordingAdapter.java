package com.teldetra.millionteachers.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldetra.millionteachers.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Single-selection list of strings. The selected row shows pink #FF4081 text and all others show
 * black.
 */
public class recordingAdapter extends RecyclerView.Adapter<recordingAdapter.TextViewHolder> {

    private LinkedList<String> list;

    /**
     * The view last highlighted, kept so the next click can turn it black again.
     */
    private TextView textView;  // 扮演旧位置的item
    /**
     * Starts at 0 so the first row is highlighted on first display.
     */
    private int oldPosition = 0;

    public recordingAdapter(LinkedList<String> list) {
        this.list =  list;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_recording, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TextViewHolder holder, final int position) {

        holder.textView.setText(""+list.get(position));
        if(position == oldPosition) { // 保证第一次进入时是第一条数据是被选中高亮的！
            // Remembered so a later click can reset this row's colour.
            textView = holder.textView;
            holder.textView.setTextColor(Color.parseColor("#FF4081"));

        } else{
            holder.textView.setTextColor(Color.parseColor("#000000"));
        }

        holder.textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // Order matters: clear the previous highlight, then highlight this row and record
                // it. The position is read from the holder at click time, not the one captured when
                // this row was bound.
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#000000"));
                }
                holder.textView.setTextColor(Color.parseColor("#FF4081"));
                textView = holder.textView;
                oldPosition = holder.getAdapterPosition();

            }
        });


    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. Any payload only sets the entry's text again. Colour
        // and listener are left as they were.
        if (payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }else {

            holder.textView.setText(""+list.get(position));

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list==null?0:list.size();
    }

    /**
     * Holds the text view of one record item.
     */
    class TextViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.record_text);
        }
    }
}
