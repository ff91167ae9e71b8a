/*
 * Passes every location fix to the UploadLocationPresenter singleton, which checks it against the
 * fence before sending. Also reports the upload cycle in minutes.
 */
package com.taldarex.wuye.V2.person_location.listener;

import com.taldarex.wuye.LocationService.bean.LocationInfo;
import com.taldarex.wuye.LocationService.listener.AbstractLocationListener;
import com.taldarex.wuye.Utils.N9ConfigUtil;
import com.taldarex.wuye.Utils.UserInfoUtil;
import com.taldarex.wuye.V2.person_location.presenter.UploadLocationPresenter;

/**
 * 人员定位上报的监听：每次定位结果交给UploadLocationPresenter上报
 */
public class PersonLocationListener implements AbstractLocationListener {

    /**
     * 上报周期（分钟），取自登录信息；未登录或不是数字时为0（不上报）
     */
    public int getCycle() {
        if (!UserInfoUtil.getInstance().hasLogin()) {
            return 0;
        }
        try {
            // A value like "5" gives 5. Null, blank or non-numeric text throws
            // NumberFormatException, which returns 0.
            return Integer.parseInt(N9ConfigUtil.getInstance().getCycleTime());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onReceiveLocation(LocationInfo locationInfo) {
        UploadLocationPresenter.INSTANCE.uploadLocation(locationInfo);
    }
}
