/*
 * Stand-in for the Backendless SDK and its server, which can't be had here. See the README.
 */
package com.backendless.persistence;

/**
 * One query: a where clause of the form {@code Name = 'value'}, a sort order such as
 * {@code "created DESC"}, and a page of pageSize rows from offset.
 */
public final class DataQueryBuilder {

    private String whereClause;
    private String sortBy;
    private int pageSize = 10;
    private int offset;

    private DataQueryBuilder() {
    }

    public static DataQueryBuilder create() {
        return new DataQueryBuilder();
    }

    public DataQueryBuilder setWhereClause(String whereClause) {
        this.whereClause = whereClause;
        return this;
    }

    public DataQueryBuilder setSortBy(String sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    public DataQueryBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public DataQueryBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Moves the offset on by one page.
     */
    public DataQueryBuilder prepareNextPage() {
        offset += pageSize;
        return this;
    }

    public String getWhereClause() {
        return whereClause;
    }

    public String getSortBy() {
        return sortBy;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getOffset() {
        return offset;
    }
}
