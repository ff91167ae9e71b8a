/*
 * Stand-in for excelPanel cn.zhouchaoyuan.excelpanel.ExcelPanel: only the view type that a layout
 * inflates (ActivityHouseListInspectionBinding); the project's present code calls nothing on it.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExcelPanel extends LinearLayout {

    public ExcelPanel(Context context) {
        super(context);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
