/*
 * A frame holding an inflated label layout whose text is read and written straight through the
 * inner TextView.
 */
package com.solnevik.tomo.view.scene

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.tomo.databinding.ViewSceneActorLabelBinding

/** The name label of the one who speaks in a scene. */
class SceneActorLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val binding = ViewSceneActorLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * No copy is kept; the value is always what the inner text view currently shows.
     */
    var text: CharSequence
        get() = binding.tv.text
        set(value) {
            binding.tv.text = value
        }
}
