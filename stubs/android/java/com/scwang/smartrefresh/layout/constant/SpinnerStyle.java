// Stand-in for SmartRefreshLayout SpinnerStyle: how a footer's spinner moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Scale
}
