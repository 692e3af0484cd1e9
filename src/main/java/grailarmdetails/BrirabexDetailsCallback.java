package grailarmdetails;

import com.pelsarix.pelsarix.ui.home.brirabex.details.FragmentBrirabexDetails;

/** The fragment component's injector of the grailarm details, under the name their Hilt_ class calls. */
public interface BrirabexDetailsCallback {
    void injectBrirabexDetails(FragmentBrirabexDetails fragmentBrirabexDetails);

    default void onBrirabexDetailsReady(FragmentBrirabexDetails fragmentBrirabexDetails) {
        injectBrirabexDetails(fragmentBrirabexDetails);
    }
}
