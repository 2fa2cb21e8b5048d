// Stand-in for RollViewPager's OnItemClickListener (library not served): a tap on a page.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
