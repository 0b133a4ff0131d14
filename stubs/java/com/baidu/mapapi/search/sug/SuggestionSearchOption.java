/*
 * city and citylimit are stored, but no search reads them.
 */
package com.baidu.mapapi.search.sug;

/** Stand-in for the Baidu search SDK's SuggestionSearchOption. */
public class SuggestionSearchOption {
    String city;
    Boolean citylimit = false;
    String keyword;

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }

    public SuggestionSearchOption citylimit(Boolean citylimit) {
        this.citylimit = citylimit;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
