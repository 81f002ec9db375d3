/*
 * Generic page of results: data holds one page of items, and the other fields carry paging
 * counters as strings, so callers must parse them to numbers themselves.
 */
package com.teldato.distribution.entity;

import java.util.List;

public class BasePagingEntity<T> {
    public String currentPage;
    /**
     * Stays null unless set, so callers check it before iterating.
     */
    public List<T> data;
    public String pageSize;
    public String startRecord;
    public String totalPage;
    public String totalRecord;

    public String getCurrentPage() {
        return currentPage;
    }

    public List<T> getData() {
        return data;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStartRecord() {
        return startRecord;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public String getTotalRecord() {
        return totalRecord;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartRecord(String startRecord) {
        this.startRecord = startRecord;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRecord(String totalRecord) {
        this.totalRecord = totalRecord;
    }
}
