// Stand-in for Matisse's Filter (com.zhihu.matisse.filter, not served): base of the size/type filters
// given to SelectionCreator.addFilter. The system picker used by the stand-in does not filter.
package com.zhihu.matisse.filter;

public abstract class Filter {
}
