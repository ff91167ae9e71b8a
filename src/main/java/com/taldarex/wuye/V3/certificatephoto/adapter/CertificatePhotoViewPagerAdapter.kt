/*
 * Serves a caller-built list of fragments to a ViewPager2, one page per fragment, in list order.
 */
package com.taldarex.wuye.V3.certificatephoto.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per status fragment of the certificate list.
 */
class CertificatePhotoViewPagerAdapter(private val fragments: List<Fragment>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance from the list as it is; position must be below fragments.size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
