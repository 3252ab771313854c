// Stand-in for qiujayen's sticky-layoutmanager StickyHeaders: the library is not served by the registries here.
package com.jay.widget

interface StickyHeaders {
    fun isStickyHeader(position: Int): Boolean
}
