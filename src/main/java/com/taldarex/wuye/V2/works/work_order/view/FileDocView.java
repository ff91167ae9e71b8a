/*
 * Extends BaseView with one callback, uploadFile, that hands the implementer a list of FileDocBean
 * items.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;
import com.taldarex.wuye.V2.works.work_order.bean.FileDocBean;

import java.util.List;

public interface FileDocView extends BaseView {
    void uploadFile(List<FileDocBean> data);
}
