/*
 * Wraps a list of strings; the setter keeps the caller's list itself rather than a copy, so later
 * changes to that list show through, and it returns this.
 */
package com.teldato.distribution.entity.search;

import java.util.List;

public class SearchHistoryEntity {

    public List<String> stringList;

    public List<String> getStringList() {
        return stringList;
    }

    public SearchHistoryEntity setStringList(List<String> stringList) {
        this.stringList = stringList;
        return this;
    }
}
