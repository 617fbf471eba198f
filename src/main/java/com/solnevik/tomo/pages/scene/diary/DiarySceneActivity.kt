/*
 * Builds a scripted dialogue of diary scenes and plays it in the shared scene view. initView reads
 * the "type" extra, then setupScene fills the adapter with the list from buildScenes and binds the
 * scene view with a click callback. Each SceneEntry has a name, and its actions pair a button id
 * with the name of another entry. The callback checks the name it receives: "finish" runs the exit
 * animation and then closes the scene, and any other name jumps there. Type 1 plays a six-step
 * flow with a combined picture scene, and any other value plays a four-step flow that includes the
 * matched user's nickname.
 */
package com.solnevik.tomo.pages.scene.diary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solnevik.tomo.R
import com.solnevik.tomo.databinding.ActivityDiarySceneBinding
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.transition.CustomTransitionManager
import com.solnevik.tomo.interplayScene.base.view.BaseSceneActivity
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.interplayScene.base.model.SceneItem as SceneEntry
import com.solnevik.tomo.interplayScene.base.model.FoodSelector
import com.solnevik.tomo.interplayScene.base.model.SceneButton
import com.solnevik.tomo.interplayScene.base.model.SceneConfig
import com.solnevik.tomo.interplayScene.base.model.Avatar as SceneSpeaker
import com.mc.fastkit.ext.app

class DiarySceneActivity : BaseSceneActivity<ActivityDiarySceneBinding>() {

    override val tag: String = "DiarySceneActivity"

    /**
     * Created with the activity and handed to the base class through the adapter override below.
     * It stays empty until setupScene adds the entries.
     */
    val sceneAdapter = DiarySceneAdapter(this)

