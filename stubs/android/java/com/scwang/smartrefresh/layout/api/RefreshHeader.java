// Stand-in for SmartRefreshLayout RefreshHeader: a header view that takes the layout's primary colours.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    /**
     * colors[0] is the background; colors[1], when given, the accent.
     */
    void setPrimaryColors(int... colors);
}
