/*
 * Builds one PictureSelectorStyle from three parts. SelectMainStyle covers the grid, selection
 * badges, confirm button and preview marker, TitleBarStyle covers the album and preview titles,
 * and BottomNavBarStyle covers the preview and editor bars. Each call creates new style objects.
 * Colors are resolved through ContextCompat from the given context, and sizes are converted from
 * dp to pixels with DensityUtil, so values follow that context's resources and display density at
 * call time.
 */
package com.solnevik.pictureselector

import android.content.Context

import androidx.core.content.ContextCompat

import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil

object PictureSelectorStyleBuilder {
    fun buildSelectorStyle(context: Context): PictureSelectorStyle {
        //selector style
        val mainStyle = SelectMainStyle()
        mainStyle.isDarkStatusBarBlack = true
        mainStyle.isAdapterItemIncludeEdge = false
        mainStyle.mainListBackgroundColor = ContextCompat.getColor(context, R.color.color_f9f9f9)
        // A 3dp gap between grid cells, about 9 px on a screen with density 3.
        mainStyle.adapterItemSpacingSize = DensityUtil.dip2px(context, 3f)
        // Selection shown in number style, with a selector background and its own text color and
        // size of 15.
        mainStyle.isSelectNumberStyle = true
        mainStyle.setSelectBackground(R.drawable.selector_image_select_button_bg)
        mainStyle.adapterSelectTextColor = ContextCompat.getColor(context, R.color.color_fcda6a)
        mainStyle.adapterSelectTextSize = 15

        //title bar style
        val titleBarStyle = TitleBarStyle()
        // Cancel button hidden, album title aligned left, and the title row set to 44dp.
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleBarHeight = DensityUtil.dip2px(context, 44f)
        titleBarStyle.titleBackgroundColor = ContextCompat.getColor(context, R.color.color_f9f9f9)
        titleBarStyle.titleTextColor = ContextCompat.getColor(context, R.color.color_324058)
        titleBarStyle.titleDrawableRightResource = R.drawable.ic_arrow_down
        //自定义原来返回按键
        titleBarStyle.titleLeftBackResource = R.drawable.ic_close

        //bottom & selectCount style
        val bottomStyle = BottomNavBarStyle()
        bottomStyle.isCompleteCountTips = false
        bottomStyle.bottomPreviewNormalTextSize = 14
        bottomStyle.bottomOriginalTextColor = ContextCompat.getColor(
            context, R.color.color_40324058
        )
        // The preview label has two strings: preview in the normal state and preview_num in the
        // selected state.
        bottomStyle.setBottomPreviewNormalText(R.string.preview)
        bottomStyle.setBottomPreviewSelectText(R.string.preview_num)


        //completeCompleted
        mainStyle.isCompleteSelectRelativeTop = false
        // The confirm button shows ensure on the unselected background in the normal state, and
        // send_num on the selected background in the selected state. The normal text color is
        // color_40324058 and the selected one is color_324058.
        mainStyle.setSelectNormalText(R.string.ensure)
        mainStyle.setSelectText(
            R.string.send_num
        )
        mainStyle.selectBackgroundResources = R.drawable.shape_ensure_button_selected_background
        mainStyle.selectNormalBackgroundResources =
            R.drawable.shape_ensure_button_unselected_background
        mainStyle.setSelectTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_324058
            )
        )
        mainStyle.setSelectNormalTextColor(
            ContextCompat.getColor(
                context, R.color.color_40324058
            )
        )

        //previewSelect
        bottomStyle.setBottomPreviewNormalTextColor(
            ContextCompat.getColor(
                context,
                R.color.color_40324058
            )
        )
        // Preview text colors follow the same normal and selected pair as the confirm button.
        bottomStyle.setBottomPreviewSelectTextColor(
            ContextCompat.getColor(
                context, R.color.color_324058
            )
        )

        //editor
        bottomStyle.bottomNarBarHeight = DensityUtil.dip2px(context, 68f)
        // The bottom bar is 68dp high with a white background.
        bottomStyle.bottomNarBarBackgroundColor = ContextCompat.getColor(
            context, R.color.color_white
        )


        //previewTitle
        titleBarStyle.previewTitleLeftBackResource =
            R.drawable.ic_close


        //previewSelectNumber style
        mainStyle.isPreviewSelectNumberStyle = false
        // Preview select marker: no number style, empty text, a custom selector background and a
        // 6dp right margin.
        mainStyle.isPreviewSelectRelativeBottom = false
        mainStyle.setPreviewSelectBackground(R.drawable.selector_preview_image_select_button_bg)
        mainStyle.setPreviewSelectText("")
        mainStyle.setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6f))

        //previewBottom
        bottomStyle.bottomPreviewNarBarBackgroundColor = ContextCompat.getColor(
            context, R.color.color_white
        )
        bottomStyle.setBottomEditorTextSize(14)
        bottomStyle.setBottomEditorTextColor(
            ContextCompat.getColor(
                context, R.color.color_324058
            )
        )

        // Shows the gallery strip in preview, drawn on shape_preview_gallery_background.
        mainStyle.isPreviewDisplaySelectGallery = true
        //  adapterGalleryView
        mainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.shape_preview_gallery_background)

        // Wires the three parts into a new PictureSelectorStyle and returns it.
        val selectorStyle = PictureSelectorStyle()
        selectorStyle.titleBarStyle = titleBarStyle
        selectorStyle.bottomBarStyle = bottomStyle
        selectorStyle.selectMainStyle = mainStyle
        return selectorStyle
    }
}
