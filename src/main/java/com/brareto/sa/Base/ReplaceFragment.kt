/*
 * Swaps the fragment into container id and commits the given transaction.
 */
package com.brareto.sa.Base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

fun replaceFragment(fragment: Fragment, transaction: FragmentTransaction, id: Int) {
    transaction.replace(id, fragment).commit()
}
