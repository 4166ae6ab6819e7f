/*
 * Callback that receives the string id of a tapped category.
 */
package com.branevio.demo.listener;

public interface CategoryClickListener {
    void onCategoryClick(String id);
}
