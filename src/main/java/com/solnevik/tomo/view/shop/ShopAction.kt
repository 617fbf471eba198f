package com.solnevik.tomo.view.shop

/** The buttons of the decoration panel ([ShopView]); FURNITURE comes with the tapped item. */
enum class ShopAction { REVOKE, RESET, ONE_CLICK_CHANGE, SAVE, FURNITURE }

/** The buttons of the decoration top bar ([ShopHomeTopView]). */
enum class ShopHomeAction { BACK, CHANGE_HOUSE_TYPE, SHARE }

/** The heights the decoration panel snaps to. */
enum class DisplayType { COLLAPSED, HALF, FULL_SCREEN }
