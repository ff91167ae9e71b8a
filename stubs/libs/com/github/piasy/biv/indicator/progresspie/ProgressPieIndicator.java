package com.github.piasy.biv.indicator.progresspie;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;

/**
 * Stand-in for BigImageViewer's ProgressPieIndicator (its 1.8.1 build needs a support-library class
 * that is not served): the load progress as a centred percentage text, hidden when loading ends.
 */
public class ProgressPieIndicator implements ProgressIndicator {
    private TextView progressView;

    @Override
    public View getView(BigImageView parent) {
        progressView = new TextView(parent.getContext());
        progressView.setTextColor(0xFFFFFFFF);
        progressView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return progressView;
    }

    @Override
    public void onStart() {
        onProgress(0);
    }

    @Override
    public void onProgress(int progress) {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
            progressView.setText(progress + "%");
        }
    }

    @Override
    public void onFinish() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
