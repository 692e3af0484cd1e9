package brirabex;

import com.pelsarix.pelsarix.ui.home.brirabex.FragmentBrirabex;

/** The fragment component's injector of the grailarm feed, under the name its Hilt_ class calls. */
public interface ItemBase {
    void injectBrirabex(FragmentBrirabex fragmentBrirabex);

    default void onBrirabexReady(FragmentBrirabex fragmentBrirabex) {
        injectBrirabex(fragmentBrirabex);
    }
}
