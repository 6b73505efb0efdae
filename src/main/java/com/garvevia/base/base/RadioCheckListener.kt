/*
 * Copies RadioGroup selections into the dialog's LiveData. Kind 0 publishes the checked button's
 * text to checkedText; any other kind publishes the checked child's position to checkedIndex.
 */
package com.garvevia.base.base

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children

class RadioCheckListener(val dialog: ChannelConfigDialog, private val kind: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (kind != 0) {
            // Stores the position of the checked child, or -1 if none matches
            val checkedIndexData = dialog.checkedIndex
            var index = -1
            var position = 0
            // Walks the direct children in order and counts them. For example, if checkedId
            // belongs to the third child, index becomes 2; an id that matches no child leaves -1.
            val iterator = group.children.iterator()
            while (true){
                if (!iterator.hasNext()) break
                val child = iterator.next()
                if (child.id == checkedId) {
                    index = position
                    break
                }
                position++
            }
            checkedIndexData.setValue(index)
            return
        }
        // Assumes checkedId names a RadioButton inside this group, or the cast throws.
        val checkedRadioButton = group.findViewById<View>(checkedId) as RadioButton
        val checkedTextData = dialog.checkedText
        val text = checkedRadioButton.text
        checkedTextData.setValue(text.toString())
    }
}
