/*
 * Query parameters for submitting feedback: the current account code and getUserId_2 from the
 * application, plus the given message as Content, all encoded by GeneralApiParameter.
 */
package com.taldarex.wuye.net.Parameter;

import com.taldarex.wuye.V2.app.App;
import com.taldarex.wuye.net.ApiParamMap;

/**
 * 意见反馈的参数：AccountCode、UserId和反馈内容Content
 */
public class SubmitSuggestApiParameter extends GeneralApiParameter {

    public SubmitSuggestApiParameter(String message) {
        super(buildParams(message));
    }

    private static ApiParamMap buildParams(String message) {
        ApiParamMap paramMap = new ApiParamMap();
        paramMap.put("AccountCode", new ApiParamMap.ParamData(App.getMyApplication().getAccountCode()));
        paramMap.put("UserId", new ApiParamMap.ParamData(App.getMyApplication().getUserId_2()));
        // A null message is put into ParamData unchanged.
        paramMap.put("Content", new ApiParamMap.ParamData(message));
        return paramMap;
    }
}
