/*
 * Binds diary comments into rows that show an author label and the comment text. The label reads
 * "我: " when the comment's userId matches the cached user. Any other comment is labeled with the
 * matched partner's nickname, or with "用户" plus the userId when no nickname is cached. Only the
 * cached user's own comments respond to long presses, which pass the comment to
 * onCommentLongClick.
 */
package com.solnevik.tomo.pages.diary.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.Comment
import com.solnevik.tomo.utils.CacheUtils

/**
 * 日记评论列表适配器
 */
class CommentAdapter(
    data: List<Comment>,
    private val onCommentMeClick: (() -> Unit)? = null,
    private val onCommentLongClick: ((Comment) -> Unit)? = null
) :
    BaseQuickAdapter<Comment, QuickViewHolder>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_diary_food_detail, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Comment?) {
        item ?: return
        val txtMe = holder.getView<TextView>(R.id.tv_comment_me)
        val txtComment = holder.getView<TextView>(R.id.tv_comment_messs)
        val view = holder.itemView

        val isMe = CacheUtils.user.userId == item.userId
        val matchInfo = CacheUtils.user.matchInfo
        val pName = matchInfo?.otherUser?.nickname

        val meName = if (isMe) "我: " else "${pName ?: "用户${item.userId}"}: "
        txtMe.text = meName
        txtComment.text = item.content ?: ""

        txtMe.setOnClickListener {
            onCommentMeClick?.invoke()
        }

        if (isMe){
            view.setOnLongClickListener {
                onCommentLongClick?.invoke(item)
                true
            }
        } else {
            // 不是自己的评论时，清除长按监听器
            view.setOnLongClickListener(null)
        }
    }
}
