/*
 * Wraps the staff-management backend for weekly job plans, evaluations, executors, job records and
 * templates in a single shared Observable. Each method builds an endpoint URL from
 * ApiContant.getStaffmngAddress(), sends a POST through NetWorkCommand with the shared header map,
 * and hands the reply to the callback. On success the callback parses the JSON into a bean or list
 * with Gson and broadcasts it to every registered observer. Every observer receives every
 * broadcast, so an observer must tell replies apart by the runtime type or value of the payload,
 * such as a List, a WeeksBean, the string "Success" or Boolean true. In every broadcast,
 * setChanged() runs just before notifyObservers().
 */
package com.taldarex.wuye.sas.jobs;

import android.text.TextUtils;

import com.taldarex.wuye.R;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.ehs.bean.GridItem;
import com.taldarex.wuye.V2.learn.manager.NetWorkCommand;
import com.taldarex.wuye.V2.learn.util.LearnHeaderMapUtil;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.sas.jobs.bean.JobsExecutor;
import com.taldarex.wuye.sas.jobs.bean.JobsInfo;
import com.taldarex.wuye.sas.jobs.bean.JobsRecord;
import com.taldarex.wuye.sas.jobs.bean.JobsTemplateBean;
import com.taldarex.wuye.sas.jobs.bean.StaffJobsType;
import com.taldarex.wuye.sas.jobs.bean.UpdateJobsTask;
import com.taldarex.wuye.sas.jobs.bean.UploadWeekPlant;
import com.taldarex.wuye.sas.jobs.bean.WeeksBean;
import com.taldarex.wuye.widget.CommonToast;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.data.TypeToken;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.content.UrlEncodedFormBody;
import com.litesuits.http.request.param.HttpMethods;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

public class JobsManager extends Observable {

    /**
     * Returns the one shared instance, so observers added by any screen hear replies to requests
     * made from any other.
     */
    public static JobsManager getInstance() {
        return JobsManagerHolder.mInstance;
    }

    /**
     * The holder idiom creates the instance the first time getInstance() reads this field, and
     * class loading makes that creation thread-safe.
     */
    private static class JobsManagerHolder {
        static final JobsManager mInstance = new JobsManager();
    }

