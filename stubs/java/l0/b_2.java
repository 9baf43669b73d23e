// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener: b = refresh, a = load more.
package l0;

import f0.i_2;

public interface b_2 {
    void b(i_2 refreshLayout);

    void a(i_2 refreshLayout);
}
