/*
 * Integer keys that choose a base URL and a cached Retrofit instance. Equal values, such as
 * LEARN_TYPE and DOWNLOAD_TYPE, share one instance.
 */
package com.taldarex.wuye.RxApi;

public class NetType {

    public static final int TEST_TYPE = 0;

    public static final int LEARN_TYPE = 1;

    public static final int DOWNLOAD_TYPE = 1;

    /**
     * sas服务使用
     */
    public static final int SAS_TYPE = 2;

    public static final int RAM_TYPE = 3;//人脸管理

    public static final int FACE_DETECT = 3;//人脸检测

    public static final int TYPE_COUNT = 2;
}
