/*
 * Gson-mapped feed reply; the items sit nested under data.items.
 */
package com.branevio.demo.models.feed;

import java.util.List;

public class FeedResponse {
    public Data data;

    public static class Data {
        public List<FeedItem> items;
    }
}
