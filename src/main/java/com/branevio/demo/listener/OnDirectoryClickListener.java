/*
 * Callback that receives the adapter position of a tapped directory.
 */
package com.branevio.demo.listener;

public interface OnDirectoryClickListener {
    void onDirectoryClick(int position);
}
