package com.solnevik.tomo.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of a [CommonAdapter]: only its view. */
class CommonViewHolder(val view: View) : RecyclerView.ViewHolder(view)
