/*
 * Collects free-text feedback and POSTs it. onClick rejects empty input, then submitSuggest builds
 * the URL and sends it asynchronously through LiteHttpManager. The listener parses the reply into
 * ResponseData. The activity finishes only on a success result; on any other outcome it stays open
 * with the text still in place.
 */
package com.taldarex.wuye.Activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.Parameter.SubmitSuggestApiParameter;
import com.taldarex.wuye.net.ResponseData;
import com.taldarex.wuye.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

public class SuggestActivity extends TaldarexBaseActivity implements View.OnClickListener {

    private EditText mInputView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suggest);

        initView();
    }


    /**
     * Called once from onCreate after setContentView, so the views exist when they are looked up.
     */
    private void initView() {
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        findViewById(R.id.suggest_btn).setOnClickListener(this);
        mInputView = (EditText) findViewById(R.id.suggest_input_view);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == com.taldarex.saas.R.id.taldarex_back) {
            onBackPressed();
        } else if (id == R.id.suggest_btn) {
            String message = mInputView.getText().toString();
            // When Utils.isStringEmpty reports the text empty, a prompt is shown and no request is
            // sent.
            if (Utils.isStringEmpty(message)) {
                CommonToast.getInstance("请输入意见和建议").show();
                return;
            }

            submitSuggest(message);
        }
    }

    private void submitSuggest(String message) {
        // Server base address, then the feedback path, then the query string from
        // SubmitSuggestApiParameter, all joined into one URL string.
        StringBuilder requestString = new StringBuilder(ApiContant.getPmAddress());
        requestString.append(ApiContant.REQUEST_SUGGEST_URL);
        SubmitSuggestApiParameter parameter = new SubmitSuggestApiParameter(message);
        requestString.append(parameter.getRequestString());

        StringRequest request = new StringRequest(requestString.toString());
        // Sent as POST. The message travels in the URL built above; no separate body is set here.
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);

                ResponseData rd = new ResponseData(s);

                // A result other than CODE_OK takes this first branch and shows the failure toast.
                // Only a result equal to CODE_OK reaches the final branch that shows success and
                // finishes.
                if (!Utils.isStringEquals(rd.mResult, ResponseData.CODE_OK)) {
                    CommonToast.getInstance("提交失败", Toast.LENGTH_SHORT).show();

                } else if (rd.mResult != null && Utils.isStringEquals(rd.mResult, ResponseData.CODE_FAIL)) {
                    CommonToast.getInstance("提交失败", Toast.LENGTH_SHORT).show();

                } else {
                    CommonToast.getInstance("提交成功", Toast.LENGTH_SHORT).show();
                    // Closing the screen only on success keeps the typed text available for a
                    // retry after a failure.
                    finish();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                // Transport failures show the same toast as a rejected result.
                CommonToast.getInstance("提交失败", Toast.LENGTH_SHORT).show();
            }
        });

        // Asynchronous: onClick returns at once, and the toasts come later from the listener
        // callbacks.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
