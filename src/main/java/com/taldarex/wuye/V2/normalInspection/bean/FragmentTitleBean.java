package com.taldarex.wuye.V2.normalInspection.bean;

/**
 * Sent by a tab page or a form to its screen (EventBus): the page's count for its title, which
 * pages should reload, and what happened ("point", "change", "finish").
 */
public class FragmentTitleBean {
    private String title;
    private int position;
    private boolean refreshCurrFragment;
    private boolean refreshNextFragment;
    private String status;

    public FragmentTitleBean(String title, int position, boolean refreshCurrFragment, boolean refreshNextFragment, String status) {
        this.title = title;
        this.position = position;
        this.refreshCurrFragment = refreshCurrFragment;
        this.refreshNextFragment = refreshNextFragment;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public boolean isRefreshCurrFragment() {
        return refreshCurrFragment;
    }

    public boolean isRefreshNextFragment() {
        return refreshNextFragment;
    }

    public String getStatus() {
        return status;
    }
}
