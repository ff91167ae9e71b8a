/*
 * Shows or opens one attachment, given by the "url" intent extra. Image URLs (.png, .jpg, .jpeg,
 * .gif) are loaded straight into the image view by Glide. A .mp4 URL, or any other URL, is first
 * saved to a local file on a background thread. The main-thread handler then passes that file to
 * the video player or to OpenFileUtils and closes this screen. The loading dialog is shown before
 * the worker thread starts and hidden inside the posted callback.
 */
package com.taldarex.wuye.V2.system.enclosure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.system.OpenFileUtils;
import com.taldarex.wuye.V2.works.examine.activity.PlayVideoActivity;
import com.taldarex.wuye.config.FilePathConfig;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.widget.CommonToast;
import com.taldarex.wuye.widget.LoadingDialog;
import com.litesuits.http.request.FileRequest;

import java.io.File;

public class EnclosureDetaileActivity extends TaldarexBaseActivity implements View.OnClickListener {

    private ImageView mImageView;
    String mUrl = "";
    private LoadingDialog mLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_enclosure_detaile_activity);
        Intent intent = getIntent();
        if (intent != null) {
            mUrl = intent.getStringExtra("url");
        }
        initView();
    }

    private void initView() {

        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        TextView taldarexTitle = (TextView) findViewById(com.taldarex.saas.R.id.taldarex_title);
        taldarexTitle.setText("附件详情");
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.createLoadingDialog("正在下载中...");
        mImageView = (ImageView) findViewById(R.id.enclosure_imageview);
        if (!TextUtils.isEmpty(mUrl)) {
            // The checks use contains, not endsWith, so ".jpg" anywhere in the URL, for example in
            // a query string, selects the image branch. The checks run in order, so a URL
            // containing both ".png" and ".mp4" is treated as an image.
            if (mUrl.contains(".png") || mUrl.contains(".jpg") || mUrl.contains(".jpeg")) {
                Glide.with(this).load(mUrl).into(mImageView);
            } else if (mUrl.contains(".gif")) {
                Glide.with(this).load(mUrl).into(mImageView);
            } else if (mUrl.contains(".mp4")) {
                // The dialog stays visible until the posted runnable below hides it.
                mLoadingDialog.setVisible();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The local name is the video directory plus everything after the last
                        // '/', e.g. ".../a/b/clip.mp4" gives "<video dir>/clip.mp4". A URL with no
                        // '/' gives lastIndexOf -1, so the whole URL becomes the name.
                        final String fileName = FilePathConfig.getVideoFileDir(App.mContext).getPath() + "/" + mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.length());

                        File file = new File(fileName);

                        // A file already saved under the same name is reused without a new
                        // request. The request is made with execute on this worker thread, and the
                        // post below follows it on the same thread.
                        if (!file.exists()) {
                            FileRequest request = new FileRequest(mUrl, fileName);
                            LiteHttpManager.getInstance().execute(request);
                        }
                        // Starting activities and touching the dialog are done on the main thread,
                        // so this work is posted through handler instead of running on the worker
                        // thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A failed download leaves no file: say so instead of playing it.
                                if (!new File(fileName).exists()) {
                                    CommonToast.getInstance("文件下载失败").show();
                                    finish();
                                    mLoadingDialog.setGone();
                                    return;
                                }
                                Intent intent = new Intent(EnclosureDetaileActivity.this, PlayVideoActivity.class);
                                intent.putExtra("file_path", fileName);
                                startActivity(intent);
                                finish();
                                mLoadingDialog.setGone();
                            }
                        });
                    }
                }).start();

            } else {
                mLoadingDialog.setVisible();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // This uses the same naming rule as the video branch, but saves into the
                        // document directory and opens the file with OpenFileUtils instead of the
                        // player.
                        final String fileName = FilePathConfig.getDocumentFileDir(App.getContext()).getPath() + "/" + mUrl.substring(mUrl.lastIndexOf("/") + 1, mUrl.length());

                        File file = new File(fileName);

                        if (!file.exists()) {
                            FileRequest request = new FileRequest(mUrl, fileName);
                            LiteHttpManager.getInstance().execute(request);
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingDialog.setGone();
                                OpenFileUtils.openFiles(fileName, EnclosureDetaileActivity.this);
                                finish();
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * The handler is created while the activity is constructed on the main thread, so the
     * runnables posted to it run on the main looper.
     */
    private Handler handler = new Handler();

    @Override
    public void onClick(View v) {
        if (v.getId() == com.taldarex.saas.R.id.taldarex_back) {
            finish();
        }
    }
}
