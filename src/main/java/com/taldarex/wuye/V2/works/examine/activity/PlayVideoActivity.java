/*
 * Starts playing the path from the intent as soon as the screen is created, closes when the title
 * bar's back button is tapped, and stops playback when the screen is destroyed.
 */
package com.taldarex.wuye.V2.works.examine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;

/**
 * Plays the local video file given as file_path.
 */
public class PlayVideoActivity extends TaldarexBaseActivity implements View.OnClickListener {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        mVideoView = findViewById(R.id.play_video_view);
        mVideoView.setVideoPath(getIntent().getStringExtra("file_path"));
        mVideoView.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.taldarex.saas.R.id.taldarex_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopPlayback releases the VideoView's media player, so nothing keeps playing or holding
        // the file after the screen is gone.
        mVideoView.stopPlayback();
    }
}
