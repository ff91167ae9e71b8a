/*
 * Reads the certificate list out of a PM server reply. ResponseData parses the envelope first,
 * then the Result text is decoded with Gson into CerificateListInfo. cerificateListInfo starts as
 * an empty list and is replaced only by a decode that yields a list.
 */
package com.taldarex.wuye.net.Response;

import com.taldarex.wuye.Utils.GsonUtils;
import com.taldarex.wuye.net.ResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人证书查询的返回：result为success/fail，Result为{imagefiles:[证书]}
 */
public class RequestCerificateResponse extends ResponseData {
    public CerificateListInfo cerificateListInfo = new CerificateListInfo();

    public RequestCerificateResponse(String body) {
        super(body);
        // A Result sent as an object, or as a string holding object text, starts with "{" either
        // way; a missing Result or an array is left undecoded.
        if (result != null && result.startsWith("{")) {
            CerificateListInfo info = GsonUtils.getGsson().fromJson(result, CerificateListInfo.class);
            if (info != null && info.imagefiles != null) {
                cerificateListInfo = info;
            }
        }
    }

    public static class CerificateListInfo {
        public List<CerificateInfo> imagefiles = new ArrayList<>();
    }

    public static class CerificateInfo {
        public String certificatetype;
        public String certificatename;
        public String maturitydate;
        public String url;
    }
}
