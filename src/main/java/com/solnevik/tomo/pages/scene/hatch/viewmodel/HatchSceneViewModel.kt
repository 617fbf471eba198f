/*
 * Builds the scripted dialogue scenes for a pet's egg-hatching and egg-break interactions, and
 * reports a finished interaction to the server. getScenes picks one of seven builders by stage
 * number. Each builder fills SceneConfig objects with localized lines formatted with the cached
 * pet and owner names, plus buttons, an optional Lottie animation and a margin. It then wraps them
 * in SceneEntry objects whose actions pair a button or trigger key with the id of another entry.
 * Some buttons carry onClick handlers that publish dialog data through the dialog LiveData or open
 * the diary screen, and interactionCompleted posts to the interaction_complete FlowBus channel,
 * calls the API on the IO dispatcher and, on success, stores the returned pet info before calling
 * back.
 */
package com.solnevik.tomo.pages.scene.hatch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.app
import com.mc.fastkit.ext.toast
import com.mc.fastkit.widget.ActivityStack
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.HomeInfo
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.pages.diaryV2.DiaryHomeV2Activity
import com.solnevik.tomo.utils.UserManager
import com.solnevik.tomo.utils.CacheUtils
import dialog.MomoTimeDialogData as DialogData
import com.solnevik.tomo.interplayScene.base.model.LottieStage
import com.solnevik.tomo.interplayScene.base.model.SceneButton
import com.solnevik.tomo.interplayScene.base.model.SceneConfig
import com.solnevik.tomo.interplayScene.base.model.SceneItem as SceneEntry
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mc.fastkit.ext.dp2px
import com.mc.fastkit.ext.dp2pxi

/**
 * Keeps no scene state between calls: every builder creates new configs and lists each time, so
 * the only state held here is the dialog data.
 */
class HatchSceneViewModel : ViewModel() {

    /**
     * Written only by the onClick handlers of certain buttons and exposed read-only as dialog. It
     * is assigned through value, which LiveData allows only on the main thread, so those handlers
     * must run there.
     */
    private val mutableDialog = MutableLiveData<DialogData>()

    /** 互动时刻弹窗数据 */
    val dialog: LiveData<DialogData> = mutableDialog

    /**
     * Builds the five-entry break sequence, break_1 to break_5, chained in a line: each entry's
     * single button key maps to the next entry's id, so click_1 on break_1 leads to break_2, up to
     * click_5 on break_5, which maps to scene_last_click instead. All five use
     * interplay_break_shell, set no animation, so their stage lists stay empty, and leave
     * bottomMargin unset. Names are read from the cache while the list is built, so a later rename
     * shows only in lists built afterwards.
     */
    fun getBreakScenes(): List<SceneEntry> {
        val break1 = SceneConfig().apply {
            mainVoice = app.getString(R.string.break_scene_mainvoice_1_1, getPetName2())
            petVoice = app.getString(R.string.break_scene_petvoice_1_1)
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_1", app.getString(R.string.break_scene_selector_1_1_1, getPetName2())))
            }
        }
        val break1Entry = SceneEntry("break_1", break1).apply {
            actions.add(Pair("click_1", "break_2"))
            layoutRes = R.layout.interplay_break_shell
        }

