// Stand-in for qiujayen's sticky-layoutmanager StickyHeaders: not published as a package.
package com.jay.widget

interface StickyHeaders {
    fun isStickyHeader(position: Int): Boolean
}
