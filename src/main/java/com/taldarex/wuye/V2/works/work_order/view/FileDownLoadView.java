/*
 * Extends BaseView with one callback, downloadResult, that hands the implementer a java.io.File.
 */
package com.taldarex.wuye.V2.works.work_order.view;

import com.taldarex.wuye.Base.BaseView;

import java.io.File;

public interface FileDownLoadView extends BaseView {
    void downloadResult(File file);
}
