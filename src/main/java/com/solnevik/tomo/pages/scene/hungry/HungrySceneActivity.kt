/*
 * Runs the hungry (cooking) interaction scene for one pet passed in as a parcelable extra.
 * initView reads the pet, fills the adapter with scenes built by the view model and binds the
 * scene view, whose click triggers all go to handleTrigger. handleTrigger plays sounds, swaps
 * backgrounds after a full-screen Lottie, jumps between scenes, records the cooking result in
 * CookState, sends it to the server through syncStatus, or opens a checkout panel. Three sounds
 * are enabled in initView and disabled again in onDestroy.
 */
package com.solnevik.tomo.pages.scene.hungry

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import model.MusicConfig
import checkout.SceneCheckout
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.toast as toastRes
import com.solnevik.tomo.ext.playLottie
import com.solnevik.tomo.manager.HomeManager
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.pet.PetInteraction
import com.solnevik.tomo.databinding.ActivityHungrySceneBinding
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.interplayScene.base.adapter.SceneAdapter
import com.solnevik.tomo.interplayScene.base.transition.InterPlayTransitionManager
import com.solnevik.tomo.interplayScene.base.view.BaseSceneActivity
import com.solnevik.tomo.manager.SoundManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mc.fastkit.log.LogUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.interplayScene.base.model.SceneEvent as TriggerEvent

class HungrySceneActivity : BaseSceneActivity<ActivityHungrySceneBinding>() {

    val viewModel: HungrySceneViewModel by viewModels()
    var pet: PetInteraction? = null

    companion object {
        /**
         * Puts the pet in the intent's extras under the "data" key, which initView reads back.
         */
        fun start(context: Context, data: PetInteraction) {
            val intent = Intent(context, HungrySceneActivity::class.java)
            putPetExtra(data, intent)
            context.startActivity(intent)
        }

        private fun putPetExtra(
            pet: PetInteraction,
            intent: Intent
        ) {
            val bundle = Bundle()
            bundle.putParcelable("data", pet)
            intent.putExtras(bundle)
        }
    }

    override val tag = "HungrySceneActivity"
    override val backgroundMusic: MusicConfig
        get() = MusicConfig(
            source = R.raw.page_kitchen_bk_music,
            autoPlay = false
        )

