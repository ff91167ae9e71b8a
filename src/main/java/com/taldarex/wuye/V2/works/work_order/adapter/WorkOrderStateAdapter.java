/*
 * Draws a horizontal step indicator from a list of state names. Each row has a dot, a label, one
 * connector line on the left and two on the right. setState stores the position of the current
 * state in index. convert then colours each row by comparing its adapter position with that index,
 * and hides the connectors at the two ends.
 */
package com.taldarex.wuye.V2.works.work_order.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldarex.saas.R;

import java.util.List;

public class WorkOrderStateAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    /**
     * Index 0 is used for steps before the current one, index 1 for the current step's dot and
     * label, and index 2 for steps after it and for connectors that lead forward.
     */
    private int[] colors = {Color.parseColor("#6DD400"), Color.parseColor("#0093FF"), Color.parseColor("#cacaca")};
    /**
     * Starts at 0, so until setState finds a match the first step counts as current.
     */
    private  int index;

    public WorkOrderStateAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Keeps the last position whose text equals state. If nothing matches, index keeps its
     * previous value. It does not refresh the list itself, so call it before the data is bound.
     * For example, state "B" in ["A","B","C"] returns 1.
     */
    public int setState(String state,List<String> list){
        for(int i = 0 ;i<list.size();i++){
            if(state.equals(list.get(i))){
                index = i;
            }
        }
        return index;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView status_tv = helper.getView(R.id.status_tv);
        status_tv.setText(item);
        View status_icon = helper.getView(com.taldarex.wuye.R.id.status_icon);
        View line_left = helper.getView(com.taldarex.wuye.R.id.line_left);
        View line_right = helper.getView(com.taldarex.wuye.R.id.line_right);
        View line_right_two = helper.getView(com.taldarex.wuye.R.id.line_right_two);
        // Compared with index below. The first and last positions also decide which connectors are
        // hidden.
        int position = helper.getAdapterPosition();
        // A new oval drawable is made on each bind. Its paint is coloured after it is attached,
        // which works because the drawable draws with that same Paint object.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        Paint paint = shapeDrawable.getPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG); 
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        status_icon.setBackground(shapeDrawable);
        // With index 1 of 3: position 0 is all colours[0]. Position 1 has a colours[1] dot and
        // label, a colours[0] left line and colours[2] right lines. Position 2 is all colours[2].
        if(position<index){
            paint.setColor(colors[0]);
            line_left.setBackgroundColor(colors[0]);
            line_right.setBackgroundColor(colors[0]);
            line_right_two.setBackgroundColor(colors[0]);
            status_tv.setTextColor(colors[0]);
        }else if(position==index){
            paint.setColor(colors[1]);
            line_left.setBackgroundColor(colors[0]);
            line_right.setBackgroundColor(colors[2]);
            line_right_two.setBackgroundColor(colors[2]);
            status_tv.setTextColor(colors[1]);
        }else {
            paint.setColor(colors[2]);
            line_left.setBackgroundColor(colors[2]);
            line_right.setBackgroundColor(colors[2]);
            line_right_two.setBackgroundColor(colors[2]);
            status_tv.setTextColor(colors[2]);
        }
        // INVISIBLE rather than GONE, so the hidden connectors still take their space and the dots
        // stay aligned.
        if(position == 0 ){
            line_left.setVisibility(View.INVISIBLE);
        }else {
            line_left.setVisibility(View.VISIBLE);
        }
        if(position == mData.size()-1){
            line_right.setVisibility(View.INVISIBLE);
            line_right_two.setVisibility(View.INVISIBLE);
        }else {
            line_right.setVisibility(View.VISIBLE);
            line_right_two.setVisibility(View.VISIBLE);
        }

    }
}
