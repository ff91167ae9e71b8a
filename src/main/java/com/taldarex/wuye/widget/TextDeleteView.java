/*
 * Shows a chosen value as text with a delete button beside it, inflated into this horizontal
 * LinearLayout. Tapping the text only reports the tap to the listener, and the shown value changes
 * only through setTextStr. The delete button clears the text through setTextStr, which hides the
 * button whenever the text is empty. It then tells the listener, but only if the listener also
 * implements CustomClickListener. The layout's hint and text attributes are applied once, in the
 * constructor.
 */
package com.taldarex.wuye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldarex.wuye.R;

/**
 * A picked value with a delete button: tapping the text asks the listener to pick a value,
 * the delete button clears it. Layout attributes: android:text, android:hint.
 */
public class TextDeleteView extends LinearLayout {

    public interface TextClickListener {
        void onClick(TextDeleteView v);
    }

    /**
     * Also told when the delete button clears the text.
     */
    public interface CustomClickListener extends TextClickListener {
        void onDeleteText(TextDeleteView v);
    }

    private TextView mTextTv;
    private View mDeleteBtn;
    /**
     * This can hold either interface. The delete handler checks its runtime type to decide whether
     * to report the deletion as well.
     */
    private TextClickListener mListener;

    public TextDeleteView(Context context) {
        this(context, null);
    }

    public TextDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // With attachToRoot set to true, the inflated children are added to this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_text_delete_view, this, true);
        mTextTv = findViewById(R.id.text_delete_text);
        mDeleteBtn = findViewById(R.id.text_delete_btn);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextDeleteView);
        mTextTv.setHint(a.getString(R.styleable.TextDeleteView_android_hint));
        // The initial text goes through setTextStr so that the delete button starts hidden when
        // the layout gives no text. In that case getString returns null, and TextUtils.isEmpty
        // counts null as empty.
        setTextStr(a.getString(R.styleable.TextDeleteView_android_text));
        // The TypedArray is recycled only after both attributes have been read; it must not be
        // used after this call.
        a.recycle();
        mTextTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(TextDeleteView.this);
                }
            }
        });
        mDeleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is cleared before onDeleteText is called, so getTextStr returns an
                // empty string inside that callback.
                setTextStr("");
                if (mListener instanceof CustomClickListener) {
                    ((CustomClickListener) mListener).onDeleteText(TextDeleteView.this);
                }
            }
        });
    }

    public void setTextClickListener(TextClickListener listener) {
        mListener = listener;
    }

    public String getTextStr() {
        // This returns an empty string, not null, when no text has been set or after a delete,
        // because TextView turns a null text into an empty one.
        return mTextTv.getText().toString();
    }

    public void setTextStr(String text) {
        mTextTv.setText(text);
        // Example: setTextStr("A") shows the delete button, while setTextStr("") or
        // setTextStr(null) sets it to GONE.
        mDeleteBtn.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
