/*
 * Serializable, LitePal-stored task that EquipPointAdapter edits in place. clone relies on
 * Object.clone, so the copy is shallow and shares the option and unusunal lists with the original.
 */
package com.taldarex.wuye.MaintainWork.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/**
 * 设备的一项保养任务。checkResult 为“选择”（选一个选项 option）或“手数”（填写 inputValue）；
 * 选中的选项 id 为 choiceCheckOptionId，是否异常为 isChoiceAbnormal
 */
class EquiTask : LitePalSupport(), Serializable, Cloneable {
    var id: Long = 0
    var beanId: String = ""
    var parentId: String? = null
    var principalId: String? = null
    var content: String? = null
    var checkResult: String? = null
    var checkView: Boolean? = null
    var choiceCheckOptionId: String? = null
    var inputValue: String? = null
    var isChoiceAbnormal: Boolean? = null
    var option: List<EquiOption> = listOf()
    var unusunal: List<EquiUnusunal>? = null

    /**
     * Widened to public so code outside the class can copy a task.
     */
    public override fun clone(): EquiTask {
        return super.clone() as EquiTask
    }
}