        val break2 = SceneConfig().apply {
            petVoice = app.getString(R.string.break_scene_petvoice_1_2, getOwnerName())
            mainVoice = app.getString(R.string.break_scene_mainvoice_1_2)
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_2", app.getString(R.string.break_scene_selector_1_2_1, getPetName2())))
            }
        }
        val break2Entry = SceneEntry("break_2", break2).apply {
            actions.add(Pair("click_2", "break_3"))
            layoutRes = R.layout.interplay_break_shell
        }

        val break3 = SceneConfig().apply {
            petVoice = app.getString(R.string.break_scene_petvoice_1_3, getPetName2())
            mainVoice = app.getString(R.string.break_scene_mainvoice_1_3)
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_3", app.getString(R.string.break_scene_selector_1_3_1)))
            }
        }
        val break3Entry = SceneEntry("break_3", break3).apply {
            actions.add(Pair("click_3", "break_4"))
            layoutRes = R.layout.interplay_break_shell
        }

        val break4 = SceneConfig().apply {
            petVoice = app.getString(R.string.break_scene_petvoice_1_4, getPetName2())
            mainVoice = app.getString(R.string.break_scene_mainvoice_1_4)
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_4", app.getString(R.string.break_scene_selector_1_4_1, getPetName2())))
            }
        }
        val break4Entry = SceneEntry("break_4", break4).apply {
            actions.add(Pair("click_4", "break_5"))
            layoutRes = R.layout.interplay_break_shell
        }

        val break5 = SceneConfig().apply {
            petVoice = app.getString(R.string.break_scene_petvoice_1_5, getOwnerName(), getPetName2())
            mainVoice = app.getString(R.string.break_scene_mainvoice_1_5, getPetName2())
            buttons = arrayListOf<SceneButton>().apply {
                // Besides its action pair, this last button publishes the break dialog with the
                // crack icon through mutableDialog; its handler then returns true.
                add(SceneButton("click_5", app.getString(R.string.break_scene_selector_1_5_1)).apply {
                    onClick = {
                        mutableDialog.value = DialogData(
                            app.getString(R.string.momo_moment_break_title),
                            app.getString(R.string.momo_moment_break_desc)
                        ).apply {
                            setIcon(R.drawable.img_momo_moment_crack)
                        }
                        true
                    }
                })
            }
        }
        val break5Entry = SceneEntry("break_5", break5).apply {
            // scene_last_click is not the id of any entry in this list; every builder in this
            // class ends its chain with this same key.
            actions.add(Pair("click_5", "scene_last_click"))
            layoutRes = R.layout.interplay_break_shell
        }

        val scenes = arrayListOf<SceneEntry>()
        scenes.add(break1Entry)
        scenes.add(break2Entry)
        scenes.add(break3Entry)
        scenes.add(break4Entry)
        scenes.add(break5Entry)
        return scenes
    }

    /**
     * Single-entry fallback that getScenes returns for any stage outside 1 to 6, for example 0, 7
     * or a negative number. Its click_1 button maps straight to scene_last_click, so the chain has
     * one step.
     */
    fun getDefaultHatchScenes(): List<SceneEntry> {
        val config1 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_6_1, getPetName2())
            petVoice = app.getString(R.string.hatch_scene_petvoice_6_1, getOwnerName())
            autoPlay = true
            // Assigning animation appends one LottieStage aimed at mainIconLottie; each config
            // here assigns it at most once, so it holds at most one stage.
            animation = "egg/egg_hatch.json"
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_1", app.getString(R.string.to_tell_btn)))
            }
            // Every hatch scene with a button row sets this 228 dp margin through dp2pxi; the
            // break scenes and the button-less trigger scenes leave it unset.
            bottomMargin = dp2pxi(228)
        }
        val entry1 = SceneEntry("hatch_1", config1).apply {
            actions.add(Pair("click_1", "scene_last_click"))
            layoutRes = R.layout.interplay_common
        }
        val scenes = arrayListOf<SceneEntry>()
        scenes.add(entry1)
        return scenes
    }

    /**
     * Stage one has three entries: hatch_1 goes to hatch_2 on click_2, hatch_2 goes to hatch_3 on
     * the trigger key click_3, and hatch_3 ends on click_4 while publishing the touch dialog. None
     * of its configs assigns animation, so their stage lists stay empty.
     */
    private fun getHatchStageOneScenes(): List<SceneEntry> {
        // 第一幕
        val config1 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_1_1)
            petVoice = app.getString(R.string.hatch_scene_petvoice_1_1, getOwnerName())
            autoPlay = true
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_2", app.getString(R.string.hatch_scene_selector_1_1_2)))
            }
            bottomMargin = dp2pxi(228)
        }
        val entry1 = SceneEntry("hatch_1", config1).apply {
            actions.add(Pair("click_2", "hatch_2"))
            layoutRes = R.layout.interplay_common
        }
        // 第二幕
        val config2 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_1_2)
            // triggerId stores click_3 in the config's extra. The entry's only action uses that
            // key, while its button has an empty id, so the button's id matches no action pair of
            // this entry.
            triggerId = "click_3"
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("", app.getString(R.string.hatch_scene_selector_1_2_1)))
            }
            bottomMargin = dp2pxi(228)
        }
        val entry2 = SceneEntry("hatch_2", config2).apply {
            actions.add(Pair("click_3", "hatch_3"))
            // Unlike its neighbours this entry uses interplay_hatch1, the layout paired with the
            // trigger key set above.
            layoutRes = R.layout.interplay_hatch1
        }
        // 第三幕
        val config3 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_1_3)
            petVoice = app.getString(R.string.hatch_scene_petvoice_1_3)
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_4", app.getString(R.string.come_back_see_later)).apply {
                    // Publishes the touch dialog with its icon, in addition to the click_4 action
                    // pair that leads to scene_last_click.
                    onClick = {
                        mutableDialog.value = DialogData(
                            app.getString(R.string.pet_touch_first),
                            app.getString(R.string.momo_moment_touch_desc)
                        ).apply {
                            setIcon(R.drawable.img_momo_moment_touch)
                        }
                        true
                    }
                })
            }
            bottomMargin = dp2pxi(228)
        }
        val entry3 = SceneEntry("hatch_3", config3).apply {
            actions.add(Pair("click_4", "scene_last_click"))
            layoutRes = R.layout.interplay_common
        }
        val scenes = arrayListOf<SceneEntry>()
        scenes.add(entry1)
        scenes.add(entry2)
        scenes.add(entry3)
        return scenes
    }

    /**
     * Stage two has four entries chained hatch_1 to hatch_4 by click_2, click_3 and click_4, then
     * ending on click_5. The third entry has no buttons and moves on only through its trigger key
     * click_4 on interplay_hatch2.
     */
    private fun getHatchStageTwoScenes(): List<SceneEntry> {
        // 第一幕
        val config1 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_2_1)
            petVoice = app.getString(R.string.hatch_scene_petvoice_2_1, getOwnerName(), getPetName2())
            animation = "egg/egg_hatch.json"
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_2", app.getString(R.string.brainwave)))
            }
            bottomMargin = dp2pxi(228)
        }
        val entry1 = SceneEntry("hatch_1", config1).apply {
            actions.add(Pair("click_2", "hatch_2"))
            layoutRes = R.layout.interplay_common
        }
        // 第二幕
        val config2 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_2_2)
            petVoice = app.getString(R.string.hatch_scene_petvoice_2_2, getOwnerName())
            animation = "egg/boil_egg_normal.json"
            // loop sets the flag of the last stage, so it must follow the animation assignment;
            // assigned first, there is no stage yet and the null-checked call changes nothing.
            loop = true
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_3", app.getString(R.string.trust_me)))
            }
            bottomMargin = dp2pxi(228)
        }
        val entry2 = SceneEntry("hatch_2", config2).apply {
            actions.add(Pair("click_3", "hatch_3"))
            layoutRes = R.layout.interplay_common
        }
        // 第三幕
        val config3 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_2_3)
            petVoice = app.getString(R.string.hatch_scene_petvoice_2_3, getPetName2())
            animation = "egg/boil_egg_normal.json"
            // No buttons and no margin here: this scene advances only when click_4 is raised as
            // its trigger key.
            triggerId = "click_4"
        }
        val entry3 = SceneEntry("hatch_3", config3).apply {
            actions.add(Pair("click_4", "hatch_4"))
            layoutRes = R.layout.interplay_hatch2
        }

        // 第四幕
        val config4 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_2_4, getPetName2())
            petVoice = app.getString(R.string.hatch_scene_petvoice_2_4, getOwnerName(), getPetName2())
            animation = "egg/egg_hatch.json"
            loop = true
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_5", app.getString(R.string.come_back_see_later)))
            }
            bottomMargin = dp2pxi(228)
        }
        val entry4 = SceneEntry("hatch_4", config4).apply {
            actions.add(Pair("click_5", "scene_last_click"))
            layoutRes = R.layout.interplay_common
        }
        val scenes = arrayListOf<SceneEntry>()
        scenes.add(entry1)
        scenes.add(entry2)
        scenes.add(entry3)
        scenes.add(entry4)
        return scenes
    }

    /**
     * Stage three has five entries: the first four play the sportswear animation and the fifth
     * switches to its dizziness variant. hatch_4 has no buttons and moves on to hatch_5 through
     * the trigger key click_5 on interplay_hatch3; click_6 on hatch_5 ends the chain.
     */
    private fun getHatchStageThreeScenes(): List<SceneEntry> {
        // 第一幕
        val config1 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_3_1, getPetName2())
            petVoice = app.getString(R.string.hatch_scene_petvoice_3_1)
            animation = "egg/egg_hatch_sportswear.json"
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_2", app.getString(R.string.hatch_scene_selector_3_1_2, getPetName2())))
            }
            bottomMargin = dp2pxi(228)
        }
        val entry1 = SceneEntry("hatch_1", config1).apply {
            actions.add(Pair("click_2", "hatch_2"))
            layoutRes = R.layout.interplay_common
        }
        // 第二幕
        val config2 = SceneConfig().apply {
            petVoice = app.getString(R.string.hatch_scene_petvoice_3_2, getOwnerName(), getPetName2())
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_3_2)
            animation = "egg/egg_hatch_sportswear.json"
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_3", app.getString(R.string.hatch_scene_selector_3_2_1)))
            }
            bottomMargin = dp2pxi(228)
        }
        val entry2 = SceneEntry("hatch_2", config2).apply {
            actions.add(Pair("click_3", "hatch_3"))
            layoutRes = R.layout.interplay_common
        }
        // 第三幕
        val config3 = SceneConfig().apply {
            petVoice = app.getString(R.string.hatch_scene_petvoice_3_3, getOwnerName(), getPetName2())
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_3_3)
            animation = "egg/egg_hatch_sportswear.json"
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_4", app.getString(R.string.hatch_scene_selector_3_3_1)))
            }
            bottomMargin = dp2pxi(228)
        }
        val entry3 = SceneEntry("hatch_3", config3).apply {
            actions.add(Pair("click_4", "hatch_4"))
            layoutRes = R.layout.interplay_common
        }

        // 第四幕
        val config4 = SceneConfig().apply {
            petVoice = app.getString(R.string.hatch_scene_petvoice_3_4, getOwnerName())
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_3_4, getPetName2())
            triggerId = "click_5"
            animation = "egg/egg_hatch_sportswear.json"
        }
        val entry4 = SceneEntry("hatch_4", config4).apply {
            actions.add(Pair("click_5", "hatch_5"))
            layoutRes = R.layout.interplay_hatch3
        }

        // 第五幕
        val config5 = SceneConfig().apply {
            petVoice = app.getString(R.string.hatch_scene_petvoice_3_5, getPetName2())
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_3_5)
            animation = "egg/egg_hatch_sportswear_dizziness.json"
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_6", app.getString(R.string.come_back_see_later)))
            }
            bottomMargin = dp2pxi(228)
        }
        val entry5 = SceneEntry("hatch_5", config5).apply {
            actions.add(Pair("click_6", "scene_last_click"))
            layoutRes = R.layout.interplay_common
        }
        val scenes = arrayListOf<SceneEntry>()
        scenes.add(entry1)
        scenes.add(entry2)
        scenes.add(entry3)
        scenes.add(entry4)
        scenes.add(entry5)
        return scenes
    }

    /**
     * Stage four is a single autoPlay entry on the crack animation whose button both publishes the
     * light dialog and maps to scene_last_click.
     */
    private fun getHatchStageFourScenes(): List<SceneEntry> {
        // 第一幕
        val config1 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_4_1, getPetName2())
            petVoice = app.getString(R.string.hatch_scene_petvoice_4_1, getOwnerName())
            autoPlay = true
            animation = "egg/egg_crack.json"
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_1", app.getString(R.string.come_back_later)).apply {
                    onClick = {
                        mutableDialog.value = DialogData(
                            app.getString(R.string.momo_moment_light_title),
                            app.getString(R.string.momo_moment_light_desc)
                        ).apply {
                            setIcon(R.drawable.img_momo_moment_light)
                        }
                        true
                    }
                })
            }
            bottomMargin = dp2pxi(228)
        }
        val entry1 = SceneEntry("hatch_1", config1).apply {
            actions.add(Pair("click_1", "scene_last_click"))
            layoutRes = R.layout.interplay_common
        }
        val scenes = arrayListOf<SceneEntry>()
        scenes.add(entry1)
        return scenes
    }

    /**
     * Stage five is a single entry whose button opens the diary home screen and maps to
     * scene_last_click.
     */
    private fun getHatchStageFiveScenes(): List<SceneEntry> {
        // 第一幕
        val config1 = SceneConfig().apply {
            mainVoice = app.getString(R.string.hatch_scene_mainvoice_5_1)
            petVoice = app.getString(R.string.hatch_scene_petvoice_5_1, getOwnerName(), getPetName2())
            animation = "egg/egg_crack.json"
            buttons = arrayListOf<SceneButton>().apply {
                add(SceneButton("click_2", app.getString(R.string.hatch_scene_selector_5_1_2)).apply {
                    onClick = {
                        val topActivity = ActivityStack.instance.top
                        if (topActivity != null) {
                            DiaryHomeV2Activity.start(topActivity)
                        }
                        true
                    }
                })
            }
            bottomMargin = dp2pxi(228)
        }
        val entry1 = SceneEntry("hatch_1", config1).apply {
            actions.add(Pair("click_2", "scene_last_click"))
            layoutRes = R.layout.interplay_common
        }
        val scenes = arrayListOf<SceneEntry>()
        scenes.add(entry1)
        return scenes
    }

    /**
     * Maps stage numbers to builders, for example getScenes(3) returns five entries hatch_1 to
     * hatch_5 and getScenes(6) the break sequence. Any other value, including 0, falls to the
     * one-entry default list, so the result is never empty.
     */
    fun getScenes(interactionStage: Int): List<SceneEntry> {
        return when (interactionStage) {
            1 -> getHatchStageOneScenes()
            2 -> getHatchStageTwoScenes()
            3 -> getHatchStageThreeScenes()
            4 -> getHatchStageFourScenes()
            5 -> getHatchStageFiveScenes()
            6 -> getBreakScenes()
            else -> getDefaultHatchScenes()
        }
    }

    /**
     * Subscribers to interaction_complete receive true at once, before the request starts, and
     * receive false afterwards when the call fails or returns no data; a failed call therefore
     * produces true followed by false. onSuccessListener runs only on the success path, after the
     * pet info has been stored.
     */
    fun interactionCompleted(interactionId: String, onSuccessListener: (() -> Unit)? = null) {
        FlowBus.with<Boolean>("interaction_complete").post(true)
        viewModelScope.launch {
            // 请求出错时不弹出提示
            val showToast = false
            // Both branches yield an ApiResponse: an exception is turned into a response by
            // ApiException.build(e).toResponse(), so it goes through the same isSuccess and data
            // check below as a server reply.
            val result: ApiResponse<HomeInfo> = try {
                val response = withContext(Dispatchers.IO) {
                    // Runs on Dispatchers.IO; the rest of the coroutine resumes on the
                    // viewModelScope dispatcher, the main thread, where the managers are updated
                    // and the listener is called.
                    DataStore.apiService.completeInteraction(interactionId)
                }
                // With showToast fixed to false the toast never shows, but apiHandle is still
                // called for every unsuccessful response because && evaluates left to right and
                // showToast comes last.
                if (!response.isSuccess && !HttpExceptionHandler.apiHandle(response) && showToast) {
                    if (!response.msg.isNullOrEmpty()) {
                        toast(response.msg!!)
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                // throwableHandle is likewise called for every exception before showToast is
                // checked.
                if (!HttpExceptionHandler.throwableHandle(e) && showToast) {
                    toast(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse()
            }
            // Requires both a success flag and non-null data; a successful reply with null data
            // takes the else branch and posts false.
            if (result.isSuccess && result.data != null) {
                result.data!!.petInfo?.let { it ->
                    PetManager.instance.savePetInfo(it)
                }
                // The interaction petInfo carries becomes the pet's current one.
                result.data!!.petInfo?.let {
                    it.petInteraction?.let { interaction -> UserManager.setPetInteraction(interaction) }
                }
                // Called even when petInfo is null. In that case the pet state above is left
                // unchanged.
                onSuccessListener?.invoke()
            } else {
                // The listener is not called here, so a caller learns of the failure only through
                // this false on the channel.
                FlowBus.with<Boolean>("interaction_complete").post(false)
            }
        }
    }

    /**
     * Reads CacheUtils.petInfo on every call, so each line formats with the pet name cached when
     * its scene list is built.
     */
    private fun getPetName2(): String {
        return CacheUtils.petInfo.petName
    }

    private fun getOwnerName(): String {
        // A null owner name becomes an empty string, so the formatted lines leave a blank in its
        // place instead of the text null.
        return CacheUtils.petInfo.selfOwnerName ?: ""
    }
}

/** The pet's animation of a scene: a stage played on its layout's mainIconLottie when it starts. */
private var SceneConfig.animation: String
    get() = stages.lastOrNull()?.animation.orEmpty()
    set(value) { stages.add(LottieStage(value).apply { targetViewId = R.id.mainIconLottie }) }

/** Whether the scene's animation repeats. */
private var SceneConfig.loop: Boolean
    get() = stages.lastOrNull()?.loop == true
    set(value) { stages.lastOrNull()?.loop = value }

/** The key a scene without a choice raises itself (its adapter's progress or trigger view). */
private var SceneConfig.triggerId: String?
    get() = extra as? String
    set(value) { extra = value }
