/*
 * A page of vehicle entry records plus a total. The list and a detail reply share this shape, and
 * every Record field is a String.
 */
package com.taldarex.wuye.V2.recordCar;

import java.util.List;

/**
 * 车辆进出记录的一页（列表与某车的明细都是这个形状）：记录和总数
 */
public class RecordCarOutInfo {

    public List<Record> datas;
    public int total;

    /** 一条登记：车牌、进场时间、品牌、人数、备注 */
    public static class Record {
        public String pk_vehicle;
        public String licence_plate;
        public String startdatetime;
        public String car_brand;
        public String num;
        public String memo;
    }
}
