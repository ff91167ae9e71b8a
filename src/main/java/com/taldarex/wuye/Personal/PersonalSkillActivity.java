/*
 * Lists the user's skills and certificates, fetched by two independent asynchronous POST requests
 * issued when the screen is created. onCreate binds the views, then requestData builds both
 * adapters and fires the two requests. Each response is parsed into its response class and its
 * list is handed to the matching adapter. A failure code or a network error shows a "no data"
 * toast instead. The skill adapter backs the grid view, and the add button opens
 * AddPersonalSkillActivity.
 */
package com.taldarex.wuye.Personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.taldarex.wuye.Adapter.MyCerificatelAdapter;
import com.taldarex.wuye.Adapter.MySkillAdapter;
import com.taldarex.wuye.Base.TaldarexBaseActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.Utils;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.Parameter.PersonalSkillApiParameter;
import com.taldarex.wuye.net.Response.RequestCerificateResponse;
import com.taldarex.wuye.net.Response.RequestSkillResponse;
import com.taldarex.wuye.net.ResponseData;
import com.taldarex.wuye.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

public class PersonalSkillActivity extends TaldarexBaseActivity implements View.OnClickListener{

    private ListView mListView;
    private GridView mGridView;
    private MySkillAdapter mSkillAdapter;
    private MyCerificatelAdapter mCerificateAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_skill);
        initView();
        // Must run after initView because requestData sets an adapter on mGridView, which initView
        // looks up.
        requestData();
    }

    private void initView(){
        findViewById(R.id.personal_skill_add).setOnClickListener(this);
        findViewById(com.taldarex.saas.R.id.taldarex_back).setOnClickListener(this);
        findViewById(R.id.personal_skill_adjust).setOnClickListener(this);
        mGridView = (GridView)findViewById(R.id.personal_skill_grid);
        mListView = (ListView)findViewById(R.id.personal_skill_list);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.personal_skill_add) {
            Intent intent = new Intent(PersonalSkillActivity.this, AddPersonalSkillActivity.class);
            startActivity(intent);

        } else if (id == com.taldarex.saas.R.id.taldarex_back) {
            this.onBackPressed();

        } else if (id == R.id.personal_skill_adjust) {
            // The adjust button only shows a toast saying the feature is under development.
            CommonToast.getInstance("该功能正在开发").show();
        }
    }

    private void requestData(){
        // Adapters are created before the requests start, so the callbacks always have a target
        // for their lists.
        mSkillAdapter = new MySkillAdapter(this);
        mCerificateAdapter = new MyCerificatelAdapter(this);
        mGridView.setAdapter(mSkillAdapter);
        mListView.setAdapter(mCerificateAdapter);
        requestSkill();
        requestCertificate();
    }

    private void requestSkill(){
        PersonalSkillApiParameter parameter = new PersonalSkillApiParameter();
        // The URL joins the base address, the endpoint path and the parameter's query string. The
        // request is sent as a POST with its parameters carried in that URL.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.REQUEST_PERSONAL_SKILL_URL + parameter.getRequestString());
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                RequestSkillResponse skillResponse = new RequestSkillResponse(data);
                // A response counts as failed only when mResult is non-null and equals CODE_FAIL;
                // any other response passes its details list to the adapter.
                if (null != skillResponse.mResult && Utils.isStringEquals(skillResponse.mResult,ResponseData.CODE_FAIL)){
                    CommonToast.getInstance("无数据", 0).show();
                }else {
                    mSkillAdapter.setSkillList(skillResponse.skillsListInfo.details);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("无数据", 0).show();
            }
        });
        // Returns at once; the listener methods run later when the response or error arrives.
        LiteHttpManager.getInstance().executeAsync(request);
    }

    private void requestCertificate(){
        PersonalSkillApiParameter parameter = new PersonalSkillApiParameter();
        // Built the same way as the skill request, with a different endpoint path.
        StringRequest request = new StringRequest(ApiContant.getPmAddress() + ApiContant.REQUEST_PERSONAL_CERTIFICATE_URL + parameter.getRequestString());
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                RequestCerificateResponse cerificateResponse = new RequestCerificateResponse(data);
                if (null != cerificateResponse.mResult && Utils.isStringEquals(cerificateResponse.mResult,ResponseData.CODE_FAIL)){
                    CommonToast.getInstance("无数据", 0).show();
                }else {
                    // The certificate response's imagefiles list goes to the certificate adapter
                    // through its setSkillList method.
                    mCerificateAdapter.setSkillList(cerificateResponse.cerificateListInfo.imagefiles);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);

                CommonToast.getInstance("无数据", 0).show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
