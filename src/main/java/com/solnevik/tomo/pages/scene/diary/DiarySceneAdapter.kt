package com.solnevik.tomo.pages.scene.diary

import android.content.Context
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.holder.SceneHolder
import com.solnevik.tomo.interplayScene.base.model.SceneItem

/** The diary scenes (the mayor and the user speak in turn). */
class DiarySceneAdapter(context: Context) : SceneAdapter<SceneHolder, SceneItem>(context)
