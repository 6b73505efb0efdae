/*
 * Picks its behaviour by kind. Kind 0, and any unknown kind, toggles a Checkable TextView and
 * returns Unit; kind 1 returns whether the user is a VIP, and kind 2 returns whether a user
 * exists.
 */
package com.garvevia.base.base.buyvip

import android.widget.Checkable
import android.widget.TextView
import com.garvevia.commonbase.bean.MemberUserInfo

class CheckableToggleFunction(val kind: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val checkedTextView = p1 as TextView
                val checkable = checkedTextView as Checkable
                checkable.toggle()
                Unit
            }
            1 -> {
                val user = p1 as MemberUserInfo?
                user != null && user.isVip
            }
            2 -> (p1 as MemberUserInfo?) != null
            else -> {
                val checkedTextView = p1 as TextView
                val checkable = checkedTextView as Checkable
                checkable.toggle()
                Unit
            }
        }
    }

}
