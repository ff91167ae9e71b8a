/*
 * Lists the lecturers the user follows and lets each be unfollowed. Instead of a presenter, it
 * posts a form request directly through NetWorkCommand with the learn header map. The JSON reply
 * is parsed with Gson into a paging bean that replaces the list. Pull-to-refresh and a finished
 * unfollow both rerun initData, and both network callbacks stop the refresh spinner.
 */
package com.taldarex.wuye.V2.learn.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.data.NameValuePair;
import com.taldarex.wuye.Base.BasePresenter;
import com.taldarex.wuye.Base.IBaseModel;
import com.taldarex.wuye.Base.IBaseView;
import com.taldarex.wuye.Base.BaseViewBindActivity;
import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.learn.bean.LecturerBean;
import com.taldarex.wuye.V2.learn.bean.PagingBean;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnAdapters;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.databinding.ActivityMineAttentionBinding;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.widget.CommonToast;

import java.util.LinkedList;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 我关注的讲师，可取消关注
 */
public class MineAttentionActivity extends BaseViewBindActivity<ActivityMineAttentionBinding, BasePresenter<IBaseModel, IBaseView>> {

    private BaseQuickAdapter<LecturerBean.DatasBean, BaseViewHolder> lecturerAdapter;

    @Override
    protected ActivityMineAttentionBinding getmViewBinding() {
        return ActivityMineAttentionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lecturerAdapter = new BaseQuickAdapter<LecturerBean.DatasBean, BaseViewHolder>(R.layout.item_learn_lecturer) {
            @Override
            protected void convert(BaseViewHolder helper, LecturerBean.DatasBean item) {
                // Every row here is an already-followed lecturer, so the button is fixed to the
                // unfollow label and its tap is routed to the child-click listener.
                helper.setText(R.id.lecturer_name_tv, item.getName())
                        .setText(R.id.lecturer_profession_tv, item.getProfession())
                        .setText(R.id.concern_tv, "取消关注")
                        .addOnClickListener(R.id.concern_tv);
            }
        };
        lecturerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's lecturer id goes to concern, which reloads the list once
                // LearnAdapters runs its callback.
                concern(lecturerAdapter.getItem(position).getId());
            }
        });
        mViewBinding.rlvLecturer.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rlvLecturer.setAdapter(lecturerAdapter);
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Form fields pageNum 1 and pageSize 50: one fixed page, so any followed lecturers beyond
        // 50 are not shown.
        LinkedList<NameValuePair> form = new LinkedList<>();
        form.add(new NameValuePair("pageNum", "1"));
        form.add(new NameValuePair("pageSize", "50"));
        NetWorkCommand.request(ApiContant.getStaffmngAddress() + "learn/lecturer/app/myConcernLecturer",
                new UrlEncodedFormBody(form), LearnHeaderMapUtil.getHeaderMap(), HttpMethods.Post,
                new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onSuccess(String responseText) {
                        // The spinner is stopped on both success and failure, so a pull-to-refresh
                        // never keeps spinning.
                        mViewBinding.swipeRefreshLayout.setRefreshing(false);
                        // The TypeToken keeps the generic item type, so Gson builds DatasBean
                        // items instead of generic maps.
                        PagingBean<LecturerBean.DatasBean> page = GsonUtils.getGsson().fromJson(responseText,
                                new TypeToken<PagingBean<LecturerBean.DatasBean>>() {
                                }.getType());
                        lecturerAdapter.setNewData(page.getDatas());
                    }

                    @Override
                    public void onNotifyObservers(Object obj) {
                        mViewBinding.swipeRefreshLayout.setRefreshing(false);
                        // Only String payloads become a toast; any other failure object is dropped
                        // without a message.
                        if (obj instanceof String) CommonToast.getInstance((String) obj).show();
                    }
                });
    }

    /*** 取消关注后刷新列表*/
    private void concern(String lecturerId) {
        // The Runnable given to LearnAdapters reloads the list, so the unfollowed lecturer
        // disappears once the list is fetched again.
        LearnAdapters.concernLecturer(lecturerId, new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }
}
