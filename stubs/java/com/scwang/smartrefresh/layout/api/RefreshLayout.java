// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout (library
// not served): the type the listeners are handed the refresh layout as. The callers call nothing
// through it, so it has no members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
