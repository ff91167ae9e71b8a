/*
 * Downloads the full house hierarchy for the current user and replaces the local database copy,
 * then reports the result to observers of the shared instance. Both postQueryHouseInfo overloads
 * POST to the same endpoint. One builds its query from markId and pkc and updates a status
 * TextView as it goes; the other sends empty parameters and does all parsing off the HTTP
 * callback. On success the four house tables are cleared, and the nested project, building, floor
 * and detail records are inserted in one transaction, each child row holding its parent's row id.
 * Observers then receive the parsed HouseInfo, or a message string on failure.
 */
package com.taldarex.wuye.V2.works.ownerinfomation.manager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.TextView;

import com.taldarex.wuye.Utils.DataSynchronizationTextViewUtils;
import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.V2.works.ownerinfomation.bean.HouseBean;
import com.taldarex.wuye.V2.works.ownerinfomation.bean.HouseBuildingBean;
import com.taldarex.wuye.V2.works.ownerinfomation.bean.HouseDetailBean;
import com.taldarex.wuye.V2.works.ownerinfomation.bean.HouseFloorBean;
import com.taldarex.wuye.V2.works.ownerinfomation.bean.HouseInfo;
import com.taldarex.wuye.V2.works.ownerinfomation.parameter.HouseInformationParameter;
import com.taldarex.wuye.net.ApiContant;
import com.taldarex.wuye.net.LiteHttpManager;
import com.taldarex.wuye.net.ResponseData;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.Observable;

import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;

public class QueryHouseInforManager extends Observable {
    private static QueryHouseInforManager queryHouseInforManager;
    /**
     * Label passed to every status-text helper so the view can name this data set.
     */
    private String name = "房产资料";

    /**
     * Lazily creates one shared instance under the class lock; observers must register on it to
     * see results.
     */
    public static synchronized QueryHouseInforManager getInstance() {
        if (queryHouseInforManager == null) {
            queryHouseInforManager = new QueryHouseInforManager();
        }
        return queryHouseInforManager;
    }

