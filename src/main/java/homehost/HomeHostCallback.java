package homehost;

import com.pelsarix.pelsarix.ui.home.host.FragmentHomeHost;

/** The fragment component's injector of the home host. */
public interface HomeHostCallback {
    void onHomeHostReady(FragmentHomeHost fragmentHomeHost);
}