    override val adapter: HungrySceneAdapter = HungrySceneAdapter(this)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent?.extras?.let {
            // API 33 and later use the typed getParcelable overload and older versions the untyped
            // one; both read the same "data" key.
            pet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", PetInteraction::class.java)
            } else{
                it.getParcelable("data")
            }
        }
        // Without a pet the scene is never bound and the activity is asked to finish. finish does
        // not return early, so the title bar, CookState and sound setup below still run.
        if(pet != null){
            setupScene()
        } else {
            finish()
        }
        setupTitleBar(binding.titleBar)
        CookState.reset()
        SoundManager.setEnabled(intArrayOf(R.raw.cooking_fail,R.raw.amazing,R.raw.cooking_time),true)
    }

    fun setupScene() {
        adapter.items.addAll(viewModel.buildScenes())
        bindSceneView(
            binding.sceneView,
            InterPlayTransitionManager(enableAllTransitions = false),
            onClickTrigger = {
                handleTrigger(it)
            })

    }

    private fun handleTrigger(it: TriggerEvent) {
        LogUtils.d2(tag, "onClickTrigger $it")
        // This name-based sound dispatch does not stop the key-based handling below, so one event
        // can both play a sound and be routed by its key.
        when(it.name){
            "kitchen_food_fry" -> {
                startFrying()
            }
            "kitchen_food_pet_eat" -> {
                startPetEating()
            }
        }
        // A "finish" event opens the checkout, passing the current CookState value as the child
        // id. Closing the checkout ends the activity. If create returns null, nothing is shown.
        if(it.name == "finish"){
            SceneCheckout.create(
                "SCENE_TYPE_HUNGRY", checkoutChildId = CookState.current(), onClose = ::finishActivity)?.apply {
                showCheckout(binding.flCheckOut,this,binding.sceneView)
            }
        } else{
            when(it.key){
                "click_1" ->{
                    // The background changes and the scene jumps only when the Lottie animation's
                    // callback runs.
                    binding.fullScreenLottie.playLottie {
                        showKitchenBackground(it)
                    }
                }
                "click_2" ->{
                    // click_2 and click_3 store fixed results of -1 and -2. They report them
                    // without finishing, so the scene keeps going.
                    CookState.set(-1)
                    binding.sceneView.jumpToEventScene(it)
                    syncStatus(-1, false)
                }
                "click_3" ->{
                    CookState.set(-2)
                    binding.sceneView.jumpToEventScene(it)
                    syncStatus(-2, false)
                }
                "food_fry_finish" ->{
                    // The eat scene in the adapter is updated from the cooking result before the
                    // result is reported and the eaten-food background is shown.
                    adapter.items.firstOrNull { scene -> scene.name == "kitchen_food_pet_eat" }?.let {
                        viewModel.updateSceneForResult(it)
                    }
                    syncStatus(CookState.current())
                    binding.fullScreenLottie.playLottie {
                        showFoodEatenBackground(it)
                    }
                }
                "pet_eat" ->{
                    finish()
                }
                else -> {
                    // Any other key jumps straight to the event's target scene.
                    binding.sceneView.jumpToEventScene(it)
                }
            }

        }
    }

    /** The frying starts: its sound. */
    private fun startFrying() {
        SoundManager.play(R.raw.cooking_time)
    }

    /** The pet eats: a burnt dish (level 1 or lower) sounds a failure, any other a success. */
    private fun startPetEating() {
        SoundManager.play(if (CookState.level <= 1) R.raw.cooking_fail else R.raw.amazing)
    }

    private fun finishActivity() {
        finish()
    }

    private fun showFoodEatenBackground(it: TriggerEvent) {
        binding.content.setBackgroundResource(R.mipmap.bg_scene_view)
        binding.sceneView.jumpToEventScene(it)
    }

    private fun showKitchenBackground(it: TriggerEvent) {
        binding.content.setBackgroundResource(R.mipmap.bg_scene_kitchen)
        binding.sceneView.jumpToEventScene(it)
    }

    /**
     * The server call runs on the IO dispatcher, and any exception is turned into a failure
     * response by ApiException, so the checks below always get a response. A success with data
     * refreshes the home info. With needFinish set, the activity closes whether the report
     * succeeds or fails.
     */
    fun syncStatus(score: Int, needFinish: Boolean = false){
        lifecycleScope.launch {
            val response = try {
                withContext(Dispatchers.IO) {
                    // If pet is null, this throws. The catch below then turns it into a failure
                    // response instead of crashing.
                    val petId = pet!!.id.toString()
                    DataStore.apiService.syncScore(petId, score)
                }.also {
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it)) {
                        // toast is off for this request
                        if (false) {
                            if (!it.msg.isNullOrEmpty()) toast(it.msg!!)
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    if (false) {
                        toastRes(R.string.tips_net_err)
                    }
                }
                ApiException.build(e).toResponse()
            }
            if (response.isSuccess && response.data != null) {
                response.data?.let {
                    HomeManager.getInstance().getHomeInfo()
                }
                if (needFinish) {
                    finish()
                }
                LogUtils.d2(tag, "喂食上报完成")
            } else if (needFinish){
                finish()
                LogUtils.d2(tag, "喂食报失败， info=$response")

            } else {
                LogUtils.d2(tag, "喂食报失败， info=$response")
            }
        }
    }

    override fun onSceneExit() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns off the same three sounds that initView turned on, so they stay enabled only while
        // this activity exists.
        SoundManager.setEnabled(intArrayOf(R.raw.cooking_fail,R.raw.amazing,R.raw.cooking_time),false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }
}
