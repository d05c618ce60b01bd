// Stand-in for the vendor SDK class UpdateBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Update info from the vendor's server: the VIP data (kept as plain JSON values) and the share
 * link.
 */
public class UpdateBean {

    private Object vip;
    private String share_url;

    public UpdateBean() {
    }

    public Object getVip() {
        return vip;
    }

    public void setVip(Object vip) {
        this.vip = vip;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
