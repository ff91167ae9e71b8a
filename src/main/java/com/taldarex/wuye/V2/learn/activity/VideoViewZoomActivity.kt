package com.taldarex.wuye.V2.learn.activity

import android.app.Activity
import android.os.Bundle
import android.widget.VideoView

/**
 * Plays a video full screen ("path": a local path or an address); name-only screen, the first
 * commit keeps only its name and extra.
 */
class VideoViewZoomActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setVideoPath(intent.getStringExtra("path") ?: "")
        videoView.start()
    }
}