    /**
     * Any value other than 1 selects the short flow, so the default 2 and any unknown value behave
     * the same.
     */
    var type: Int = 2

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // This must be set before setupScene, because buildScenes branches on type. A missing
        // extra or a null intent both give 2.
        type = intent?.getIntExtra("type", 2) ?: 2
        setupScene()
    }

    fun setupScene() {
        // addAll appends to the list, so calling setupScene a second time would add a second set
        // of entries with the same names.
        sceneAdapter.items.addAll(buildScenes())
        bindSceneView(binding.sceneView, CustomTransitionManager()) {
            // "finish" is the target of the last entry in both flows (click_10 in the long flow,
            // click_4 in the short one). No entry uses it as its own name.
            if (it.name == "finish") {
                // finishScene runs only when the exit animation calls back. Because of the safe
                // call, nothing runs at all if transitionManager is null.
                binding.sceneView.transitionManager?.startExitAnimation {
                    finishScene()
                }
            } else {
                binding.sceneView.jumpToEventScene(it)
            }
        }
    }

    /**
     * All long-flow entries are built on every call, even when type is not 1. Only the returned
     * list decides which entries are played.
     */
    fun buildScenes(): List<SceneEntry> {
        // Every entry follows the same pattern: the SceneConfig holds the speaker, the voice text
        // and the buttons, and apply adds the action pairs and the layout.
        val diary1 = SceneEntry("diary_1", SceneConfig().also { scene ->
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_1)
            // Only this speaker gets an avatar resource. Every other SceneSpeaker is built from a
            // name alone.
            scene.speaker = SceneSpeaker("mayor", R.mipmap.avatar_mayor)
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_1", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                    // The shared "next" buttons are highlighted. The reply buttons on the "my"
                    // entries of the long flow are left at their default.
                    this.highlighted = true
                }
            )
        }).apply {
            actions.add(Pair("click_1", "diary_2"))
            layoutRes = R.layout.view_diary_scene_common
        }
        val diary2 = SceneEntry("diary_2", SceneConfig().also { scene ->
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_2)
            scene.speaker = SceneSpeaker("my")
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_2", app.getString(R.string.diary_scene_first_selector_2))
            )
        }).apply {
            actions.add(Pair("click_2", "diary_3"))
            layoutRes = R.layout.view_diary_scene_my
        }
        val diary3 = SceneEntry("diary_3", SceneConfig().also { scene ->
            scene.speaker = SceneSpeaker("mayor")
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_3)
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_3", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                    this.highlighted = true
                }
            )
        }).apply {
            actions.add(Pair("click_3", "diary_4"))
            layoutRes = R.layout.view_diary_scene_common
        }
        val diary4 = SceneEntry("diary_4", SceneConfig().also { scene ->
            scene.speaker = SceneSpeaker("my")
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_4)
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_4", app.getString(R.string.diary_scene_first_selector_4))
            )
        }).apply {
            // diary_4 leads to the combined entry, not to diary_5. Entries diary_5 to diary_9 are
            // never returned in either list, so they only reach the screen through the combined
            // entry's images.
            actions.add(Pair("click_4", "combine"))
            layoutRes = R.layout.view_diary_scene_my
        }
        // Collects diary5 to diary9 in order, and the combined entry uses this list as its
        // content.
        val combineList = ArrayList<SceneEntry>()
        val diary5 = SceneEntry("diary_5", SceneConfig().also { scene ->
            scene.speaker = SceneSpeaker("mayor")
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_5)
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_5", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                    this.highlighted = true
                }
            )
        }).apply {
            actions.add(Pair("click_5", "diary_6"))
            // The image lists grow by one pair per step: diary5 has 1, diary6 has 2, diary7 has 3,
            // and diary8 and diary9 have 4 each. Every list repeats the earlier pairs in the same
            // order.
            this.images = mutableListOf<Pair<String, Int>>().apply {
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_5),
                        R.mipmap.iv_diary_scene_pic_5
                    )
                )
            }
            // Entries 5 to 8 each get their own layout, which matches their growing number of
            // pictures.
            layoutRes = R.layout.view_diary_scene_5
        }
        combineList.add(diary5)
        val diary6 = SceneEntry("diary_6", SceneConfig().also { scene ->
            scene.speaker = SceneSpeaker("mayor")
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_6)
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_6", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                    this.highlighted = true
                }
            )
        }).apply {
            actions.add(Pair("click_6", "diary_7"))
            layoutRes = R.layout.view_diary_scene_6
            this.images = mutableListOf<Pair<String, Int>>().apply {
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_5),
                        R.mipmap.iv_diary_scene_pic_5
                    )
                )
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_6),
                        R.mipmap.iv_diary_scene_pic_6
                    )
                )
            }
        }
        // Each entry is added right after it is built, so the list order is 5, 6, 7, 8, 9.
        combineList.add(diary6)
        val diary7 = SceneEntry("diary_7", SceneConfig().also { scene ->
            scene.speaker = SceneSpeaker("mayor")
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_7)
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_7", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                    this.highlighted = true
                }
            )
        }).apply {
            actions.add(Pair("click_7", "diary_8"))
            layoutRes = R.layout.view_diary_scene_7
            this.images = mutableListOf<Pair<String, Int>>().apply {
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_5),
                        R.mipmap.iv_diary_scene_pic_5
                    )
                )
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_6),
                        R.mipmap.iv_diary_scene_pic_6
                    )
                )
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_7),
                        R.mipmap.iv_diary_scene_pic_7
                    )
                )
            }
        }
        combineList.add(diary7)

        val diary8 = SceneEntry("diary_8", SceneConfig().also { scene ->
            scene.speaker = SceneSpeaker("mayor")
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_8)
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_8", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                    this.highlighted = true
                }
            )
        }).apply {
            actions.add(Pair("click_8", "diary_9"))
            layoutRes = R.layout.view_diary_scene_8
            this.images = mutableListOf<Pair<String, Int>>().apply {
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_5),
                        R.mipmap.iv_diary_scene_pic_5
                    )
                )
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_6),
                        R.mipmap.iv_diary_scene_pic_6
                    )
                )
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_7),
                        R.mipmap.iv_diary_scene_pic_7
                    )
                )
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_8),
                        R.mipmap.iv_diary_scene_pic_8
                    )
                )
            }
        }
        combineList.add(diary8)
        val diary9 = SceneEntry("diary_9", SceneConfig().also { scene ->
            scene.speaker = SceneSpeaker("mayor")
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_9)
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_9", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                    this.highlighted = true
                }
            )
        }).apply {
            actions.add(Pair("click_9", "diary_10"))
            // diary9 reuses diary8's layout and the same four pairs, so the two differ only in
            // voice text and in their action target.
            layoutRes = R.layout.view_diary_scene_8
            this.images = mutableListOf<Pair<String, Int>>().apply {
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_5),
                        R.mipmap.iv_diary_scene_pic_5
                    )
                )
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_6),
                        R.mipmap.iv_diary_scene_pic_6
                    )
                )
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_7),
                        R.mipmap.iv_diary_scene_pic_7
                    )
                )
                add(
                    Pair(
                        app.getString(R.string.diary_scene_first_img_tv_8),
                        R.mipmap.iv_diary_scene_pic_8
                    )
                )
            }
        }
        combineList.add(diary9)

        // The combined entry sets no speaker and no mainVoice. Its only button is a FoodSelector,
        // which can be placed in the SceneButton list.
        val combineDiary = SceneEntry("combine", SceneConfig().also { scene ->
            scene.buttons = mutableListOf<SceneButton>(
                FoodSelector("click_combine", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                    this.highlighted = true
                }
            )
        }).apply {
            // Goes straight to diary_10. The click_5 to click_9 actions on the inner entries are
            // not part of this path.
            actions.add(Pair("click_combine", "diary_10"))
            layoutRes = R.layout.view_diary_scene_combine
            // toList takes a snapshot of the five collected entries, so any later change to
            // combineList would not reach this entry.
            images = combineList.toList()
        }
        val diary10 = SceneEntry("diary_10", SceneConfig().also { scene ->
            scene.speaker = SceneSpeaker("my")
            scene.mainVoice = app.getString(R.string.diary_scene_first_main_voice_10)
            scene.buttons = mutableListOf<SceneButton>(
                SceneButton("click_10", app.getString(R.string.diary_scene_first_selector_10))
            )
        }).apply {
            actions.add(Pair("click_10", "finish"))
            layoutRes = R.layout.view_diary_scene_my
        }


        //type 为 1 时走完整日记流程，否则走带对方昵称的简短流程
        if (type == 1) {
            // Long-flow order: diary_1, diary_2, diary_3, diary_4, combine, diary_10, then
            // "finish". That is six entries.
            return arrayListOf(diary1, diary2, diary3, diary4, combineDiary, diary10)
        } else {
            // Reads the current value of the live data once, at build time. A later change to it
            // does not update the text already built.
            val coinUser = CoinManager.instance.userLiveData.value
            // A null user, null match info or null other user all give an empty name. The format
            // string is then filled with "".
            val otherName = coinUser?.matchInfo?.otherUser?.nickname ?: ""
            // The short flow reuses the names diary_1 to diary_3. They do not clash with the long
            // flow, because only one of the two lists is returned.
            val diaryNoNumber1 = SceneEntry("diary_1", SceneConfig().also { scene ->
                scene.speaker = SceneSpeaker("mayor")
                scene.mainVoice =
                    app.getString(R.string.diary_scene_compair_notdo_main_voice_1, otherName)
                scene.buttons = mutableListOf<SceneButton>(
                    SceneButton("click_1", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                        this.highlighted = true
                    }
                )
            }).apply {
                actions.add(Pair("click_1", "diary_2"))
                layoutRes = R.layout.view_diary_scene_common
            }
            val diaryNoNumber2 = SceneEntry("diary_2", SceneConfig().also { scene ->
                scene.speaker = SceneSpeaker("my")
                scene.mainVoice = app.getString(R.string.diary_scene_compair_notdo_main_voice_2)
                scene.buttons = mutableListOf<SceneButton>(
                    SceneButton("click_2", app.getString(R.string.takein_scene2_ok)).apply {
                        this.highlighted = true
                    }
                )
            }).apply {
                actions.add(Pair("click_2", "diary_3"))
                layoutRes = R.layout.view_diary_scene_my
            }
            val diaryNoNumber3 = SceneEntry("diary_3", SceneConfig().also { scene ->
                scene.speaker = SceneSpeaker("mayor")
                scene.mainVoice = app.getString(R.string.diary_scene_compair_notdo_main_voice_3)
                scene.buttons = mutableListOf<SceneButton>(
                    SceneButton("click_3", app.getString(R.string.diary_scene_first_selector_common_next)).apply {
                        this.highlighted = true
                    }
                )
            }).apply {
                // Points to "diary_4_finish", a separate name from the long flow's diary_4, whose
                // action leads to the combined entry.
                actions.add(Pair("click_3", "diary_4_finish"))
                layoutRes = R.layout.view_diary_scene_common
            }
            val diaryNoNumber4Finish = SceneEntry("diary_4_finish", SceneConfig().also { scene ->
                scene.speaker = SceneSpeaker("my")
                scene.mainVoice = app.getString(R.string.diary_scene_compair_notdo_main_voice_4)
                scene.buttons = mutableListOf<SceneButton>(
                    SceneButton("click_4", app.getString(R.string.takein_scene2_ok)).apply {
                        this.highlighted = true
                    }
                )
            }).apply {
                // Closes the short flow, so the full path is diary_1, diary_2, diary_3,
                // diary_4_finish, then "finish".
                actions.add(Pair("click_4", "finish"))
                layoutRes = R.layout.view_diary_scene_my
            }
            // Returns four entries and does not use the long-flow entries built above.
            return arrayListOf(diaryNoNumber1, diaryNoNumber2, diaryNoNumber3, diaryNoNumber4Finish)
        }
    }

    /**
     * The base class gets its adapter through this getter, so it always sees the same sceneAdapter
     * instance that setupScene fills.
     */
    override val adapter: SceneAdapter<*, *>
        get() = sceneAdapter

    companion object {
        /**
         * This is how the scene is opened with a flow selected: passing 1 gives the long diary
         * flow, and any other value gives the nickname flow.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, DiarySceneActivity::class.java)
            intent.putType(type)
            context.startActivity(intent)
        }

        /**
         * Writes under the same "type" key that initView reads, so both sides must keep that key
         * identical.
         */
        private fun Intent.putType(type: Int) {
            this.putExtra("type", type)
        }
    }
}
