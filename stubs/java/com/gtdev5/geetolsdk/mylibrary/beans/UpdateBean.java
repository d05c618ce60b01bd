// Stand-in for the vendor SDK class UpdateBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/**
 * Update info from the vendor's server: the VIP data (kept as plain JSON values), the share link,
 * the app's switches and its picture storage.
 */
public class UpdateBean {

    private Object vip;
    private String share_url;
    private List<Swt> swt;
    private AliOssBean alioss;

    public Object getVip() {
        return vip;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public AliOssBean getAlioss() {
        return alioss;
    }

    /** One switch: its code, and val "1" when it is open. */
    public static class Swt {
        private String code;
        private String val;

        public String getCode() {
            return code;
        }

        public String getVal() {
            return val;
        }
    }
}
