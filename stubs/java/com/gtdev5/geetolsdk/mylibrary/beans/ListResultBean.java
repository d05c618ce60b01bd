// Stand-in for the vendor SDK class ListResultBean, written for this project from its callers.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/**
 * Reply of the vendor's server carrying a list of items.
 */
public class ListResultBean<T> {

    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
