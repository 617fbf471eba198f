/*
 * Shows the timeline for one date taken from its arguments, reading data from a StateHomeViewModel
 * shared at activity scope. Data arrives by three paths: a cache lookup when the view is set up,
 * the ViewModel's timeline LiveData observer, and a recheck in onResume. Every path goes through
 * updateUI, which maps the record to adapter items and switches between the list and the empty
 * image. The view binding exists only between onCreateView and onDestroyView.
 */
package com.solnevik.tomo.pages.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.bean.StateRecord
import com.solnevik.tomo.databinding.FragmentStateTimelineBinding

/**
 * 心情时间线 Fragment
 *
 * 作用：
 * - 显示某一天的心情时间线
 *
 * 设计思路：
 * - 接收日期参数，根据日期显示不同Tab下的数据
 * - 监听ViewModel的时间线数据，只有当前显示日期的数据被显示
 * - 在onResume时重新检查数据，确保切换Tab时再次进来也能显示新数据
 */
class StateTimelineFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is used
     * outside that window.
     */
    private var _binding: FragmentStateTimelineBinding? = null
    private val binding get() = _binding!!

    private var adapter: StateTimelineAdapter? = null
    private lateinit var viewModel: StateHomeViewModel

    /**
     * Stays empty when the argument is missing, and lookups then use the empty string as the date.
     */
    private var date: String = ""

    companion object {
        private const val ARG_DATE = "date"

        /**
         * 创建 Fragment 实例
         * 
         * @param date 日期字符串
         * @return StateTimelineFragment 实例
         */
        fun newInstance(date: String): StateTimelineFragment {
            // The date goes into the arguments Bundle, which the framework restores when it
            // recreates the fragment.
            val fragment = StateTimelineFragment()
            val args = Bundle()
            args.putString(ARG_DATE, date)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从参数中获取日期
        arguments?.let {
            // The ViewModel is fetched right after this, in onCreate, so it is ready before
            // initView runs.
            date = it.getString(ARG_DATE) ?: ""
        }
        // 获取共享的ViewModel实例
        viewModel = ViewModelProvider(requireActivity())[StateHomeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentStateTimelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 初始化视图
     * 
     * 逻辑：
     * 1. 显示当前日期的状态时间线列表（使用viewModel.getTimelineForDate）
     * 2. 监听ViewModel的时间线数据，只有当前显示日期的数据被显示
     * 3. 在onResume时重新检查数据，确保切换Tab时再次进来也能显示新数据
     */
    private fun initView() {
        // 设置 RecyclerView
        adapter = StateTimelineAdapter(requireContext())
        // The adapter and layout manager must be set before the observer and the cache lookup
        // below call updateUI.
        binding.rvStateList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvStateList.adapter = adapter

        // 监听ViewModel的时间线数据，只有当前显示日期的数据被显示
        // 切换Tab时，如果数据没有变化，LiveData不会触发回调，需要在onResume时重新检查
        viewModel.timeline.observe(viewLifecycleOwner) { timeline ->
            if (timeline != null && timeline.date == date) {
                // 只有当前显示日期的数据被显示
                updateUI(timeline)
            }

            // 再尝试获取当前Tab对应日期的数据
            val record = viewModel.getTimelineForDate(date)
            // When the emission matches this date and the cache also has an entry, updateUI runs
            // twice. The empty state is shown only when the cache has nothing and the emission is
            // null or for another date, so a matching emission that is not cached still stays on
            // screen.
            if (record != null) {
                updateUI(record)
            } else if (timeline == null || timeline.date != date) {
                // 如果timeline为null或者日期不匹配，显示空状态
                binding.ivEmpty.visible()
                binding.rvStateList.gone()
            }
        }

        // 初始化时，直接尝试获取当前Tab对应日期的数据
        // 这样切换Tab时，如果数据已经在缓存中，可以立即显示
        val timeline = viewModel.getTimelineForDate(date)
        // A cache miss here shows the empty state until the observer or onResume supplies data.
        if (timeline != null) {
            updateUI(timeline)
        } else {
            // 如果缓存中没有数据，显示空状态
            binding.ivEmpty.visible()
            binding.rvStateList.gone()
        }
    }

    /**
     * 更新UI，将时间线数据映射为时间线项列表并显示
     * 
     * 参数：
     * - item: 原始时间线数据，包含某一天的所有记录
     */
    private fun updateUI(item: StateRecord) {
        // A record can map to no items, and that also shows the empty image.
        val items = viewModel.mapToTimeline(item)
        if (items.isEmpty()) {
            binding.ivEmpty.visible()
            binding.rvStateList.gone()
        } else {
            binding.ivEmpty.gone()
            binding.rvStateList.visible()
            // The adapter is null only before initView, which runs before any updateUI call.
            adapter?.submitList(items)
        }
    }

    override fun onResume() {
        super.onResume()
        // 当Fragment重新可见时（比如切换Tab再次选中），重新检查数据
        // 这确保了切换Tab时，如果数据在onPause到onResume之间发生了变化，能够及时更新
        val timeline = viewModel.getTimelineForDate(date)
        // On a cache miss this keeps whatever is already shown instead of switching to the empty
        // state.
        if (timeline != null) {
            updateUI(timeline)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is bound to viewLifecycleOwner, so it stops before the binding is dropped
        // here.
        _binding = null
    }
}
