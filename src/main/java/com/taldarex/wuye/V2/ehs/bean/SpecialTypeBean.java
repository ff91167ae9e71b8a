package com.taldarex.wuye.V2.ehs.bean;

import java.util.List;

/**
 * The special-work types of the list query (SpecialWorkManager.getSpecialTypes): {"list":[...]}, in the
 * shape of the work types.
 */
public class SpecialTypeBean {
    private List<SpecialworktypeBean.Type> list;

    public List<SpecialworktypeBean.Type> getList() {
        return list;
    }
}
