/*
 * Stand-in for RecorderManager com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption:
 * the longest recording (seconds) and the file to record into.
 */
package com.mingyuechunqiu.recordermanager.data.bean;

public class RecordVideoRequestOption {

    private int maxDuration;
    private String filePath;

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
