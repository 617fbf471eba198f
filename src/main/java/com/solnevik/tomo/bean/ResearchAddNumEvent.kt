/*
 * Event data for research: a type code and an increase amount, which defaults to zero.
 */
package com.solnevik.tomo.bean

data class ResearchAddNumEvent(val type: Int, val upNum: Int = 0)
