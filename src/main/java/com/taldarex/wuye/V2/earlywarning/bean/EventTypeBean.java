package com.taldarex.wuye.V2.earlywarning.bean;

/**
 * A reserve-plan (event) type; existEventState: an alarm of this type also names its state (前期/中期/后期).
 * The pickers show it by its name.
 */
public class EventTypeBean {
    private String id = "0";
    private String planTypeName = "";
    private boolean existEventState;

    public String getId() {
        return id;
    }

    public String getPlanTypeName() {
        return planTypeName;
    }

    public boolean getExistEventState() {
        return existEventState;
    }

    @Override
    public String toString() {
        return planTypeName;
    }
}
