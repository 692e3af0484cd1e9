/*
 * Shows a swipeable fullscreen gallery of the images whose URLs arrive in the "imageUrls" intent
 * extra. onCreate hides the title and the status bar, builds one ImageFragment per URL with that
 * URL in its arguments, hands the list to FullscreenPagerAdapter and opens at "startPosition". The
 * page indicator is attached only when there is more than one image.
 */
package com.pelsarix.pelsarix.views

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelsarix.pelsarix.App
import com.pelsarix.pelsarix.databinding.AcImageFullscreenBinding
import com.pelsarix.pelsarix.ui.ImageFragment
import n.m.b.z

class FullscreenImageAc : AppCompatActivity() {

    private val uiBinding by lazy(LazyThreadSafetyMode.NONE) {
        AcImageFullscreenBinding.inflate(layoutInflater)
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(App.wrapContext(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(uiBinding.root)

        // A missing extra gives an empty list and so a pager with no pages.
        val images = intent.getStringArrayListExtra("imageUrls") ?: arrayListOf<String>()
        val imageFragments = arrayListOf<Fragment>()

        images.forEach {
            val imageFragment = ImageFragment()
            val bundle = Bundle()

            bundle.putString("imageUrl", it)
            imageFragment.arguments = bundle
            imageFragments.add(imageFragment)
        }

        pagerAdapter = FullscreenPagerAdapter(supportFragmentManager, imageFragments)
        uiBinding.viewPager.adapter = pagerAdapter

        if (pagerAdapter.count > 1) uiBinding.indicator.attachToPager(uiBinding.viewPager)
        uiBinding.viewPager.currentItem = intent.getIntExtra("startPosition", 0)
    }

    /**
     * Serves the prebuilt fragments in list order, so the page count equals the number of URLs.
     */
    class FullscreenPagerAdapter(fragmentManager: FragmentManager, val fragments: ArrayList<Fragment>) :
        z(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Assigned in onCreate before anything reads it.
     */
    lateinit var pagerAdapter: FullscreenPagerAdapter
}
