package com.taldarex.wuye.V2.works.work_order.bean;

/**
 * One slice of a statistics chart: a status (or rating) label and its count; type tells the
 * caller which list the slice stands for (0 = none).
 */
public class OrderStatisticsStatus {
    private final String status;
    private final int num;
    private final int type;

    public OrderStatisticsStatus(String status, int num, int type) {
        this.status = status;
        this.num = num;
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    /** float, as the pie chart takes it */
    public float getNum() {
        return num;
    }

    public int getType() {
        return type;
    }
}
