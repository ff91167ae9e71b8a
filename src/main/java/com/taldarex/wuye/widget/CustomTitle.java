/*
 * Inflates its own layout into itself and sends clicks on the back view and the right text to
 * leftOnClick and rightOnClick. Clicks do nothing until setTitleListener is called. The styled
 * attributes set the title, right text and right icon at creation. After that, setContentTitle,
 * setRightTitle and setRightVisible change them, and getRight_tv gives out the right TextView for
 * further changes.
 */
package com.taldarex.wuye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldarex.wuye.Interface.TitleListener;
import com.taldarex.wuye.R;

/**
 * Title bar: back button, title text and an optional right text (or icon). Clicks go to the
 * TitleListener. Layout attributes: ct_title, ct_right_text, ct_right_icon.
 */
public class CustomTitle extends RelativeLayout {

    private TextView mTitleTv;
    private TextView mRightTv;
    private TitleListener mTitleListener;

    public CustomTitle(Context context) {
        this(context, null);
    }

    public CustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_custom_title, this, true);
        mTitleTv = findViewById(R.id.custom_title_text);
        mRightTv = findViewById(R.id.custom_title_right);
        findViewById(R.id.custom_title_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleListener != null) {
                    mTitleListener.leftOnClick();
                }
            }
        });
        mRightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleListener != null) {
                    mTitleListener.rightOnClick();
                }
            }
        });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitle);
        mTitleTv.setText(a.getString(R.styleable.CustomTitle_ct_title));
        // A missing attribute gives null, which hides the right view.
        setRightTitle(a.getString(R.styleable.CustomTitle_ct_right_text));
        int icon = a.getResourceId(R.styleable.CustomTitle_ct_right_icon, 0);
        // This runs after setRightTitle so an icon with no text still shows: the text step hides
        // the view and the icon step makes it visible again. The icon sits left of any text.
        if (icon != 0) {
            mRightTv.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            mRightTv.setVisibility(VISIBLE);
        }
        // The TypedArray is read and then recycled, so it must not be used after this.
        a.recycle();
    }

    public void setTitleListener(TitleListener listener) {
        mTitleListener = listener;
    }

    public void setContentTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * An empty text hides the right button.
     */
    public void setRightTitle(String text) {
        mRightTv.setText(text);
        // Null or empty text hides the view even when a right icon was set, so setRightTitle("")
        // also hides an icon-only button.
        mRightTv.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public String getRightTitle() {
        return mRightTv.getText().toString();
    }

    public void setRightVisible(boolean visible) {
        // Changes only visibility and leaves the text as it is.
        mRightTv.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getRight_tv() {
        return mRightTv;
    }
}
