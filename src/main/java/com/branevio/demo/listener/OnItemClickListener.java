/*
 * Generic click callback passing both the tapped view and its item.
 */
package com.branevio.demo.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T item);
}