    /**
     * Fetches the current user's job types for the staff view and broadcasts them as a List of
     * StaffJobsType.
     */
    void requestEmployeesJobsTypeList() {
        String url = ApiContant.getStaffmngAddress() + "project-planfowplan/fowstatistics";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("userId", UserInfoUtil.getInstance().getUserId()));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        // java.util.Observable drops notifyObservers() unless setChanged() was
                        // called first, so every broadcast in this class pairs the two calls.
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String s) {
                        List<StaffJobsType> jobsTypeList = GsonUtils.getGsson().fromJson(s, new TypeToken<List<StaffJobsType>>() {
                        }.getType());
                        setChanged();
                        notifyObservers(jobsTypeList);
                    }
                }, 1);
    }

    /**
     * Fetches the job-type list for the leader view and broadcasts it as a List of GridItem, so
     * observers get a List payload from this method as well as from requestEmployeesJobsTypeList.
     */
    void requestLeaderJobsTypeList() {
        String url = ApiContant.getStaffmngAddress() + "project-planfowpost/type/lists";

        // The request is sent with no body; the server gets only the headers.
        NetWorkCommand.request(url, null, LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String s) {
                        List<GridItem> jobsTypeList = GsonUtils.getGsson().fromJson(s, new TypeToken<List<GridItem>>() {
                        }.getType());
                        setChanged();
                        notifyObservers(jobsTypeList);
                    }
                }, 1);
    }

    /**
     * Fetches one page of the current user's weekly plans for the given type, using 1-based page
     * numbers as the activity does, and broadcasts the parsed WeeksBean.
     */
    void requestWeeksDetail(String type, int pageNum, int pageSize) {
        String url = ApiContant.getStaffmngAddress() + "project-planfowplan/getListByUserId";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("type", type));
        values.add(new NameValuePair("userId", UserInfoUtil.getInstance().getUserId()));
        values.add(new NameValuePair("page", String.valueOf(pageNum)));
        values.add(new NameValuePair("size", String.valueOf(pageSize)));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WeeksBean weeksBean = GsonUtils.getGsson().fromJson(s, WeeksBean.class);
                        setChanged();
                        notifyObservers(weeksBean);
                    }
                }, 1);
    }

    /**
     * 领导评价周计划任务
     *
     * @param taskId
     */
    void leaderEvaluation(String taskId, String memo, String grade) {
        String url = ApiContant.getStaffmngAddress() + "project-plantask/evaluatetask";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("taskId", taskId));
        values.add(new NameValuePair("evaluate", memo));
        values.add(new NameValuePair("grade", grade));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {

                    // On this path a non-null object is only shown as a toast, and observers are
                    // not told, so a screen waiting on this call gets no broadcast.
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // On success the user sees the confirmation toast and observers receive
                        // the plain string "Success", not a parsed bean.
                        CommonToast.getInstance(R.string.commit_success).show();
                        setChanged();
                        notifyObservers("Success");
                    }
                }, 1);
    }

    /**
     * 员工评价领导
     *
     * @param fowuserId 参评价领导ID
     * @param memo      评价内容
     * @param grade     分数
     */
    void staffEvaluation(String fowuserId, String memo, String grade) {
        // Posts the user's score and comment for a leader; the form keys are fowuser_id, memo and
        // grade, unlike leaderEvaluation which sends taskId, evaluate and grade.
        String url = ApiContant.getStaffmngAddress() + "project-planfowpost/user/evaluate";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("fowuser_id", fowuserId));
        values.add(new NameValuePair("memo", memo));
        values.add(new NameValuePair("grade", grade));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {

                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        CommonToast.getInstance(R.string.commit_success).show();
                        setChanged();
                        notifyObservers("Success");
                    }
                }, 1);
    }

    /**
     * Loads one page of weekly plans for the instructor who is the current user. Empty filters are
     * left out, not sent blank; for example searchName "", state "1" and typeId null send only
     * instructorId, state, page and size.
     */
    public void requestWeeksList(int pageNum, int pageSize, String searchName,
                                 String state, String typeId) {
        String url = ApiContant.getStaffmngAddress() + "project-planfowplan/applist";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("instructorId", UserInfoUtil.getInstance().getUserId()));
        if (!TextUtils.isEmpty(searchName)) {
            values.add(new NameValuePair("name", searchName));
        }
        if (!TextUtils.isEmpty(state)) {
            values.add(new NameValuePair("state", state));
        }
        if (!TextUtils.isEmpty(typeId)) {
            values.add(new NameValuePair("typeId", typeId));
        }
        values.add(new NameValuePair("page", String.valueOf(pageNum)));
        values.add(new NameValuePair("size", String.valueOf(pageSize)));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    // Here the object is both shown as a toast and broadcast unchanged, so
                    // observers of this list also see the same object that was shown as the toast.
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String s) {
                        WeeksBean weeksBean;
                        // Gson parses the JSON text null into a null reference, so a literal
                        // "null" body is replaced by an empty WeeksBean and observers always
                        // receive a WeeksBean on success.
                        if (TextUtils.equals(s, "null")) {
                            weeksBean = new WeeksBean();
                        } else {
                            weeksBean = GsonUtils.getGsson().fromJson(s, WeeksBean.class);
                        }
                        setChanged();
                        notifyObservers(weeksBean);
                    }
                }, 1);
    }

    /**
     * Loads the people the current user can assign work to and broadcasts them as a List of
     * JobsExecutor.
     */
    public void requestExecutors() {
        String url = ApiContant.getStaffmngAddress() + "project-planfowpost/user/queryUserType";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("instructorId", UserInfoUtil.getInstance().getUserId()));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String s) {
                        List<JobsExecutor> executors = GsonUtils.getGsson().fromJson(s,
                                new TypeToken<List<JobsExecutor>>() {
                                }.getType());
                        setChanged();
                        notifyObservers(executors);
                    }
                }, 1);
    }

    /**
     * Asks for the newest weekly plan entry of the given user and broadcasts the reply unchanged
     * as a String. Observers must check its content to tell it apart from the "Success" string
     * that other calls send.
     */
    public void getLatCreateWeekTime(String fowUserId) {
        String url = ApiContant.getStaffmngAddress() + "project-planfowplan/newest";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("fowUserId", fowUserId));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                        setChanged();
                        notifyObservers(o);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // No parsing happens on this path; whatever text the server returned, the
                        // body is what observers get.
                        setChanged();
                        notifyObservers(s);
                    }
                }, 1);
    }

    /**
     * Saves a new weekly plan by sending the bean as a JSON body, not as form fields. Success is
     * broadcast as "Success", and the other callback only shows its object as a toast.
     */
    public void createWeekPlant(UploadWeekPlant weekPlant) {
        String url = ApiContant.getStaffmngAddress() + "project-planfowplan/save";

        NetWorkCommand.request(url, new JsonBody(weekPlant), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        setChanged();
                        notifyObservers("Success");
                    }
                }, 1);
    }

    /**
     * Fetches the details of a single weekly plan by its id and broadcasts them as one JobsInfo.
     */
    public void requestWeeksDetailByNode(String fowPlanId) {
        String url = ApiContant.getStaffmngAddress() + "project-planfowplan/details";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("fowPlanId", fowPlanId));
        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        JobsInfo weekTask = GsonUtils.getGsson().fromJson(s, JobsInfo.class);
                        setChanged();
                        notifyObservers(weekTask);
                    }
                }, 1);
    }

    /**
     * Loads the current user's position records from the staffmng path, not the project-planfow
     * paths used elsewhere, and broadcasts them as a List of JobsRecord.
     */
    public void getJobsRecord() {
        String url = ApiContant.getStaffmngAddress() + "staffmng/position/record/list";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("userId", UserInfoUtil.getInstance().getUserId()));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        List<JobsRecord> jobsRecords = GsonUtils.getGsson().fromJson(s,
                                new TypeToken<List<JobsRecord>>() {
                                }.getType());
                        setChanged();
                        notifyObservers(jobsRecords);
                    }
                }, 1);
    }

    /**
     * 获取模板列表
     * @param fowTypeId
     */
    public void getJobsTemplateList(String fowTypeId){
        // Lists the templates for one job type and broadcasts them as a List of JobsTemplateBean.
        // The other callback only shows its object as a toast.
        String url = ApiContant.getStaffmngAddress() + "project-planfow/template/applist";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("fowTypeId", fowTypeId));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        List<JobsTemplateBean> templateBeans = GsonUtils.getGsson().fromJson(s, new TypeToken<List<JobsTemplateBean>>() {
                        }.getType());
                        setChanged();
                        notifyObservers(templateBeans);
                    }
                }, 1);
    }

    /**
     * 获取模板详情
     * @param id
     */
    public void getJobsTemplateDetail(String id){
        // Fetches a single template by id and broadcasts it as a JobsTemplateBean; observers that
        // also receive the template list must check for List first.
        String url = ApiContant.getStaffmngAddress() + "project-planfow/template/detail";
        List<NameValuePair> values = new LinkedList<>();
        values.add(new NameValuePair("id", id));

        NetWorkCommand.request(url, new UrlEncodedFormBody(values), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            CommonToast.getInstance(o.toString()).show();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        JobsTemplateBean templateBean = GsonUtils.getGsson().fromJson(s, JobsTemplateBean.class);
                        setChanged();
                        notifyObservers(templateBean);
                    }
                }, 1);
    }

    /**
     * 更新任务进度
     *
     * @param updateJobsTask
     */
    public void updateJobTask(UpdateJobsTask updateJobsTask) {
        // Sends the progress update as a JSON body. Observers receive Boolean true on success, or
        // the object's toString() text from the other callback, so a Boolean versus String check
        // is enough to tell the two outcomes apart.
        String url = ApiContant.getStaffmngAddress() + "project-planfowplan/updatetask";

        NetWorkCommand.request(url, new JsonBody(updateJobsTask), LearnHeaderMapUtil.getHeaderMap(),
                HttpMethods.Post, new NetWorkCommand.HttpCallBack() {
                    // A null object is dropped here with no toast and no broadcast, so observers
                    // waiting on this call hear nothing in that case.
                    @Override
                    public void onNotifyObservers(Object o) {
                        if (o != null) {
                            setChanged();
                            notifyObservers(o.toString());
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        setChanged();
                        notifyObservers(true);
                    }
                }, 1);
    }
}