    /**
     * markId and pkc become query parameters through HouseInformationParameter; the log labels
     * them queryType and queryDate. dataSynchronizationTextView is only passed to the status
     * helpers.
     */
    public void postQueryHouseInfo(String markId, String pkc,TextView dataSynchronizationTextView) {
        // The user id is read once when the call is made and stamped on project and detail rows,
        // so the rows record who started the sync.
        String userid = App.getMyApplication().getUserId_2();
        Log.d("LYW", "postQueryHouseInfo: queryType"+markId+"queryDate"+pkc);
        String url = ApiContant.getPmAddress() + ApiContant.REQUEST_HOUSE_INFORMATION + new HouseInformationParameter(markId, pkc).getRequestString();
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.i("LYW", "onSuccess: "+s);
                // The begin and request-success states are set one after the other when the reply
                // arrives; save-data is set below only when the result is OK.
                DataSynchronizationTextViewUtils.setBeginDownload(dataSynchronizationTextView,name);
                DataSynchronizationTextViewUtils.setRequestSuccess(dataSynchronizationTextView,name);
                ResponseData data = new ResponseData(s);
                // Only an OK result is parsed fully into HouseInfo; this overload parses on the
                // callback thread before moving the database work elsewhere.
                if (data.mResult.equals(ResponseData.CODE_OK)) {
                    DataSynchronizationTextViewUtils.setSaveData(dataSynchronizationTextView,name);
                    HouseInfo houseInfo = GsonUtils.getGsson().fromJson(s, HouseInfo.class);
                    // Observable.notifyObservers calls update on the calling thread, so observers
                    // here run on this new thread and must switch threads before touching views.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing all four tables first makes the download replace the local
                            // data rather than add to it. These deletes run before the transaction
                            // starts, so they are not rolled back with it.
                            LitePal.deleteAll(HouseBean.class);
                            LitePal.deleteAll(HouseBuildingBean.class);
                            LitePal.deleteAll(HouseFloorBean.class);
                            LitePal.deleteAll(HouseDetailBean.class);

                            // Rows are inserted with raw SQLiteDatabase calls on LitePal's own
                            // database, so the column names used below must match the tables
                            // LitePal created for the bean classes.
                            SQLiteDatabase db = Connector.getWritableDatabase();//拿到数据库并且打开
                            // One transaction covers every insert, so the whole hierarchy is
                            // written as a single commit.
                            db.beginTransaction();
                            try {
                            for (HouseBean houseBean : houseInfo.getAddress()) {
                                long houseBeanId = 0;

                                ContentValues values = new ContentValues();
                                values.put("pname", houseBean.getPname());
                                values.put("userid", userid);
                                values.put("pk_project", houseBean.getPk_project());

                                // insert returns the new row id, or -1 if the row could not be
                                // written; that id is stored in the housebean_id column of each
                                // building below.
                                houseBeanId = db.insert("housebean", null, values);


                                for (HouseBuildingBean houseBuildingBean : houseBean.getProject()) {
                                    long houseBuildingId = 0;

                                    ContentValues values1 = new ContentValues();

                                    values1.put("buildingname", houseBuildingBean.getBuildingName());
                                    values1.put("pk_build", houseBuildingBean.getPk_build());

                                    // The parent link follows the pattern parenttable_id, which
                                    // also ties floors to buildings and details to floors.
                                    values1.put("housebean_id", houseBeanId);
                                    houseBuildingId = db.insert("housebuildingbean", null, values1);


                                    for (HouseFloorBean houseFloorBean : houseBuildingBean.getBuildingMessage()) {
                                        long houseFloorId = 0;
                                        ContentValues values2 = new ContentValues();

                                        values2.put("floorName", houseFloorBean.getFloorName());
                                        values2.put("pk_floor", houseFloorBean.getPk_floor());

                                        values2.put("housebuildingbean_id", houseBuildingId);
                                        // The floor's row id becomes housefloorbean_id on every
                                        // detail row in the inner loop.
                                        houseFloorId = db.insert("housefloorbean", null, values2);


                                        for (HouseDetailBean housdetailBean : houseFloorBean.getFloorList()) {
                                            ContentValues values3 = new ContentValues();

                                            values3.put("build_area", housdetailBean.getBuild_area());
                                            values3.put("hpk", housdetailBean.getHpk());
                                            values3.put("share_area", housdetailBean.getShare_area());
                                            values3.put("property_area", housdetailBean.getProperty_area());
                                            values3.put("sales_area", housdetailBean.getSales_area());
                                            values3.put("hcode", housdetailBean.getHcode());
                                            values3.put("hname", housdetailBean.getHname());
                                            values3.put("use_area", housdetailBean.getUse_area());
                                            values3.put("reduce_area", housdetailBean.getReduce_area());
                                            values3.put("bill_area", housdetailBean.getBill_area());
                                            values3.put("custid", housdetailBean.getCustid());
                                            // Detail rows carry the user id as well as the project
                                            // rows; buildings and floors do not.
                                            values3.put("userid",userid);
                                            values3.put("housefloorbean_id", houseFloorId);

                                            db.insert("housedetailbean", null, values3);
                                        }
                                    }
                                }
                            }
                            // Marking the transaction successful before endTransaction is what
                            // commits it; without this call endTransaction rolls every insert
                            // back.
                            db.setTransactionSuccessful();
                            } catch (RuntimeException e) {
                                db.endTransaction();
                                setChanged();
                                notifyObservers(e.toString());
                                return;
                            }
                            db.endTransaction();
                            setChanged();
                            // Observers are notified only after the commit and receive the parsed
                            // object rather than a message.
                            notifyObservers(houseInfo);

                        }
                    }).start();
                } else {
                    // For a non-OK result the view shows the server's message and observers
                    // receive that same string.
                    DataSynchronizationTextViewUtils.setRequestFail(dataSynchronizationTextView,data.mMsg);
                    setChanged();
                    notifyObservers(data.mMsg);
                }

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                setChanged();
                // Observers get the exception's toString, while the view gets its getMessage text.
                notifyObservers(e.toString());
                // begin-download is set before the failure state so the view passes through the
                // same states as on success.
                DataSynchronizationTextViewUtils.setBeginDownload(dataSynchronizationTextView,name);
                DataSynchronizationTextViewUtils.setRequestFail(dataSynchronizationTextView,e.getMessage());

            }
        });
        // Returns at once; every outcome is delivered later through observers and the status view.
        LiteHttpManager.getInstance().executeAsync(request);

    }



    /**
     * Variant with no status view that sends empty strings for both query parameters.
     */
    public void postQueryHouseInfo() {
        String userid = App.getMyApplication().getUserId_2();

        String url = ApiContant.getPmAddress() + ApiContant.REQUEST_HOUSE_INFORMATION + new HouseInformationParameter("", "").getRequestString();
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new HttpListener<String>() {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // Reading the response, parsing the JSON and writing to the database all run on
                // this new thread, so both success and failure notifications come from it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("开始解析保存", "run: 1");
                        ResponseData data = new ResponseData(s);
                        if (data.mResult.equals(ResponseData.CODE_OK)) {
                            HouseInfo houseInfo = GsonUtils.getGsson().fromJson(s, HouseInfo.class);
                            // Same replace-then-insert sequence as the other overload: clear the
                            // four tables, then write the hierarchy in one transaction.
                            LitePal.deleteAll(HouseBean.class);
                            LitePal.deleteAll(HouseBuildingBean.class);
                            LitePal.deleteAll(HouseFloorBean.class);
                            LitePal.deleteAll(HouseDetailBean.class);

                            SQLiteDatabase db = Connector.getWritableDatabase();//拿到数据库并且打开
                            db.beginTransaction();
                            try {
                            for (HouseBean houseBean : houseInfo.getAddress()) {
                                long houseBeanId = 0;

                                ContentValues values = new ContentValues();
                                values.put("pname", houseBean.getPname());
                                values.put("userid", userid);
                                values.put("pk_project", houseBean.getPk_project());

                                houseBeanId = db.insert("housebean", null, values);


                                for (HouseBuildingBean houseBuildingBean : houseBean.getProject()) {
                                    long houseBuildingId = 0;

                                    ContentValues values1 = new ContentValues();

                                    values1.put("buildingname", houseBuildingBean.getBuildingName());
                                    values1.put("pk_build", houseBuildingBean.getPk_build());

                                    values1.put("housebean_id", houseBeanId);
                                    houseBuildingId = db.insert("housebuildingbean", null, values1);


                                    for (HouseFloorBean houseFloorBean : houseBuildingBean.getBuildingMessage()) {
                                        long houseFloorId = 0;
                                        ContentValues values2 = new ContentValues();

                                        values2.put("floorName", houseFloorBean.getFloorName());
                                        values2.put("pk_floor", houseFloorBean.getPk_floor());

                                        values2.put("housebuildingbean_id", houseBuildingId);
                                        houseFloorId = db.insert("housefloorbean", null, values2);


                                        for (HouseDetailBean housdetailBean : houseFloorBean.getFloorList()) {
                                            ContentValues values3 = new ContentValues();

                                            values3.put("build_area", housdetailBean.getBuild_area());
                                            values3.put("hpk", housdetailBean.getHpk());
                                            values3.put("share_area", housdetailBean.getShare_area());
                                            values3.put("property_area", housdetailBean.getProperty_area());
                                            values3.put("sales_area", housdetailBean.getSales_area());
                                            values3.put("hcode", housdetailBean.getHcode());
                                            values3.put("hname", housdetailBean.getHname());
                                            values3.put("use_area", housdetailBean.getUse_area());
                                            values3.put("reduce_area", housdetailBean.getReduce_area());
                                            values3.put("bill_area", housdetailBean.getBill_area());
                                            values3.put("custid", housdetailBean.getCustid());
                                            values3.put("userid",userid);
                                            values3.put("housefloorbean_id", houseFloorId);

                                            db.insert("housedetailbean", null, values3);
                                        }
                                    }
                                }
                            }
                            // Commit first, then notify, so observers that read the tables see the
                            // new rows.
                            db.setTransactionSuccessful();
                            } catch (RuntimeException e) {
                                db.endTransaction();
                                setChanged();
                                notifyObservers(e.toString());
                                return;
                            }
                            db.endTransaction();
                            setChanged();
                            notifyObservers(houseInfo);
                            Log.d("结束解析保存", "run: 2");


                        } else {
                            // A non-OK result sends observers the server message from this
                            // background thread.
                            setChanged();
                            notifyObservers(data.mMsg);
                        }

                    }
                }).start();

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {

                super.onFailure(e, response);
                setChanged();
                // Transport failures are reported from the HTTP callback thread, not from a new
                // thread.
                notifyObservers(e.toString());
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);

    }

}
